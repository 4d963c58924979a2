/*
 * Lays out the accounts receivable balance report on a ledger page. initWord turns the book's
 * search condition into label strings and stores them in fields, so it must run before drawHeader
 * and drawDetail read them. drawHeader draws the title, the company and period, the department
 * lines, then one heading row and a rule at y 2.6. drawDetail starts on that rule and draws one
 * 0.4-high row per list entry. It picks the cells by row type: blank spacer, upper code row, lower
 * name row, or a sum row. The heading and detail rows add cells in the same order and widths so
 * the columns line up.
 */
package jp.co.zaltefen.trans2.ar.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookDetail.RowType;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ManagementAngle;

/**
 * 売掛金残高帳レイアウトクラスです
 * 
 */
public class AccountReceivableBalanceLayout extends TReportLayout {

	/** 項目の幅(グループ1、グループ2用) */
	protected static double GROUP_WIDTH = 5.0;

	/** 項目の幅(金額用) */
	protected static double AMOUNT_WIDTH = 3.6;

	/** 伝票日付(期間) */
	protected String slipDate;

	/** 下位部門 */
	protected String includeUnderDepartment;

	/** 伝票区分(入力・申請・承認) */
	protected String slipState;

	/** グループ1の名前 */
	protected String group1Title;

	/** グループ2の名前 */
	protected String group2Title;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public AccountReceivableBalanceLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		setFrameSize(28.4, 21);
		setFrameLocation(0.65, 1.0);
	}

	/**
	 * Casts the inherited book field; if a different book type was set, this throws
	 * ClassCastException.
	 */
	protected AccountReceivableBalanceBook getBook() {
		return (AccountReceivableBalanceBook) book;
	}

	/**
	 * Builds the header texts once from the condition. The two group titles read entries 0 and 1
	 * of the management angle conditions, so a list with fewer than two entries throws
	 * IndexOutOfBoundsException here. group1Title is also used later for the group 1 sum label in
	 * drawDetail.
	 */
	protected void initWord() {
		AccountReceivableBalanceBookGetterCondition condition = getBook().getCondition();
		slipDate = getDateRangeStatement(condition.getSlipDateFrom(), condition.getSlipDateTo());
		includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);
		group1Title = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
			.getManagementAngle(), condition.getCompany()));
		group2Title = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
			.getManagementAngle(), condition.getCompany()));
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		// The header passed in is cast to this report's header type to reach its department code
		// and name.
		AccountReceivableBalanceBookHeader h = (AccountReceivableBalanceBookHeader) header;
		AccountReceivableBalanceBookGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C02502"), 0, 0);

		// 会社情報
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
		// The period text built in initWord goes on the second line, centred under the title.
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 部門情報等
		LedgerCellTable cellTable = new LedgerCellTable();

		// 部門体系
		cellTable.addCell(leftStyle, -256, getShortWord("C00335") + "：" + condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());
		// The department lines are stacked 0.4 apart, at y 0.8, 1.2 and 1.6, so they sit above the
		// heading row at 2.2.
		drawer.drawText(cellTable, 0, 0.8);

		// 部門コード・名称
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, -256, getShortWord("C03440") + "：" + Util.avoidNull(h.getDepartmentCode())
			+ " " + Util.avoidNull(h.getDepartmentName()));
		drawer.drawText(cellTable, 0, 1.2);

		cellTable = new LedgerCellTable();

		// 下位部門
		cellTable.addCell(leftStyle, 3, getShortWord("C00904") + "　：" + includeUnderDepartment);

		// 伝票区分(入力・申請・承認)
		cellTable.addCell(leftStyle, -256, getShortWord("C01069") + "：" + slipState);
		drawer.drawText(cellTable, 0, 1.6);

		// 下部の出力情報（帳票・単位表記等）
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, condition.getCompany(), 0, 0);

		// 罫線の大カテゴリー
		cellTable = new LedgerCellTable();

		// グループ1
		cellTable.addCell(leftStyle, GROUP_WIDTH, group1Title);
		// グループ2
		cellTable.addCell(leftStyle, GROUP_WIDTH, group2Title);
		// 通貨コード
		cellTable.addCell(centerStyle, -256, getShortWord("C00371"));
		// 前月残高
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01817"));
		// 発生
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C02489"));
		// 収金
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C02503"));
		// 残高
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01818"));
		// The cells in this heading row have the same order and widths as the data rows in
		// drawDetail: two group columns, currency, then four amounts. Changing one without the
		// other shifts the columns.
		drawer.drawText(cellTable, 0, 2.2);

		// 黒線
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		AccountReceivableBalanceBookGetterCondition condition = getBook().getCondition();
		// The company's key currency decides how each row's amounts are formatted, and for sum
		// rows whether the foreign-amount formatter is used at all.
		String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// 開始位置を明示したい場合は、ここを修正する。
		double y = 2.6;
		// y starts on the header rule at 2.6 and grows by 0.4 for each entry, blank ones included.
		// For example, the third entry (i = 2) is drawn at y 3.4.
		for (int i = 0; i < list.size(); i++) {
			// Each entry is one of three kinds. A blank spacer; an upper row with group codes
			// whose amounts go through the foreign-amount formatter; or a lower row with group
			// names and plain numbers. Every other row type is treated as a sum row.
			AccountReceivableBalanceBookDetail detail = (AccountReceivableBalanceBookDetail) list.get(i);
			LedgerCellTable cellTable = new LedgerCellTable();
			// 空行
			if (detail.isBlank()) {
				// A blank entry adds no cells and only draws a thin rule along its bottom edge.
				// The empty table is still drawn and y still advances.
				drawer.drawLine(thinLineStyle, 0, y + 0.4, drawer.getLedgerDoubleWidth(), y + 0.4);
			} else if (RowType.detailUpper == detail.getRowType()) {
				// 上段
				// グループ1
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup1Code());
				// グループ2
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup2Code());
				// 通貨コード
				cellTable.addCell(centerStyle, -256, FormatUtil.currencyFormat(keyCurrency, detail.getCurrencyCode()));
				// 前月残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
						detail.getPreviousBalance(),detail.getDecimalPoint()));
				// 発生
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
						detail.getOccur(),detail.getDecimalPoint()));
				// 収金
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
						detail.getCashIn(),detail.getDecimalPoint()));
				// 残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
						detail.getBalance(),detail.getDecimalPoint()));

			} else if (RowType.detailLower == detail.getRowType()) {
				// 下段
				// グループ1
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup1Name(), 34);
				// グループ2
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup2Name(), 34);
				// 通貨コード
				cellTable.addCell(centerStyle, -256, FormatUtil.currencyFormat(keyCurrency, detail.getCurrencyCode()));
				// 前月残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getPreviousBalance(),
						detail.getDecimalPoint()));
				// 発生
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getOccur(),
						detail.getDecimalPoint()));
				// 収金
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getCashIn(),
						detail.getDecimalPoint()));
				// 残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getBalance(),
						detail.getDecimalPoint()));
				// 点線の罫線を描画
				drawer.drawLine(brokenLineStyle, 0, y + 0.4, drawer.getLedgerDoubleWidth(), y + 0.4);
			} else {
				// 上下段
				// グループ1
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				// 合計表記
				String title = "";
				// Only group1Sum, departmentSum and allSum get a label. Any other row type
				// reaching this branch keeps an empty title.
				if (RowType.group1Sum == detail.getRowType()) {
					title = "<" + group1Title + getWord("C01899") + ">";
				} else if (RowType.departmentSum == detail.getRowType()) {
					title = "<" + getWord("C02506") + ">";
				} else if (RowType.allSum == detail.getRowType()) {
					title = "<" + getWord("C01787") + ">";
				}

				// The i != 0 guard keeps list.get(i - 1) in range. If a sum row has the same type
				// as the row before it, for example a second currency line of the same total, its
				// label is cleared so the label appears once per block. If the type changes, a
				// thin rule is drawn at the row's top edge. For group1Sum that rule spans the full
				// width; for other sums it starts at x 8.
				if (i != 0) {
					AccountReceivableBalanceBookDetail preDetail = (AccountReceivableBalanceBookDetail) list.get(i - 1);
					if (detail.getRowType() == preDetail.getRowType()) {
						title = "";
					} else if (RowType.group1Sum == detail.getRowType()) {
						// 細線の罫線を描画
						drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					} else {
						// 細線の罫線を描画
						drawer.drawLine(thinLineStyle, 0 + 8, y, drawer.getLedgerDoubleWidth(), y);
					}
				}
				// 合計表記
				cellTable.addCell(rightStyle, GROUP_WIDTH, title);
				// 通貨コード
				cellTable.addCell(centerStyle, -256, detail.getCurrencyCode());
				// 基軸通貨の場合
				if (keyCurrency.equals(detail.getCurrencyCode())) {
					// 前月残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
						.getPreviousBalance(), detail.getDecimalPoint()));
					// 発生
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getOccur(),
							detail.getDecimalPoint()));
					// 収金
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getCashIn(),
							detail.getDecimalPoint()));
					// 残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getBalance(),
							detail.getDecimalPoint()));
				} else {
					// 前月残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
							detail.getPreviousBalance(),detail.getDecimalPoint()));
					// 発生
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
							detail.getOccur(),detail.getDecimalPoint()));
					// 収金
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
							detail.getCashIn(),detail.getDecimalPoint()));
					// 残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
							detail.getBalance(),detail.getDecimalPoint()));
				}
			}

			// Every branch ends here, so each entry is drawn at the current y before y moves down
			// one row.
			drawer.drawText(cellTable, 0, y);
			y += 0.4;
		}
	}
}
