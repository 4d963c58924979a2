/*
 * Lays out the accounts-payable balance report on landscape A4 pages by taking the book, its
 * search condition and the sheet rows from the TReportLayout base and drawing them with its
 * drawer. initWord turns the condition into header strings and group titles kept in fields, so it
 * has to run before drawHeader and drawDetail, which read them. drawHeader prints the title, the
 * condition lines and a column heading row, and ends with a rule at y 2.6. drawDetail starts at
 * that same y and moves down 0.4 per row, choosing the cell contents by each row's type.
 */
package jp.co.zaltefen.trans2.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBook;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookDetail;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ManagementAngle;

/**
 * 買掛残高明細表 帳票出力
 */
public class AccountPaymentBalanceLayout extends TReportLayout {

	/** グループ幅 */
	protected static double GROUP_WIDTH = 5d;

	/** 金額幅 */
	protected static double AMOUNT_WIDTH = 3.6;

	/** 伝票日付. */
	protected String slipDate;

	/** 下位部門含む. */
	protected String includeUnderDepartment;

	/** 伝票状態. */
	protected String slipState;

	/** グループ1 */
	protected String group1Title;

	/** グループ2 */
	protected String group2Title;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 * @throws TException
	 */
	public AccountPaymentBalanceLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 用紙サイズ設定
	 */
	@Override
	protected void initFrameSize() {

		setFrameSize(28.4, 21); // 用紙サイズA4、横
		setFrameLocation(0.65, 1);
	}

	/**
	 * 帳票データの取得
	 * 
	 * @return AccountPaymentBalanceBook 買掛残高明細表データ
	 */
	protected AccountPaymentBalanceBook getBook() {
		// The cast requires the book held by the base to be an AccountPaymentBalanceBook; any
		// other type throws ClassCastException.
		return (AccountPaymentBalanceBook) this.book;
	}

	/**
	 * 文字単語
	 */
	@Override
	protected void initWord() {

		// Fills the header strings and both group titles once from the condition. The search
		// condition list must have at least two entries, because indexes 0 and 1 are read without
		// a size check and a shorter list throws IndexOutOfBoundsException.
		AccountPaymentBalanceBookGetterCondition condition = getBook().getCondition();

		// 伝票日付
		this.slipDate = getDateRangeStatement(condition.getSlipDateFrom(), condition.getSlipDateTo());

		// 部門指定サマリ出力区分
		this.includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());

