/*
 * Lays out a profit and loss statement report. initWord builds the condition statement strings,
 * picks the display currency (key, or functional when the currency type is functional) and calls
 * initPoint to set startY, the y where the detail rows begin. drawHeader prints the title block,
 * the condition rows, the optional management-angle rows and the column headings, then rules a
 * line at startY. drawDetail draws one 0.5-high row per detail entry from startY downward,
 * indenting labels and separator rules by row type. Both drawing methods read the fields that
 * initWord sets, so initWord has to run before them. The management-angle condition list is read
 * at indexes 0 to 2, so it needs at least three entries.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementBook;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementDetail;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementGetterCondition;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

public class ProfitAndLossStatementLayout extends TReportLayout {

	/** 科目幅 */
	protected static double ITEM_WIDTH = 12.3;

	/** 補助科目幅 */
	protected static double SUBITEM_WIDTH = 3;

	/** 内訳科目幅 */
	protected static double DETAILITEM_WIDTH = 6;

	/** 金額幅 */
	protected static double AMOUNT_WIDTH = 3;

	/** 通貨幅 */
	protected static double CURRENCY_WIDTH = 1.0;

	/** 伝票日付 */
	protected String slipDate;

	/** 配下部門を含む */
	protected String includeLowerDep;

	/** 決算修正 */
	protected String settlementStage;

	/** 仕訳状態 */
	protected String slipState;

	/** 通貨区分 */
	protected String currencyType;

	/** 管理1 */
	protected String managementAngle1;

	/** 管理2 */
	protected String managementAngle2;

	/** 管理3 */
	protected String managementAngle3;

	/** 画面指定通貨 */
	protected Currency currency;

	/** 開始Y座標 */
	protected double startY = 0;

	/**
	 * コンストラクタ
	 * @param lang
	 * @throws TException
	 */
	public ProfitAndLossStatementLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * フレームサイズ・ロケーションを設定
	 */
	@Override
	protected void initFrameSize() {

		// 会計帳簿Bookクラスを取得
		ProfitAndLossStatementGetterCondition condition = getBook().getCondition();

		// In by-currency mode the frame is 0.7 wider (28.4 against 27.7) and starts 0.35 further
		// left, which fits the extra 1.0-wide currency column that mode adds.
		if (condition.isByCurrency()) {
			setFrameSize(28.4, 21);
			setFrameLocation(0.65, 1);
		} else {
			setFrameSize(27.7, 21);
			setFrameLocation(1, 1);
		}
	}

	protected ProfitAndLossStatementBook getBook() {
		return (ProfitAndLossStatementBook) book;
	}

	@Override
	protected void initWord() {

		// 会計帳簿Bookクラスを取得
		ProfitAndLossStatementGetterCondition condition = getBook().getCondition();

		// 伝票日付範囲
		slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()), DateUtil.getLastDate(condition
			.getDateTo()));

		// 配下部門を含むステートメント
		includeLowerDep = getIncludeUnderDepartmentStatement(condition.getOutputCondition().isIncludeUnder());

		// 決算修正
		settlementStage = getSettlementStageStagement(condition.getSettlementStage());

		// 仕訳状態
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// 管理1～3のステートメントを編集する
		managementAngle1 = getShortWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
			.getManagementAngle(), condition.getCompany()));

		// Indexes 1 and 2 are read unconditionally, so a condition list with fewer than three
		// entries throws IndexOutOfBoundsException.
		managementAngle2 = getShortWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
			.getManagementAngle(), condition.getCompany()));

		managementAngle3 = getShortWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
			.getManagementAngle(), condition.getCompany()));

		// 画面指定通貨取得
		currency = condition.getCompany().getAccountConfig().getKeyCurrency();

		// 通貨区分が機能通貨の場合は機能通貨を使用
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			// The currency chosen here sets the decimal point for amounts in non-currency rows,
			// and decides which currency rows are merged in drawDetail.
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// 帳票上の座標を計算
		initPoint();
	}

	/**
	 * 帳票上の座標を計算
	 */
	protected void initPoint() {

		// 明細開始Y座標
		startY = 3.6;

		ProfitAndLossStatementGetterCondition condition = getBook().getCondition();

		// 管理3項目の設定なし
		if (ManagementAngle.NONE == condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			startY -= 0.4;
		}

		// 管理2項目の設定なし
		if (ManagementAngle.NONE == condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			startY -= 0.4;
		}

	}

	/**
	 * ヘッダー描画
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// 一覧ヘッダー取得
		ProfitAndLossStatementHeader h = (ProfitAndLossStatementHeader) header;
		ProfitAndLossStatementGetterCondition condition = getBook().getCondition();

		// 損益計算書
		drawer.drawText(titleStyle, getWord("C02197"), 0, 0); // 損益計算書

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0.0, 0.0);

		// 伝票日付範囲
		drawer.drawText(centerStyle, slipDate, 0, 1.0);

		// 科目編成
		drawer.drawText(centerStyle, getWord("C00609") + "：" + condition.getItemOrganization().getCode() + " "
			+ Util.avoidNull(condition.getItemOrganization().getName()), 0, 1.7);

		LedgerCellTable cellTable = new LedgerCellTable();

		String depWord = getShortWord("C01507"); // 出力部門
		String subDepWord = getShortWord("C00904"); // 配下部門

		// A company-based output condition switches the labels from department to company wording;
		// the codes and names printed with them come from the header in both cases.
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = getShortWord("C01489"); // 出力会社
			subDepWord = getShortWord("C01281"); // 配下会社
		}

		// ２行目
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3.0, getShortWord("C00335") + "：" + condition.getOutputCondition()
			.getOrganizationCode());// 部門組織
		cellTable.addCell(leftStyle, 4.0, depWord + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
			+ Util.avoidNull(h.getDepartmentName()), 27);

		// With no currency in the condition a fixed word is shown instead of a code, and the code
		// is printed only in by-currency mode; otherwise another fixed word replaces it.
		String curCode = condition.getCurrency() == null ? getShortWord("C00310") : condition.getCurrency().getCode();// 通貨
		cellTable.addCell(leftStyle, -256.0, getShortWord("C10962") + "："
			+ (condition.isByCurrency() ? curCode : getShortWord("C02099")));
		drawer.drawText(cellTable, 0.0, 0.8);

		// ３行目
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3.0, subDepWord + "　" + "：" + includeLowerDep);// 配下部門
		cellTable.addCell(leftStyle, 4.0, getShortWord("C00610") + "：" + settlementStage);// 決算修正
		cellTable.addCell(leftStyle, -256.0, getShortWord("C01069") + "：" + slipState);// 仕訳状態
		drawer.drawText(cellTable, 0.0, 1.2);

		// ４行目
		// 管理1項目
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle1);
			cellTable.addCell(leftStyle, -256.0, "：" + Util.avoidNull(h.getManagementAngle1Code()) + " "
				+ Util.avoidNull(h.getManagementAngle1Name()));
			drawer.drawText(cellTable, 0.0, 1.7);
		}

		// 管理2項目
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle2);
			cellTable.addCell(leftStyle, -256.0, "：" + Util.avoidNull(h.getManagementAngle2Code()) + " "
				+ Util.avoidNull(h.getManagementAngle2Name()));
			drawer.drawText(cellTable, 0.0, 2.1);
		}

		// 管理3項目
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle3);
			cellTable.addCell(leftStyle, -256.0, "：" + Util.avoidNull(h.getManagementAngle3Code()) + " "
				+ Util.avoidNull(h.getManagementAngle3Name()));
			drawer.drawText(cellTable, 0.0, 2.5);
		}
		// ５行目
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0.0,
			startY - 2.6);

		AccountConfig ac = condition.getCompany().getAccountConfig();

		// 明細ヘッダ
		cellTable = new LedgerCellTable();
		// If the item level matches none of the three branches, no item heading cell is added and
		// the amount headings start at x 0.
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());// 科目
		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());// 科目 / 補助科目
		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName() + " / "
				+ ac.getDetailItemName());// 科目 / 補助科目 / 内訳科目
		}

		// By-currency mode adds a currency heading ahead of the five amount headings; the five
		// headings line up with the five amount cells written for each detail row.
		if (condition.isByCurrency()) {

			// 通貨単位指定の場合
			cellTable.addCell(rightStyle, CURRENCY_WIDTH, getShortWord("C00371"));// 通貨

			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01817"));// 外貨期首残高

			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080"));// 外貨借方

			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));// 外貨貸方

			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01819"));// 外貨増減

			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01818"));// 外貨残高

		} else {

			// 会社単位指定、組織単位指定の場合
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01817"));// 期首残高
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080"));// 借方
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));// 貸方
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01819"));// 増減
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01818"));// 残高
		}

		// Headings sit 0.4 above startY and the title rule lies exactly at startY, where the first
		// detail row begins.
		drawer.drawText(cellTable, 0.0, startY - 0.4);
		drawer.drawLine(titleLineStyle, 0.0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * 明細描画
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// 会計帳簿Bookクラスを取得
		ProfitAndLossStatementGetterCondition condition = getBook().getCondition();

		// y is the top of the current row; text is drawn at y + 0.1 and y advances by 0.5 per row.
		double y = startY;

		for (int i = 0; i < list.size(); i++) {

			ProfitAndLossStatementDetail detail = (ProfitAndLossStatementDetail) list.get(i);

			// The first row gets no separator because the title rule at startY already bounds it.
			if (i != 0) {
				// The rule starts further right for deeper rows: Item at 0, SubItem at 3,
				// DetailItem at 6. A KeyCurrency row's rule is drawn at y − 0.5, the top of the
				// previous row, starting at the item width. Currency rows get no separator.
				if (RowType.Item == detail.getRowType()) {

					// 罫線　科目
					drawer.drawLine(brokenLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);

				} else if (RowType.SubItem == detail.getRowType()) {

					// 罫線　補助科目
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);

				} else if (RowType.DetailItem == detail.getRowType()) {

					// 罫線　内訳科目
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);

				} else if (RowType.KeyCurrency == detail.getRowType()) {

					// 罫線　本位通貨
					drawer.drawLine(brokenLineStyle, ITEM_WIDTH, y - 0.5, drawer.getLedgerDoubleWidth(), y - 0.5);

				}
			}

			// 明細編集
			LedgerCellTable cellTable = new LedgerCellTable();

			// SubItem and DetailItem rows pad with an empty cell equal to their indent, so the
			// label starts at 3 or 6 and the two cells still total ITEM_WIDTH (for example 3 + 9.3
			// = 12.3). Currency and KeyCurrency rows add no label cell here.
			if (RowType.Item == detail.getRowType()) {

				// 科目
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());

			} else if (RowType.SubItem == detail.getRowType()) {

				// 補助科目
				cellTable.addCell(leftStyle, SUBITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName());

			} else if (RowType.DetailItem == detail.getRowType()) {

				// 内訳科目
				cellTable.addCell(leftStyle, DETAILITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName());

			}

			// 通貨単位指定の場合
			if (condition.isByCurrency()) {

				// Currency and KeyCurrency rows had no label cell, so one cell of ITEM_WIDTH +
				// CURRENCY_WIDTH (12.3 + 1.0 = 13.3) covers both the label area and the currency
				// column. The other rows already hold ITEM_WIDTH and add only CURRENCY_WIDTH,
				// which keeps the amount columns aligned.
				if (RowType.Currency == detail.getRowType()) {

					// 通貨
					cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, detail.getCurrencyCode());// 通貨

				} else if (RowType.KeyCurrency == detail.getRowType()) {

					// 本位通貨
					cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, "");// 通貨

				} else {

					// 科目行
					cellTable.addCell(rightStyle, CURRENCY_WIDTH, "");// 通貨

				}
			}

			if (RowType.Currency == detail.getRowType()) {

				// 通貨の場合は通貨が指定通貨と同じ場合結合する、他の場合は外貨金額
				if (detail.getCurrencyCode().equals(currency.getCode())) {

					// A currency row in the display currency gets one empty merged cell as wide as
					// the five amount columns (5 × 3 = 15), since its amounts would repeat the
					// figures of the display currency.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH * 5);// 連結金額項目

				} else {

					// Foreign-currency rows format all five amounts with the row's own decimal
					// point rather than the display currency's.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(
						detail.getPreviousBalance(), detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getDebit(),
						detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getCredit(),
						detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getOccur(), detail
						.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getBalance(),
						detail.getDecimalPoint()));

				}

			} else {

				// 通貨以外は指定通貨の金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());
			}

			drawer.drawText(cellTable, 0.0, y + 0.1);

			// Rows have a fixed height of 0.5; the next row's separator is drawn at this new y.
			y = y + 0.5;

			// 最後一行の罫線
			if (i == list.size() - 1) {
				// A full-width closing rule goes under the last row only; an empty list draws no
				// rows and no closing rule.
				drawer.drawLine(brokenLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}
	}

}
