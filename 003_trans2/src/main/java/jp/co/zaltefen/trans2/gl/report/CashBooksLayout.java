/*
 * Lays out one page of a cash book report. initWord reads the book's getter condition once and
 * stores the title, date-range, lower-department, settlement-stage and slip-state texts. It also
 * picks the currency whose code and decimal places are used for amounts, then calls initPoint to
 * set startY from the item level. drawHeader places the header block and column headings relative
 * to startY. drawDetail draws every detail as two 0.4-high text lines starting at startY, with a
 * rule between details whose style depends on the row types on each side. Both draw methods read
 * currency and startY, so they rely on initWord having run first.
 */
package jp.co.zaltefen.trans2.gl.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksBook;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksDetail;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksGetterCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksHeader;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 現預金出納帳レイアウト
 */
public class CashBooksLayout extends TReportLayout {

	/** 日付 */
	protected static double DEN_DATE_WIDTH = 1.6;

	/** 番号 */
	protected static double DEN_NO_WIDTH = 2.4;

	/** 部門名 */
	protected static double DEP_NAME_WIDTH = 2.8;

	/** 取引先名 */
	protected static double TRI_NAME_WIDTH = 2.8;

	/** 通貨コード */
	protected static double CUR_CODE_WIDTH = 1.6;

	/** 金額 */
	protected static double AMOUNT_WIDTH = 2.6;

	/** 請求番号 */
	protected static double SEI_NO_WIDTH = 1.8;

	/** 伝票種別名 */
	protected static double DEN_SYU_NAME_WIDTH = 1.6;

	/** 更新区分 */
	protected static double UPD_KBN_WIDTH = 1.4;

	/** 通貨単位 */
	protected Currency currency;

	/** タイトル */
	protected String title;

	/** 日付範囲 */
	protected String date;

	/** 下位部門を含む */
	protected String includeUnderDepartment;

	/** 決算段階 */
	protected String settlementStage;

	/** 伝票状態 */
	protected String slipState;

	/** 帳簿名 */
	protected String bookName;

	/** 明細開始Y座標 */
	protected double startY = 0;