		// 伝票状態
		this.slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// グループ
		this.group1Title = ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany());
		this.group2Title = ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany());
		// When a group axis is CUSTOMER, the name resolved above is replaced by a fixed dictionary
		// word, and the same check is repeated for the second group.
		if (condition.getManagementAngleSearchConditions().get(0)
			.getManagementAngle().equals(ManagementAngle.CUSTOMER)) {
			this.group1Title = getWord("C01690");
		}
		if (condition.getManagementAngleSearchConditions().get(1)
			.getManagementAngle().equals(ManagementAngle.CUSTOMER)) {
			this.group2Title = getWord("C01690");
		}
	}

	/**
	 * ヘッダー描画
	 * 
	 * @param header AccountPaymentBalanceBookHeader
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header passed in must be an AccountPaymentBalanceBookHeader, since the department
		// code and name are read from it.
		AccountPaymentBalanceBookHeader h = (AccountPaymentBalanceBookHeader) header;
		AccountPaymentBalanceBookGetterCondition condition = getBook().getCondition();

		// タイトル描画
		drawer.drawText(titleStyle, getWord("C02494"), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
		// The slip date range is drawn centered on the row just under the title and company name.
		drawer.drawText(centerStyle, this.slipDate, 0, 1);

		// A fresh LedgerCellTable is built for each header line, so no cells carry over from the
		// previous row.
		LedgerCellTable cellTable = new LedgerCellTable();

		// 組織コード
		cellTable.addCell( //
			leftStyle, //
			-256d, //
			getWord("C00335") + "：" + condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());
		drawer.drawText(cellTable, 0, 0.8);

		cellTable = new LedgerCellTable();

		// 部門（範囲）
		cellTable.addCell( //
			leftStyle, //
			-256d, //
			getWord("C00467") + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
				+ Util.avoidNull(h.getDepartmentName()));
		drawer.drawText(cellTable, 0, 1.2);

		cellTable = new LedgerCellTable();

		// 部門指定サマリ出力区分
		cellTable.addCell(leftStyle, 3d, getShortWord("C00904") + "：" + this.includeUnderDepartment);

		// 伝票状態
		cellTable.addCell(leftStyle, -256d, getShortWord("C01069") + "：" + this.slipState);
		// The summary option and the slip state share the row at y 1.6, with the option cell fixed
		// at width 3.
		drawer.drawText(cellTable, 0, 1.6);

		// 出力日付
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, condition.getCompany(), 0, 0);

		// The heading columns use the same styles and widths as the detail rows below (two group
		// columns, a currency column, then four amount columns), which keeps headings and values
		// aligned. Changing one width means changing it in drawDetail too.
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, GROUP_WIDTH, group1Title);
		cellTable.addCell(leftStyle, GROUP_WIDTH, group2Title);
		cellTable.addCell(centerStyle, -256d, getWord("C00371"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01817"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C02489"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C02491"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01818"));
		drawer.drawText(cellTable, 0, 2.2);

		// 罫線
		drawer.drawLine(titleLineStyle, 0, 2.6, this.drawer.getLedgerDoubleWidth(), 2.6);

	}

	/**
	 * 明細部描画
	 * 
	 * @param list 帳票シート明細
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		AccountPaymentBalanceBookGetterCondition condition = getBook().getCondition();
		// The company key currency decides how each amount is formatted. Rows in this currency
		// print plain numbers, and other currencies go through the foreign-amount formatter.
		String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// Rows start at the y of the header rule and advance 0.4 each. For example, the row at
		// index 3 is drawn at 2.6 + 3 × 0.4 = 3.8.
		double yPos = 2.6;

		// 明細部表示
		for (int i = 0; i < list.size(); i++) {

			// Every list element is cast to AccountPaymentBalanceBookDetail, so the caller must
			// supply only that type.
			AccountPaymentBalanceBookDetail detail = (AccountPaymentBalanceBookDetail) list.get(i);

			LedgerCellTable cellTable = new LedgerCellTable();

			// A blank row draws no text, only a thin line along its lower edge, but it still takes
			// up a full 0.4 of height.
			if (detail.isBlank()) {
				// 空行の場合の処理.
				drawer.drawLine(thinLineStyle, 0, yPos + 0.4, this.drawer.getLedgerDoubleWidth(), yPos + 0.4);
			} else if (AccountPaymentBalanceBookDetail.RowType.detailUpper == detail.getRowType()) {
				// 買掛上段データ
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup1Code());
				// The upper row shows the group codes, and each amount is formatted against the
				// key currency with the row's own decimal places.
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup2Code());
				cellTable.addCell(centerStyle, -256d, FormatUtil.currencyFormat(keyCurrency, detail
					.getCurrencyCode()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail
					.getCurrencyCode(), detail.getPreviousBalance(), detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail
					.getCurrencyCode(), detail.getOccur(), detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail
					.getCurrencyCode(), detail.getCashOut(), detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail
					.getCurrencyCode(), detail.getBalance(), detail.getDecimalPoint()));

			} else if (AccountPaymentBalanceBookDetail.RowType.detailLower == detail.getRowType()) {
				// 買掛下段データ(名称)
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup1Name(), 34);
				// The lower row shows the group names. Its amounts are always formatted as plain
				// numbers, whatever the currency.
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup2Name(), 34);
				cellTable.addCell(centerStyle, -256d, FormatUtil.currencyFormat(keyCurrency, detail
					.getCurrencyCode()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getPreviousBalance(),
					detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getOccur(), detail
					.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getCashOut(), detail
					.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getBalance(), detail
					.getDecimalPoint()));
				// A broken line under the lower row closes each code and name pair.
				drawer.drawLine(brokenLineStyle, 0, yPos + 0.4, this.drawer.getLedgerDoubleWidth(), yPos + 0.4);
			} else {

				// 買掛集計データ

				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				String title = "";

				if (AccountPaymentBalanceBookDetail.RowType.group1Sum == detail.getRowType()) {
					// グループ１単位の集計
					title = "<" + this.group1Title + getWord("C01899") + ">";
				} else if (AccountPaymentBalanceBookDetail.RowType.departmentSum == detail.getRowType()) {
					// 部門単位の集計
					title = "<" + getWord("C02506") + ">";
				} else if (AccountPaymentBalanceBookDetail.RowType.allSum == detail.getRowType()) {
					// 全体集計
					title = "<" + getWord("C01787") + ">";
				}

				// The first row has no predecessor, so it keeps its label and draws no separator.
				if (i != 0) {

					AccountPaymentBalanceBookDetail preDetail = (AccountPaymentBalanceBookDetail) list.get(i - 1);

					// When several summary rows of the same type follow one another, for example
					// one per currency, only the first carries the label and the separator line.
					if (detail.getRowType() == preDetail.getRowType()) {
						title = "";
					} else if (AccountPaymentBalanceBookDetail.RowType.group1Sum == detail.getRowType()) {
						// A group-1 total is separated by a line across the full width.
						drawer.drawLine(thinLineStyle, 0, yPos, this.drawer.getLedgerDoubleWidth(), yPos);
					} else {
						// Department and overall totals get a line that starts at x 8 instead of
						// at the left edge.
						drawer.drawLine(thinLineStyle, 8, yPos, this.drawer.getLedgerDoubleWidth(), yPos);
					}
				}

				cellTable.addCell(rightStyle, GROUP_WIDTH, title);
				// Summary rows print the raw currency code, while detail rows pass it through
				// FormatUtil.currencyFormat.
				cellTable.addCell(centerStyle, -256d, detail.getCurrencyCode());

				// The currency comparison uses equals on the key currency code, so a null row
				// currency counts as a foreign currency.
				if (keyCurrency.equals(detail.getCurrencyCode())) {
					// 基軸通貨の場合
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
						.getPreviousBalance(), detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getOccur(), detail
						.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getCashOut(),
						detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getBalance(),
						detail.getDecimalPoint()));
				} else {
					// 外貨の場合
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail
						.getCurrencyCode(), detail.getPreviousBalance(), detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail
						.getCurrencyCode(), detail.getOccur(), detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail
						.getCurrencyCode(), detail.getCashOut(), detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail
						.getCurrencyCode(), detail.getBalance(), detail.getDecimalPoint()));
				}

			}

			// Text is drawn even for blank rows, where the table has no cells, before y moves on.
			drawer.drawText(cellTable, 0, yPos);
			yPos = yPos + 0.4d;
		}
	}
}
