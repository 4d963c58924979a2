/*
 * Prints a landscape customer-ledger check list of monthly sums: a header with the run's
 * conditions and six amount columns, then a detail row (or pair of rows) per ledger entry.
 * initWord reads the book's condition and stores label strings in fields, and drawHeader prints
 * those fields, so initWord has to run before drawHeader. drawHeader derives the date range of
 * each period column from the slip date and the condition's sum1 to sum4 month offsets. drawDetail
 * prints rows in the same column widths and order. It carries the previous row's type, customer
 * code and customer name from one iteration to the next, which decide the separator lines and
 * blank out repeated customer values.
 */
package jp.co.zaltefen.trans2.gl.report;

import com.klg.jclass.page.JCUnit;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerBook;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerCondition;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 得意先元帳チェックリスト（月計）印刷クラス
 */
public class CustomersLedgerSumLayout extends TReportLayout {

	/**
	 * 幅(取引先)
	 */
	protected static double TORI_WIDTH = 3.0;

	/**
	 * 幅(科目)
	 */
	protected static double ITEM_WIDTH = 6.0;

	/**
	 * 幅(補助・内訳)
	 */
	protected static double SUBITEM_WIDTH = 3.0;

	/**
	 * 幅（通貨コード）
	 */
	protected static double CUR_WIDTH = 0.8;

	/**
	 * 幅（金額）
	 */
	protected static double KIN_WIDTH = 3.0;

	/**
	 * タイトル
	 */
	protected String title;

	/**
	 * 基軸通貨
	 */
	protected Currency keyCurrency;

	/**
	 * 伝票日付表記
	 */
	protected String slipDate;

	/**
	 * 配下部門を含むかの表記
	 */
	protected String includeUnderDepartment;

	/**
	 * 仮締表記
	 */
	protected String settlementStage;

	/**
	 * 伝票状態
	 */
	protected String slipState;

	/**
	 * 伝票レベル
	 */
	protected String slipLevel = "";

	/**
	 * 金額レベル
	 */
	protected String kinLevel = "";

	/**
	 * @param lang
	 * @throws TException
	 */
	public CustomersLedgerSumLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 用紙をセット
	 */
	@Override
	protected void initFrameSize() {
		// The width of 28.8 is larger than the height of 21.0, so the frame is landscape; the
		// location offsets it from the page corner.
		setFrameSize(28.8, 21.0);
		setFrameLocation(0.45, 1.0);
	}

	/**
	 * @return 本クラス用Book
	 */
	protected CustomersLedgerBook getBook() {
		// The book set on this layout must be a CustomersLedgerBook, or this cast throws
		// ClassCastException.
		return (CustomersLedgerBook) book;
	}

