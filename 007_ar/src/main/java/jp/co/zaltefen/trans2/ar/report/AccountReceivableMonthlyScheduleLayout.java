/*
 * Lays out the accounts receivable monthly schedule on a ledger page. There is one customer per
 * pair of rows, with amounts for the current month, the next six months, later months and a total.
 * initWord stores the header texts in fields that drawHeader reads, so it must run first.
 * drawHeader draws the title, the month, the department lines and the headings, which label six
 * columns by month number counted from the condition's slip date, then a rule at y 2.6. drawDetail
 * walks the list from that rule, one 0.4-high row per entry. It separates customer pairs with
 * broken rules and labels each block of total rows.
 */
package jp.co.zaltefen.trans2.ar.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleDetail.RowType;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 売掛月次予定表レイアウトクラスです
 * 
 */
public class AccountReceivableMonthlyScheduleLayout extends TReportLayout {

	/** 項目の幅(得意先用) */
	protected static double CUSTOMER_WIDTH = 4.2;

	/** 項目の幅(金額用) */
	protected static double AMOUNT_WIDTH = 2.6;

	/** 伝票年月 */
	protected String slipDate;

	/** 下位部門 */
	protected String includeUnderDepartment;

	/** 伝票区分(入力・申請・承認) */
	protected String slipState;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public AccountReceivableMonthlyScheduleLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		setFrameSize(28.8, 21);
		setFrameLocation(0.45, 1.0);
	}

	/**
	 * Casts the inherited book field; if a different book type was set, this throws
	 * ClassCastException.
	 */
	protected AccountReceivableMonthlyScheduleBook getBook() {
		return (AccountReceivableMonthlyScheduleBook) book;
	}

	/**
	 * Unlike the balance report, this report has no group titles. The period is a single
	 * year-month taken from the condition's slip date.
	 */
	protected void initWord() {
		AccountReceivableMonthlyScheduleGetterCondition condition = getBook().getCondition();
		// The month is wrapped in parentheses together with a short word, as "( " + year-month + "
		// " + word + " )".
		slipDate = "( " + DateUtil.toYMString(condition.getSlipDate()) + " " + getShortWord("C01784") + " )";
		includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		AccountReceivableMonthlyScheduleHeader h = (AccountReceivableMonthlyScheduleHeader) header;
		AccountReceivableMonthlyScheduleGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C02509"), 0, 0);

		// 会社情報
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 部門情報等
		LedgerCellTable cellTable = new LedgerCellTable();

		// 部門体系
		cellTable.addCell(leftStyle, -256, getShortWord("C00335") + "：" + condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());
		drawer.drawText(cellTable, 0, 0.8);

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

		// 得意先
		cellTable.addCell(leftStyle, CUSTOMER_WIDTH, getShortWord("C00408"));
		// 通貨コード
		cellTable.addCell(centerStyle, -256, getShortWord("C00371"));
		// 当月発生予定
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C02510"));
		// 翌月から6ヶ月分の月表記
		for (int i = 1; i <= 6; i++) {
			// Each heading shows the month number of the slip date plus i months. For a November
			// slip date the six headings are 12, 1, 2, 3, 4 and 5, each followed by the month
			// word.
			int month = DateUtil.getMonth(DateUtil.addMonth(condition.getSlipDate(), i));
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, Integer.toString(month) + getShortWord("C90002"));
		}
		// 以降
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C02511"));
		// 合計
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00165"));
		// The heading row adds its cells in the same order and widths as the data rows: customer,
		// currency, current month, six months, later, total.
		drawer.drawText(cellTable, 0, 2.2);

		// 黒線
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		AccountReceivableMonthlyScheduleGetterCondition condition = getBook().getCondition();
		String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// 開始位置を明示したい場合は、ここを修正する。
		double y = 2.6;
		// y starts on the header rule at 2.6 and grows by 0.4 for each entry. For example, the
		// fourth entry (i = 3) is drawn at y 3.8.
		for (int i = 0; i < list.size(); i++) {
			AccountReceivableMonthlyScheduleDetail detail = (AccountReceivableMonthlyScheduleDetail) list.get(i);
			LedgerCellTable cellTable = new LedgerCellTable();
			if (RowType.detailUpper == detail.getRowType()) {
				// A broken rule goes above every upper row except the first, which already sits on
				// the header rule. This marks where each customer's pair of rows begins.
				if (i != 0) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}
				// 上段
				// 得意先コード
				cellTable.addCell(leftStyle, CUSTOMER_WIDTH, detail.getCustomerCode());
				// 通貨コード
				cellTable.addCell(centerStyle, -256, FormatUtil.currencyFormat(keyCurrency, detail.getCurrencyCode()));
				// 当月発生予定
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
						detail.getComingAmount(),detail.getDecimalPoint()));
				// 月次
				for (int j = 0; j < 6; j++) {
					// Column j holds getAmountAt(j), placed under the heading for slip date plus j
					// + 1 months. The index here and the header loop's month offset must stay one
					// apart.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
							detail.getAmountAt(j), detail.getDecimalPoint()));
				}
				// 以降
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
						detail.getSubsequentAmount(),detail.getDecimalPoint()));
				// 合計
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
						detail.getSum(),detail.getDecimalPoint()));
			} else if (RowType.detailLower == detail.getRowType()) {
				// 下段
				// 得意先名称
				cellTable.addCell(leftStyle, CUSTOMER_WIDTH, detail.getCustomerName(), 28);
				// 通貨コード
				cellTable.addCell(centerStyle, -256, "");
				// 当月発生予定
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getComingAmount(),
						detail.getDecimalPoint()));
				// 月次
				for (int j = 0; j < 6; j++) {
					// The lower row repeats the column layout with plain number formatting. Its
					// currency cell is left empty so the code appears only on the upper row.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getAmountAt(j),
							detail.getDecimalPoint()));
				}
				// 以降
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
					.getSubsequentAmount(), detail.getDecimalPoint()));
				// 合計
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getSum(),
						detail.getDecimalPoint()));
			} else {
				// 上下段
				// 合計表記
				String title = "";
				// Only departmentSum and allSum get a label; any other row type reaching here
				// keeps an empty title.
				if (RowType.departmentSum == detail.getRowType()) {
					title = "<" + getWord("C02506") + ">";
				} else if (RowType.allSum == detail.getRowType()) {
					title = "<" + getWord("C01787") + ">";
				}

				// The i != 0 guard keeps list.get(i - 1) in range. Consecutive sum rows of the
				// same type, such as one line per currency, show the label only on the first. A
				// change of type draws a full-width thin rule at the row's top edge.
				if (i != 0) {
					AccountReceivableMonthlyScheduleDetail preDetail = (AccountReceivableMonthlyScheduleDetail) list
						.get(i - 1);
					if (detail.getRowType() == preDetail.getRowType()) {
						title = "";
					} else {
						// 細線の罫線を描画
						drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					}
				}
				// 合計表記
				cellTable.addCell(leftStyle, CUSTOMER_WIDTH, title);
				// 通貨コード
				cellTable.addCell(centerStyle, -256, detail.getCurrencyCode());

				// 基軸通貨の場合
				if (keyCurrency.equals(detail.getCurrencyCode())) {
					// 当月発生予定
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
						.getComingAmount(), detail.getDecimalPoint()));
					// 月次
					for (int j = 0; j < 6; j++) {
						cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
							.getAmountAt(j), detail.getDecimalPoint()));
					}
					// 以降
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail
						.getSubsequentAmount(), detail.getDecimalPoint()));
					// 合計
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getSum(),
							detail.getDecimalPoint()));
				} else {
					// 当月発生予定
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
							detail.getComingAmount(),detail.getDecimalPoint()));
					// 月次
					for (int j = 0; j < 6; j++) {
						cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
								detail.getAmountAt(j), detail.getDecimalPoint()));
					}
					// 以降
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
							detail.getSubsequentAmount(),detail.getDecimalPoint()));
					// 合計
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency,detail.getCurrencyCode(),
							detail.getSum(),detail.getDecimalPoint()));
				}
			}

			// Each entry is drawn at the current y, and then y moves down one row height.
			drawer.drawText(cellTable, 0, y);
			y += 0.4;
		}
	}
}
