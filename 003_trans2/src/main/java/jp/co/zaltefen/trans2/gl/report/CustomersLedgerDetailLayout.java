/*
 * Lays out a customer ledger detail page on a 28.5 by 21 frame with eleven columns. initWord reads
 * the book's condition and stores the header wordings and the key currency in fields that
 * drawHeader and drawDetail use, so it has to run before either of them. drawHeader prints the
 * condition lines, item, sub item, department and customer, then the column headings above a rule
 * at y = 3. drawDetail walks the rows from y = 3, drawing each slip as an upper and a lower line
 * and each total as two lines. It chooses separator lines and labels from the previous row's type.
 */
package jp.co.zaltefen.trans2.gl.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerBook;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerCondition;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 得意先元帳明細
 */
public class CustomersLedgerDetailLayout extends TReportLayout {

	/** 伝票日付の幅 */
	protected static double DEN_DATE_WIDTH = 2d;

	/** 部門の幅 */
	protected static double DEP_WIDTH = 5d;

	/** 通貨コードの幅 */
	protected static double CUR_WIDTH = 1d;

	/** 金額の幅 */
	protected static double KIN_WIDTH = 2.7d;

	/** 相手科目・更新日の幅 */
	protected static double UPD_WIDTH = 1.6d;

	/** タイトル */
	protected String title;

	/** 基軸通貨 */
	protected Currency keyCurrency;

	/** 伝票日付のWording */
	protected String slipDate;

	/** 下位部門を含むのWording */
	protected String includeUnderDepartment;

	/** 決算仕訳の出力対象のWording */
	protected String settlementStage;

	/** 伝票レベルのWording */
	protected String slipLevel = "";

	/** 金額レベルのWording */
	protected String kinLevel = "";

	/** 伝票ステータスのWording */
	protected String slipState;