	/**
	 * コンストラクタ
	 * @param lang
	 * @throws TException
	 */
	public CashBooksLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		setFrameSize(28.7, 21);
		setFrameLocation(0.5, 1);
	}

	/**
	 * @return 帳票データ
	 */
	protected CashBooksBook getBook() {
		// The inherited book field is cast directly, so any book that is not a CashBooksBook fails
		// here with a ClassCastException.
		return (CashBooksBook) book;
	}

	@Override
	protected void initWord() {

		CashBooksGetterCondition condition = getBook().getCondition();

		title = getWord("C11066");

		date = getDateRangeStatement(condition.getDateFrom(), condition.getDateTo());

		includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getOutputCondition()
			.isIncludeUnder());

		settlementStage = getSettlementStageStagement(condition.getSettlementStage());

		// The third argument is fixed at true for this report, while the first two come from the
		// condition's entry and approve flags.
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		currency = condition.getCompany().getAccountConfig().getKeyCurrency();

		// The key currency is the default, and only the FUNCTIONAL currency type replaces it; its
		// code and decimal point then drive every amount and currency cell in drawDetail.
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// initPoint runs last because startY depends on the item level in the same condition.
		initPoint();
	}

	/**
	 * レイアウトの任意の値の初期化を行う
	 */
	protected void initPoint() {
		// Worked values: DETAILITEM keeps 3.7; ITEM fails the first test and matches the second,
		// so 3.7 - 0.4 - 0.4 = 2.9; any other level gives 3.3.
		startY = 3.7;

		CashBooksGetterCondition condition = getBook().getCondition();
		// 明細科目毎でない場合、1行分詰める
		if (ItemLevel.DETAILITEM != condition.getItemLevel()) {
			startY -= 0.4;
		}
		// 科目毎の場合、さらに1行分詰める
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			startY -= 0.4;
		}
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		CashBooksHeader h = (CashBooksHeader) header;

		CashBooksGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, title, 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 日付
		drawer.drawText(centerStyle, date, 0, 1);

		// 科目名称
		drawer.drawText(centerStyle, Util.avoidNull(h.getItemCode()) + " " + Util.avoidNull(h.getItemName()), 0, 1.7);
		// The sub item and detail item lines are drawn at fixed offsets 2.1 and 2.5 whatever the
		// item level; only startY moves.
		drawer.drawText(centerStyle, Util.avoidNull(h.getSubItemCode()) + " " + Util.avoidNull(h.getSubItemName()), 0, 2.1);
		drawer.drawText(centerStyle, Util.avoidNull(h.getDetailItemCode()) + " " + Util.avoidNull(h.getDetailItemName()), 0, 2.5);

		LedgerCellTable cellTable = new LedgerCellTable();

		String depWord = getShortWord("C01507");
		String subDepWord = getShortWord("C00904");

		// Company-based output conditions swap both labels, the department label and the
		// lower-unit label, for company wording; the values printed after them are unchanged.
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = getShortWord("C01489");
			subDepWord = getShortWord("C01281");
		}

		// セルの作成
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3, getShortWord("C00335") + "：" + condition.getOutputCondition().getOrganizationCode());
		cellTable.addCell(leftStyle, -256, depWord + "：" + Util.avoidNull(h.getDepartmentCode())
			+ " " + Util.avoidNull(h.getDepartmentName()));
		// セルを描画
		drawer.drawText(cellTable, 0, 0.8);

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3, subDepWord + "　" + "：" + includeUnderDepartment);
		cellTable.addCell(leftStyle, 3, StringUtil.leftBX(getShortWord("C00610"), 8) + "："
			+ StringUtil.leftBX(settlementStage, 5));
		cellTable.addCell(leftStyle, -256, getShortWord("C01069") + "：" + slipState);
		// セルを描画
		drawer.drawText(cellTable, 0, 1.2);

		// The output information block sits a fixed 2.6 above startY, so it moves with the item
		// level. For example, startY 3.7 puts it at 1.1 and startY 2.9 puts it at 0.3.
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0,
			startY - 2.6);

		cellTable = new LedgerCellTable();
		// Heading cells must keep the same order and widths as the two lines built in drawDetail,
		// including the 0.1 spacer, or the headings will not line up with the data columns.
		cellTable.addCell(leftStyle, DEN_DATE_WIDTH, getWord("C00599")); // 日付
		cellTable.addCell(leftStyle, DEN_NO_WIDTH, getWord("C00605")); // 伝票
		cellTable.addCell(leftStyle, DEP_NAME_WIDTH, StringUtil.leftBX(getShortWord("C11067"), 17)); // 相手勘定科目
		cellTable.addCell(leftStyle, TRI_NAME_WIDTH, getWord("C00408")); // 相手先
		cellTable.addCell(centerStyle, CUR_CODE_WIDTH, getWord("C00371")); // 通貨
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080")); // 受入金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068")); // 払出金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00199")); // 残高
		cellTable.addCell(leftStyle, 0.1, "");
		cellTable.addCell(leftStyle, -256, getWord("C00119")); // 摘要
		cellTable.addCell(leftStyle, SEI_NO_WIDTH, getShortWord("C01178")); // 汎用領域
		cellTable.addCell(leftStyle, DEN_SYU_NAME_WIDTH, getWord("C00917")); // 伝票種別
		cellTable.addCell(leftStyle, UPD_KBN_WIDTH, StringUtil.leftBX(getShortWord("C01069"), 8)); // 状態

		// Headings occupy the line just above startY, and the title rule is drawn exactly at
		// startY, where the first detail begins.
		drawer.drawText(cellTable, 0, startY - 0.4);

		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		CashBooksGetterCondition condition = getBook().getCondition();

		// y advances 0.4 per text line and 0.8 per detail, so with startY 3.7 the third detail
		// starts at 3.7 + 2 × 0.8 = 5.3.
		double y = startY;

		for (int i = 0; i < list.size(); i++) {
			CashBooksDetail detail = (CashBooksDetail) list.get(i);
			// No rule is drawn above the first detail because the header's title line already sits
			// at startY.
			if (i != 0) {
				CashBooksDetail preDetail = (CashBooksDetail) list.get(i - 1);
				// Rules: detail after detail gets a broken full-width line. A change between
				// detail and any other row type gets a thin full-width line. Two non-detail rows
				// in a row get a thin line starting at x 9.5, which leaves the date, slip, account
				// and customer columns open.
				if (RowType.Detail == detail.getRowType()) {
					// 明細行
					if (RowType.Detail == preDetail.getRowType()) {
						// 「明細」→「明細」
						drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					} else {
						// 「その他行」→「明細」
						drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					}
				} else {
					// その他行
					if (RowType.Detail == preDetail.getRowType()) {
						// 「明細」→「その他行」
						drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					} else {
						// 「その他行」→「その他行」
						drawer.drawLine(thinLineStyle, 9.5, y, drawer.getLedgerDoubleWidth(), y);
					}
				}
			}

			// Each wrapped text is split into lines of a set width, with 2 as the last argument.
			// The code reads indexes 0 and 1 of every list, so each call must return at least two
			// elements even for short or empty text.
			List<String> customerName = StringUtil.getParagraphString(Util.avoidNull(detail.getCustomerName()), 18, 2);
			List<String> remark = StringUtil.getParagraphString(Util.avoidNull(detail.getRemark()), 32, 2);
			List<String> voucherNo = StringUtil.getParagraphString(Util.avoidNull(detail.getVoucherNo()), 11, 2);
			List<String> slipTypeName = StringUtil.getParagraphString(Util.avoidNull(detail.getSlipTypeName()), 8, 2);
			List<String> slipStateName = StringUtil.getParagraphString(getWord(SlipState.getSlipStateName(detail
				.getSlipState())), 8, 2);

			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, DEN_DATE_WIDTH, DateUtil.toYMDString(detail.getSlipDate())); // 日付
			cellTable.addCell(leftStyle, DEN_NO_WIDTH, detail.getSlipNo()); // 伝票
			// The department name is passed with a width of 18 instead of being pre-split like the
			// customer name, so it only ever uses the first line.
			cellTable.addCell(leftStyle, DEP_NAME_WIDTH, detail.getDepartmentName(), 18); // 相手勘定科目
			cellTable.addCell(leftStyle, TRI_NAME_WIDTH, customerName.get(0)); // 相手先

			// Key-currency balance rows leave the currency code blank on the first line. Every
			// other row shows a code formatted against the selected currency's code.
			if (RowType.KeyCurrencyPreBalance == detail.getRowType() || RowType.KeyCurrencyBalance == detail
				.getRowType()) {
				cellTable.addCell(centerStyle, CUR_CODE_WIDTH, ""); // 通貨コード
			} else {
				// ｢基軸通貨｣の時は「画面選択部門の通貨単位」、それ以外の場合は取引通貨コード
				cellTable.addCell(centerStyle, CUR_CODE_WIDTH, FormatUtil.currencyFormat(currency.getCode(), detail
					.getCurrencyCode()));
			}

			// Only Detail, OccurSum and DailyOccurSum rows show foreign receipt and payment
			// amounts. These are formatted with the detail's own decimal point, not the report
			// currency's.
			if (RowType.Detail != detail.getRowType() && RowType.OccurSum != detail.getRowType()
				&& RowType.DailyOccurSum != detail.getRowType()) {
				// 明細、発生合計、当日発生合計以外は空欄とする
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 受入金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 払出金額
			} else {
				// ｢基軸通貨｣の時は「基軸通貨の小数点桁数」でフォーマットして出力
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(currency.getCode(), detail
					.getCurrencyCode(), detail.getDebitForeignAmount(), detail.getDecimalPoint())); // 受入金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(currency.getCode(), detail
					.getCurrencyCode(), detail.getCreditForeignAmount(), detail.getDecimalPoint())); // 払出金額
			}

			// The foreign balance is blank for key-currency balance rows and for every row when
			// the condition is not by currency.
			if (RowType.KeyCurrencyPreBalance == detail.getRowType() || RowType.KeyCurrencyBalance == detail
				.getRowType() || !condition.isByCurrency()) {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 残高
			} else {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(currency.getCode(), detail
					.getCurrencyCode(), detail.getForeignBalance(), detail.getDecimalPoint())); // 残高
			}
			cellTable.addCell(rightStyle, 0.1, "");
			cellTable.addCell(leftStyle, -256, remark.get(0)); // 摘要
			cellTable.addCell(leftStyle, SEI_NO_WIDTH, voucherNo.get(0)); // 汎用領域
			cellTable.addCell(leftStyle, DEN_SYU_NAME_WIDTH, slipTypeName.get(0)); // 伝票種別
			cellTable.addCell(centerStyle, UPD_KBN_WIDTH, slipStateName.get(0)); // 状態

			// The first line is placed with an explicit centimetre point; the second line below
			// uses the plain (x, y) overload.
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
			y += 0.4;

			cellTable = new LedgerCellTable();
			// Date and slip widths are merged into one blank cell, 1.6 + 2.4 = 4.0, so the
			// remaining second-line cells stay under the same columns as the first line.
			cellTable.addCell(centerStyle, DEN_DATE_WIDTH + DEN_NO_WIDTH, ""); // 日付、伝票空白
			cellTable.addCell(leftStyle, DEP_NAME_WIDTH, StringUtil.leftBX(detail.getOtherItemName(), 18)); // 相手勘定科目
			cellTable.addCell(leftStyle, TRI_NAME_WIDTH, customerName.get(1)); // 相手先
			// On the second line the currency column shows the rate, formatted against the
			// selected currency's code.
			cellTable.addCell(centerStyle, CUR_CODE_WIDTH, FormatUtil.rateFormat(currency.getCode(), detail
				.getCurrencyCode(), detail.getRate())); // 通貨コード＆基準レート

			if (RowType.Detail != detail.getRowType() && RowType.OccurSum != detail.getRowType()
				&& RowType.DailyOccurSum != detail.getRowType()) {
				// 明細、発生合計、当日発生合計以外は空欄とする
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 受入金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 払出金額
			} else {
				// ｢基軸通貨｣の時は「基軸通貨の小数点桁数」でフォーマットして出力
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebitAmount(), currency.getDecimalPoint()); // 受入金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCreditAmount(), currency.getDecimalPoint()); // 払出金額
			}
			// Unlike the receipt and payment cells, the balance on the second line is printed for
			// every row type.
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint()); // 残高
			cellTable.addCell(rightStyle, 0.1, "");
			cellTable.addCell(leftStyle, -256, remark.get(1)); // 摘要
			cellTable.addCell(leftStyle, SEI_NO_WIDTH, voucherNo.get(1)); // 汎用領域
			cellTable.addCell(leftStyle, DEN_SYU_NAME_WIDTH, slipTypeName.get(1)); // 伝票種別
			cellTable.addCell(centerStyle, UPD_KBN_WIDTH, slipStateName.get(1)); // 状態

			drawer.drawText(cellTable, 0, y);
			y += 0.4;
		}
	}
}