	/**
	 * 言語リソース
	 */
	@Override
	protected void initWord() {
		// All label fields are recomputed from this one condition on every call, so they reflect
		// the condition held by the book when initWord runs.
		CustomersLedgerCondition condition = getBook().getCondition();
		// タイトル
		title = getWord("C11708");
		// 伝票日付表記
		slipDate = getWord("C11715") + ": " + DateUtil.toYMString(condition.getSlipDate());
		// 部門の階層表記
		includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());
		// 仮締表記
		settlementStage = getSettlementStageStagement(condition.getSettlementStage());
		// 伝票状態
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);
		// 通貨
		keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// 伝票レベル
		if (condition.getItemLevel()) {
			// The same item-level flag later decides whether the header and detail rows use one
			// wide item column or two narrow ones.
			slipLevel = getWord("C00077");
		} else {
			slipLevel = getWord("C00487");
		}
		// 金額レベルの設定
		if (condition.getKeyCurBase()) {
			// The key-currency flag is tested first, so if both flags are true the key-currency
			// label is used and the foreign-currency label is not.
			kinLevel = getWord("C11716");
		} else if (condition.getForeignCurBase()) {
			kinLevel = getWord("C11717");
		} else {
			kinLevel = getWord("C11718");
		}
	}

	/**
	 * ヘッダーの描画
	 * 
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		// The header passed in must be a CustomersLedgerHeader; its department code and name go on
		// the first condition line.
		CustomersLedgerHeader h = (CustomersLedgerHeader) header;
		CustomersLedgerCondition condition = getBook().getCondition();

		// The title and company name are both drawn at the origin and are kept apart only by their
		// different alignment styles.
		drawer.drawText(titleStyle, title, 0d, 0d);
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0d, 0d);
		drawer.drawText(centerStyle, slipDate, 0d, 1d);

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3d, getWord("C00335") + "：" + condition.getDepartmentOutputCondition()
			.getDepartmentOrganizationCode());
		cellTable.addCell(leftStyle, -256d, getWord("C01507") + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
			+ Util.avoidNull(h.getDepartmentName()));
		// The condition lines sit at 0.8, 1.2 and 1.6, one 0.4 step apart, which matches the row
		// step used in drawDetail.
		drawer.drawText(cellTable, 0d, 0.8d);

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3d, getShortWord("C00904") + "　" + "：" + includeUnderDepartment);
		cellTable.addCell(leftStyle, 3d, getShortWord("C00610") + "：" + settlementStage);
		cellTable.addCell(leftStyle, -256d, getShortWord("C01069") + "：" + slipState);
		drawer.drawText(cellTable, 0d, 1.2d);

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3d, getShortWord("C00906") + "：" + slipLevel);
		cellTable.addCell(leftStyle, -256d, getShortWord("C11719") + "：" + kinLevel);
		drawer.drawText(cellTable, 0d, 1.6d);
		// 実行年月日時分秒を出力
		drawOutputInformation(drawer, 0.0d, 0.4d);

		cellTable = new LedgerCellTable();
		// The key currency code is right-aligned on the same 1.6 line as the level labels,
		// opposite them on the page.
		cellTable.addCell(new LedgerCell(rightStyle, -256d, getWord("C10549") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2d, keyCurrency.getCode()));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 1.6d));

		cellTable = new LedgerCellTable();

		// Column widths must match drawDetail exactly. A customer column of 3.0 plus either one
		// 6.0 item column or two 3.0 columns (also 6.0) plus 0.8 for currency puts the first
		// amount column at 9.8 in both modes, and six amount columns of 3.0 end at 27.8.
		cellTable.addCell(leftStyle, TORI_WIDTH, getWord("C00408"));

		if (condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, getWord("C00077"));
		} else {
			cellTable.addCell(leftStyle, SUBITEM_WIDTH, getWord("C00077"));
			cellTable.addCell(leftStyle, SUBITEM_WIDTH, getWord("C00487"));
		}

		cellTable.addCell(centerStyle, CUR_WIDTH, getWord("C00371"));

		// 月計の年月の表記を行う
		Date sum1 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum1()));
		// Each sumN is the first day of the month sumN months before the slip date. Example: a
		// slip date in June with sum1=0, sum2=2, sum3=5 and sum4=11 gives June 1, April 1, the
		// prior January 1 and the prior July 1.
		Date sum2 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum2()));
		Date sum3 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum3()));
		Date sum4 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum4()));

		// The first range runs from sum1 to the last day of the slip date's month. With the
		// example above that is June 1 to June 30.
		String date1 = DateUtil.toYMDString(sum1) + "-" + DateUtil.toYMDString(DateUtil.getLastDate(condition.getSlipDate()));
		// Each later range ends on the last day of the month before the previous range starts, so
		// the ranges follow each other with no gap. With the example, date2 is April 1 to May 31.
		String date2 = DateUtil.toYMDString(sum2) + "-"
			+ DateUtil.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(sum1, -1)));
		String date3 = DateUtil.toYMDString(sum3) + "-"
			+ DateUtil.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(sum2, -1)));
		String date4 = DateUtil.toYMDString(sum4) + "-"
			+ DateUtil.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(sum3, -1)));
		// The fifth column starts at sum4, the same start as date4, and ends in a fixed word
		// rather than a date.
		String date5 = DateUtil.toYMDString(sum4) + "-" + getWord("C10176");

		// Header order is the total column first, then the five dated columns. drawDetail fills
		// amounts in the same order: the Sum balance, then balances 1 to 5.
		cellTable.addCell(rightStyle, KIN_WIDTH, getWord("C00199"));
		cellTable.addCell(rightStyle, KIN_WIDTH, date1);
		cellTable.addCell(rightStyle, KIN_WIDTH, date2);
		cellTable.addCell(rightStyle, KIN_WIDTH, date3);
		cellTable.addCell(rightStyle, KIN_WIDTH, date4);
		cellTable.addCell(rightStyle, KIN_WIDTH, date5);

		drawer.drawText(cellTable, 0d, 2.1d);

		// The two rules at 2.1 and 2.85 frame the column header row; detail rows start at 2.8 in
		// drawDetail.
		drawer.drawLine(titleLineStyle, 0d, 2.1d, drawer.getLedgerDoubleWidth(), 2.1d);

		drawer.drawLine(titleLineStyle, 0d, 2.85d, drawer.getLedgerDoubleWidth(), 2.85d);
	}

	/**
	 * 明細行の描画
	 * 
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		// Each printed line moves y down by 0.4, starting at 2.8 just under the header. ITEM_SUM
		// rows and the final branch print two lines, so they use 0.8.
		CustomersLedgerCondition condition = getBook().getCondition();
		CustomersLedgerDetail detail;
		// Before the first row these carry null and empty strings, so the first row shows its
		// customer values unless its code or name is itself empty.
		CustomersLedgerDetail.RowType beforeRowType = null;
		String triCode = "";
		String triName = "";
		double y = 2.8d;
		for (int i = 0; i < list.size(); i++) {

			detail = (CustomersLedgerDetail) list.get(i);
			// 区切り線を描く
			if (i != 0) {
				// No separator is drawn before the first row. After that, the current and previous
				// row types together pick the separator style and where it starts.
				CustomersLedgerDetail.RowType nowRowType = detail.getRowType();
				if (nowRowType == CustomersLedgerDetail.RowType.DETAIL_UP) {
					if (beforeRowType == CustomersLedgerDetail.RowType.ITEM_SUM) {
						// Thin lines that start at TORI_WIDTH leave the customer column open, so
						// one customer's rows still read as a single block.
						drawer.drawLine(thinLineStyle, TORI_WIDTH, y + 0.05, drawer.getLedgerDoubleWidth(), y + 0.05);
					}
				} else if (nowRowType == CustomersLedgerDetail.RowType.DETIL_DOWN) {
					if (beforeRowType == CustomersLedgerDetail.RowType.DETAIL_UP) {
						// This is 0.35 above the current y, which is 0.05 below where the previous
						// DETAIL_UP line was drawn, so it falls between the code line and the name
						// line.
						drawer.drawLine(brokenLineStyle, TORI_WIDTH, y - 0.35, drawer.getLedgerDoubleWidth(), y - 0.35);
					}
				} else if (nowRowType == CustomersLedgerDetail.RowType.ITEM_SUM) {
					if (beforeRowType == CustomersLedgerDetail.RowType.TRI_SUM) {
						// Item sums that follow a customer total or a name line get a thin rule
						// that starts after the customer column.
						drawer.drawLine(thinLineStyle, TORI_WIDTH, y + 0.05, drawer.getLedgerDoubleWidth(), y + 0.05);
					} else if (beforeRowType == CustomersLedgerDetail.RowType.DETIL_DOWN) {
						drawer.drawLine(thinLineStyle, TORI_WIDTH, y + 0.05, drawer.getLedgerDoubleWidth(), y + 0.05);
					} else if (nowRowType == CustomersLedgerDetail.RowType.ITEM_SUM) {
						drawer.drawLine(thinLineStyle, TORI_WIDTH, y + 0.05, drawer.getLedgerDoubleWidth(), y + 0.05);
					}

				} else if (beforeRowType == CustomersLedgerDetail.RowType.DETIL_DOWN) {
					// For any other row type that follows a name line, the rule runs from x=0,
					// across the customer column too, marking the start of a new block.
					drawer.drawLine(thinLineStyle, 0d, y + 0.05, drawer.getLedgerDoubleWidth(), y + 0.05);
				}
			}

			// 行の内容を作成する
			LedgerCellTable cellTable = new LedgerCellTable();
			// DETAIL_UP lines show codes, and DETIL_DOWN lines show the matching names and
			// key-currency amounts.
			if (detail.getRowType() == CustomersLedgerDetail.RowType.DETAIL_UP) {
				// 取引先の表記
				if (detail.getTriCode().equals(triCode)) {
					// The customer code is blanked when it equals the previous row's code.
					// getTriCode() is the receiver here, so it must not be null.
					cellTable.addCell(leftStyle, TORI_WIDTH, "");
				} else {
					cellTable.addCell(leftStyle, TORI_WIDTH, detail.getTriCode());
				}
				if (condition.getItemLevel()) {
					cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemCode());
				} else {
					cellTable.addCell(leftStyle, SUBITEM_WIDTH, detail.getItemCode());
					cellTable.addCell(leftStyle, SUBITEM_WIDTH, detail.getSubItemCode());
				}
				cellTable.addCell(leftStyle, CUR_WIDTH, detail.getCurCode());
				// The row's own currency amounts, using its own decimal point, appear only for the
				// foreign-currency basis. Otherwise six empty cells keep the column count the
				// same.
				if (condition.getForeignCurBase()) {
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceInSum(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn1(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn2(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn3(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn4(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn5(), detail.getDecimalPoint());
				} else {
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
				}

			} else if (detail.getRowType() == CustomersLedgerDetail.RowType.DETIL_DOWN) {
				// 取引先の表記
				if (detail.getTriName().equals(triName)) {
					cellTable.addCell(leftStyle, TORI_WIDTH, "");
				} else {
					cellTable.addCell(leftStyle, TORI_WIDTH, detail.getTriName(), 20);
				}

				if (condition.getItemLevel()) {
					cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName(), 40);
				} else {
					cellTable.addCell(leftStyle, SUBITEM_WIDTH, detail.getItemName(), 20);
					cellTable.addCell(leftStyle, SUBITEM_WIDTH, detail.getSubItemName(), 20);
				}

				cellTable.addCell(leftStyle, CUR_WIDTH, "");
				// Name lines always print key-currency amounts using the key currency's decimal
				// point, and leave the currency cell blank.
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceSum(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance1(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance2(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance3(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance4(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance5(), keyCurrency.getDecimalPoint());

			} else if (detail.getRowType() == CustomersLedgerDetail.RowType.ITEM_SUM) {
				// At item level, item sums are skipped entirely. Skipping also bypasses the y step
				// and the triCode, triName and beforeRowType updates, and the closing rule if this
				// is the last row.
				if (condition.getItemLevel()) {
					continue;
				}
				// 取引先の表記
				if (triCode.equals(detail.getTriCode())) {
					cellTable.addCell(leftStyle, TORI_WIDTH, "");
				} else {
					cellTable.addCell(leftStyle, TORI_WIDTH, detail.getTriCode());
				}

				// This point is reached only when not at item level, yet a single ITEM_WIDTH cell
				// covers the two 3.0 sub-item columns.
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemCode());
				cellTable.addCell(leftStyle, CUR_WIDTH, detail.getCurCode());
				if (condition.getForeignCurBase()) {
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceInSum(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn1(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn2(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn3(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn4(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn5(), detail.getDecimalPoint());
				} else {
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
				}

				// The code line is drawn here and y is advanced. The name line built next is drawn
				// by the shared drawText after the branch.
				drawer.drawText(cellTable, 0d, y);
				y += 0.4d;
				cellTable = new LedgerCellTable();
				// The name is compared with the previous row's name, not with anything on the code
				// line just drawn.
				if (triName.equals(detail.getTriName())) {
					cellTable.addCell(leftStyle, TORI_WIDTH, "");
				} else {
					cellTable.addCell(leftStyle, TORI_WIDTH, detail.getTriName(), 20);
				}
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());
				cellTable.addCell(leftStyle, CUR_WIDTH, "");
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceSum(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance1(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance2(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance3(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance4(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance5(), keyCurrency.getDecimalPoint());
			} else {
				// 取引先の表記
				if (triCode.equals(detail.getTriCode())) {
					cellTable.addCell(leftStyle, TORI_WIDTH, "");
				} else {
					cellTable.addCell(leftStyle, TORI_WIDTH, detail.getTriCode());
				}
				cellTable.addCell(leftStyle, ITEM_WIDTH, "");
				cellTable.addCell(leftStyle, CUR_WIDTH, detail.getCurCode());
				if (condition.getForeignCurBase()) {
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceInSum(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn1(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn2(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn3(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn4(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceIn5(), detail.getDecimalPoint());
				} else {
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
					cellTable.addCell(rightStyle, KIN_WIDTH, "");
				}

				drawer.drawText(cellTable, 0d, y);
				y += 0.4d;
				cellTable = new LedgerCellTable();
				if (triName.equals(detail.getTriName())) {
					cellTable.addCell(leftStyle, TORI_WIDTH, "");
				} else {
					cellTable.addCell(leftStyle, TORI_WIDTH, detail.getTriName(), 20);
				}
				cellTable.addCell(leftStyle, ITEM_WIDTH, "");
				cellTable.addCell(leftStyle, CUR_WIDTH, "");
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalanceSum(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance1(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance2(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance3(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance4(), keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, KIN_WIDTH, detail.getBalance5(), keyCurrency.getDecimalPoint());
			}
			// This single draw call outputs the row in every branch that is not skipped; for
			// two-line rows it outputs the name line.
			drawer.drawText(cellTable, 0d, y);

			y += 0.4d;
			// Saved here for the next iteration's blanking comparisons and separator choice.
			triCode = detail.getTriCode();
			triName = detail.getTriName();
			beforeRowType = detail.getRowType();

			if (i == (list.size() - 1)) {
				// A closing full-width rule goes 0.1 below the y reached after the last row.
				drawer.drawLine(thinLineStyle, 0d, y + 0.1, drawer.getLedgerDoubleWidth(), y + 0.1);
			}
		}

	}
}