	/**
	 * Constructor
	 * 
	 * @param lang
	 * @throws TException
	 */
	public CustomersLedgerDetailLayout(String lang) throws TException {
		super(lang);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {

		// 用紙サイズを設定
		setFrameSize(28.5d, 21d);
		// Padding位置を設定
		setFrameLocation(0.45d, 1d);

	}

	/**
	 * Narrows the base class's book to the customer ledger book; any other book type throws
	 * ClassCastException here.
	 */
	@Override
	protected CustomersLedgerBook getBook() {
		return (CustomersLedgerBook) book;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#initWord()
	 */
	@Override
	protected void initWord() {

		// These wordings depend only on the condition, so they are built once here and reused by
		// drawHeader. For the amount level the key currency flag is checked first. If both it and
		// the foreign currency flag are true, the key currency wording wins, and the third wording
		// is used only when both are false.
		CustomersLedgerCondition condition = getBook().getCondition();

		// タイトル
		title = getWord("C11707");

		// 伝票日付
		slipDate = getWord("C11715") + ": " + DateUtil.toYMString(condition.getSlipDate());

		// 下位部門を含む
		includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());
		// 決算仕訳の出力対象
		settlementStage = getSettlementStageStagement(condition.getSettlementStage());
		// 伝票ステータス
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// 伝票レベル
		if (condition.getItemLevel()) {
			slipLevel = getWord("C00077");

		} else {
			// 伝票単位
			slipLevel = getWord("C00487");
		}

		// 金額レベル
		if (condition.getKeyCurBase()) {
			// 基軸通貨基準
			kinLevel = getWord("C11716");

		} else if (condition.getForeignCurBase()) {
			// 外貨通貨基準
			kinLevel = getWord("C11717");
		} else {
			// 外貨金額行表示
			kinLevel = getWord("C11718");
		}

		// 基軸通貨取得
		keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();

	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2
	 * .common.ledger.LedgerSheetHeader)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a CustomersLedgerHeader. It supplies the item, sub item, department
		// and customer; the condition lines come from the fields set in initWord.
		CustomersLedgerHeader h = (CustomersLedgerHeader) header;
		CustomersLedgerCondition condition = getBook().getCondition();

		// 会社
		// 何行目に印刷するか 初期値は0 絶対値指定
		drawer.drawText(titleStyle, title, 0, 0);

		// 1行目
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// Item and sub item are centered on their own lines at 1.4 and 1.8, under the slip date at
		// 1, with Util.avoidNull applied to each code and name.
		drawer.drawText(centerStyle, Util.avoidNull(h.getItemCode()) + " " + Util.avoidNull(h.getItemName()), 0, 1.4);
		drawer.drawText(centerStyle, Util.avoidNull(h.getSubItemCode()) + " " + Util.avoidNull(h.getSubItemName()), 0, 1.8);

		// 2行目
		LedgerCellTable cellTable = new LedgerCellTable();

		// The department line at 0.8 pairs a 3-wide cell for the organization code with a cell for
		// the header's department code and name.
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3d, getWord("C00335") + "："
			+ condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());
		cellTable.addCell(leftStyle, -256d, getWord("C01507") + "："
			+ Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));
		drawer.drawText(cellTable, 0, 0.8);

		// 3行目
		cellTable = new LedgerCellTable();
		// The condition rows at 1.2 and 1.6 use the short word forms together with the wordings
		// prepared in initWord.
		cellTable.addCell(leftStyle, 3d, getShortWord("C00904") + "　" + "：" + includeUnderDepartment);
		cellTable.addCell(leftStyle, 3d, getShortWord("C00610") + "：" + settlementStage);
		cellTable.addCell(leftStyle, -256d, getShortWord("C01069") + "：" + slipState);

		drawer.drawText(cellTable, 0, 1.2);

		// 4行目
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3d, getShortWord("C00906") + "：" + slipLevel);
		cellTable.addCell(leftStyle, -256d, getShortWord("C11719") + "：" + kinLevel);

		drawer.drawText(cellTable, 0, 1.6);

		// 出力情報
		drawOutputInformation(drawer, 0, 0.4);

		// 5行目
		cellTable = new LedgerCellTable();
		// The key currency code is right aligned in a final 2-wide cell. It is placed through an
		// explicit centimetre point at y = 1.6, the same height as the fourth condition row, and
		// keyCurrency must already be set by initWord.
		cellTable.addCell(new LedgerCell(rightStyle, -256d, getWord("C10549") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2d, keyCurrency.getCode()));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.6));

		// 6行目 得意先
		cellTable = new LedgerCellTable();

		// The customer code and name print on their own line at 2, between the condition rows and
		// the headings.
		cellTable.addCell(leftStyle, -256d, getShortWord("C00408") + "　　："
			+ h.getTriCode() + " " + h.getTriName());

		drawer.drawText(cellTable, 0, 2);

		// 7行目
		cellTable = new LedgerCellTable();
		// The eleven heading widths add up to 2 + 2 + 5 + 1 + 3 × 2.7 + 5 + 2 + 1.6 + 1.6 = 28.3.
		// Each branch of drawDetail adds cells of the same widths in the same order, so values
		// fall under their headings.
		cellTable.addCell(centerStyle, DEN_DATE_WIDTH, getWord("C00599"));
		cellTable.addCell(leftStyle, DEN_DATE_WIDTH, getWord("C00605"));
		cellTable.addCell(leftStyle, DEP_WIDTH, getWord("C11067"));
		cellTable.addCell(centerStyle, CUR_WIDTH, getWord("C00371"));
		cellTable.addCell(rightStyle, KIN_WIDTH, getWord("C00080"));
		cellTable.addCell(rightStyle, KIN_WIDTH, getWord("C00068"));
		cellTable.addCell(rightStyle, KIN_WIDTH, getWord("C00199"));
		cellTable.addCell(leftStyle, DEP_WIDTH, getWord("C00119"));
		cellTable.addCell(leftStyle, DEN_DATE_WIDTH, getWord("C01178"));
		cellTable.addCell(leftStyle, UPD_WIDTH, getWord("C00917"));
		cellTable.addCell(centerStyle, UPD_WIDTH, getWord("C01069"));

		// The headings at 2.6 sit just above the rule at 3, which is where drawDetail starts.
		drawer.drawText(cellTable, 0, 2.6);

		// ↑タイトル↓罫線
		drawer.drawLine(titleLineStyle, 0, 3, drawer.getLedgerDoubleWidth(), 3);

	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// 直前の行タイプ
		RowType beforeRowType = null;

		// 伝票上段の摘要
		List<String> gyoTek = null;

		// 伝票上段の伝票/種別
		List<String> slipType = null;

		// 明細の位置指定
		double y = 3.0;

		// Each row is drawn at y and then moves y down 0.4. Total rows draw a first line and move
		// 0.4 more, so they take 0.8. For example, DETAIL_UP prints at 3.0, DETIL_DOWN at 3.4,
		// ITEM_SUM at 3.8 and 4.2, and the next row at 4.6.
		for (int i = 0; i < list.size(); i++) {

			CustomersLedgerDetail detail = (CustomersLedgerDetail) list.get(i);

			// Separators are drawn at the current y before the row, and none is drawn for the
			// first row, which sits on the heading rule. A DETAIL_UP after a DETIL_DOWN gets a
			// dashed full-width line, and an ITEM_SUM after a DETIL_DOWN gets a thin full-width
			// line. A TRI_SUM after an ITEM_SUM, or any row whose type repeats the previous one,
			// gets a thin line starting at x = 8.
			if (i != 0) {
				// 明細と上の明細の区別
				if (detail.getRowType() == RowType.DETAIL_UP && beforeRowType == RowType.DETIL_DOWN) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

				} else if (detail.getRowType() == RowType.ITEM_SUM && beforeRowType == RowType.DETIL_DOWN) {
					// 明細の下の行にある場合の罫線
					drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

				} else if (detail.getRowType() == RowType.TRI_SUM && beforeRowType == RowType.ITEM_SUM) {
					// 科目小計の下の行にある場合の罫線
					drawer.drawLine(thinLineStyle, 8, y, drawer.getLedgerDoubleWidth(), y);

				} else if (detail.getRowType() == beforeRowType) {
					// 科目小計/得意先計の下に更に行がある場合の罫線
					drawer.drawLine(thinLineStyle, 8, y, drawer.getLedgerDoubleWidth(), y);
				}
			}

			LedgerCellTable cellTable = new LedgerCellTable();

			// 伝票明細の上段で摘要と伝票種別を2行分に分割する
			if (RowType.DETAIL_UP == detail.getRowType()) {
				// The upper line splits the remark and slip type name into two parts with
				// StringUtil.getParagraphString. The first parts print on this line and the second
				// parts on the following DETIL_DOWN line, so the lists carry over between loop
				// iterations.
				gyoTek = StringUtil.getParagraphString(Util.avoidNull(detail.getRemark()), 34, 2);
				slipType = StringUtil.getParagraphString(Util.avoidNull(detail.getSlipTypeName()), 8, 2);
			}

			if (RowType.DETAIL_UP == detail.getRowType()) {
				// The upper line shows the slip in its own currency: foreign debit and credit use
				// the row's decimal point, and the balance goes through
				// FormatUtil.foreingAmountFormat with the key currency code and the row currency
				// code.
				cellTable.addCell(centerStyle, DEN_DATE_WIDTH, DateUtil.toYMDString(detail.getSlipDate()));
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, detail.getSlipNo());
				cellTable.addCell(leftStyle, DEP_WIDTH, detail.getAtDepartmentName());
				cellTable.addCell(centerStyle, CUR_WIDTH, detail.getCurCode());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getDebitForeignAmount(), detail.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getCreditForeignAmount(), detail.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency.getCode(),
					detail.getCurCode(),
					detail.getBalanceInSum(),
					detail.getDecimalPoint()));
				cellTable.addCell(leftStyle, DEP_WIDTH, gyoTek.get(0));
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, detail.getSeiSlipNo());
				cellTable.addCell(leftStyle, UPD_WIDTH, slipType.get(0));
				cellTable.addCell(centerStyle, UPD_WIDTH, getWord(SlipState.getSlipStateName(detail.getSlipState())));

			} else if (RowType.DETIL_DOWN == detail.getRowType()) {
				// The lower line reads the gyoTek and slipType lists left by the preceding
				// DETAIL_UP. With no such row before it they are null, and get(1) throws
				// NullPointerException.
				cellTable.addCell(centerStyle, DEN_DATE_WIDTH, DateUtil.toYMDString(detail.getPayDepositDate()));
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEP_WIDTH, detail.getAtDepartmentName());

				// 基軸通貨の場合はレートは空白
				if (keyCurrency.getCode().equals(detail.getCurCode())) {
					cellTable.addCell(centerStyle, CUR_WIDTH, "");
				} else {
					cellTable.addCell(centerStyle, CUR_WIDTH, detail.getRate(), detail.getDecimalPoint());
				}

				// Lower line amounts are in the key currency, so they use its decimal point rather
				// than the row's.
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getDebitAmount(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getCreditAmount(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceSum(), keyCurrency.getDecimalPoint());
				cellTable.addCell(leftStyle, DEP_WIDTH, gyoTek.get(1));
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, UPD_WIDTH, slipType.get(1));
				cellTable.addCell(centerStyle, UPD_WIDTH, "");

				// Clearing the split lists here means one upper line's text is used by one lower
				// line only.
				gyoTek = null;
				slipType = null;

			} else if (RowType.ITEM_SUM == detail.getRowType()) {
				// ITEM_SUM rows take two lines. The first, drawn in this branch at y, shows the
				// currency and foreign amounts with a label. The second, drawn by the shared call
				// after the branch, shows key currency amounts 0.4 lower.
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEP_WIDTH, "");
				cellTable.addCell(centerStyle, CUR_WIDTH, detail.getCurCode());
				cellTable.addCell(rightStyle, KIN_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency.getCode(),
					detail.getCurCode(),
					detail.getDebitForeignAmount(),
					detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, KIN_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency.getCode(),
					detail.getCurCode(),
					detail.getCreditForeignAmount(),
					detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, KIN_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency.getCode(),
					detail.getCurCode(),
					detail.getBalanceInSum(),
					detail.getDecimalPoint()));
				// The label is left blank when the previous row was also an ITEM_SUM, so only the
				// first of consecutive ITEM_SUM rows is labelled.
				String totalName = null;
				// 科目小計/得意先計の下に更に行がある場合は
				if (detail.getRowType() == beforeRowType) {
					// 科目小計/得意先計はつけない
					totalName = "";
				} else {
					totalName = getWord("C01899");
				}
				cellTable.addCell(leftStyle, DEP_WIDTH, totalName);
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, UPD_WIDTH, "");
				cellTable.addCell(leftStyle, UPD_WIDTH, "");

				drawer.drawText(cellTable, 0, y);

				// 2行目用を印刷する
				y += 0.4;
				cellTable = new LedgerCellTable();
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEP_WIDTH, "");
				cellTable.addCell(centerStyle, CUR_WIDTH, "");
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getDebitAmount(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getCreditAmount(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceSum(), keyCurrency.getDecimalPoint());
				cellTable.addCell(leftStyle, DEP_WIDTH, "");
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, UPD_WIDTH, "");
				cellTable.addCell(leftStyle, UPD_WIDTH, "");

			} else {
				// Any other row type, TRI_SUM included, uses the same two-line layout as ITEM_SUM
				// with a different label word, blanked when the previous row had the same type.
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEP_WIDTH, "");
				cellTable.addCell(centerStyle, CUR_WIDTH, detail.getCurCode());
				cellTable.addCell(rightStyle, KIN_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency.getCode(),
					detail.getCurCode(),
					detail.getDebitForeignAmount(),
					detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, KIN_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency.getCode(),
					detail.getCurCode(),
					detail.getCreditForeignAmount(),
					detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, KIN_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency.getCode(),
					detail.getCurCode(),
					detail.getBalanceInSum(),
					detail.getDecimalPoint()));
				String totalName = null;
				// 科目小計/得意先計の下に更に行がある場合は
				if (detail.getRowType() == beforeRowType) {
					// 科目小計/得意先計はつけない
					totalName = "";
				} else {
					totalName = getWord("C02504");
				}
				cellTable.addCell(leftStyle, DEP_WIDTH, totalName);
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, UPD_WIDTH, "");
				cellTable.addCell(leftStyle, UPD_WIDTH, "");

				drawer.drawText(cellTable, 0, y);

				// 2行目用を印刷する
				y += 0.4;
				cellTable = new LedgerCellTable();
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEP_WIDTH, "");
				cellTable.addCell(centerStyle, CUR_WIDTH, "");
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getDebitAmount(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getCreditAmount(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceSum(), keyCurrency.getDecimalPoint());
				cellTable.addCell(leftStyle, DEP_WIDTH, "");
				cellTable.addCell(leftStyle, DEN_DATE_WIDTH, "");
				cellTable.addCell(leftStyle, UPD_WIDTH, "");
				cellTable.addCell(leftStyle, UPD_WIDTH, "");

			}

			// Every branch leaves its last line in cellTable for this call, so total rows reach
			// here with their second line.
			drawer.drawText(cellTable, 0, y);

			y += 0.4;

			// The type is recorded after drawing so the next row can choose its separator and
			// label from it.
			beforeRowType = detail.getRowType();
		}

	}

}
