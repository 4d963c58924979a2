/*
 * Renders customers ledger books into worksheets of the workbook inherited from TExcel and returns
 * the result as bytes. getExcel handles the summary book first, then the detail book, and produces
 * the binary only after both. createReport sets up the header columns, which depend on the detail
 * flag and on the condition's sub-item and foreign-currency options. It then walks each ledger
 * sheet's detail rows, merging each upper/lower detail pair into one spreadsheet row and writing
 * total rows on their own. Each row branch must write its cells in the same order as the columns
 * built above, or values land under the wrong headings.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerBook;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerCondition;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 取引先元帳Excel
 */
public class CustomersLedgerExcel extends TExcel {

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public CustomersLedgerExcel(String lang) {
		super(lang);
	}

	/**
	 * 取引先元帳EXCELを作成して返す
	 * 
	 * @param bookDtl
	 * @param bookSum
	 * @return バイナリ
	 * @throws TException
	 */
	public byte[] getExcel(CustomersLedgerBook bookDtl, CustomersLedgerBook bookSum) throws TException {
		try {
			// A null or empty book adds no sheet, so if both books are empty the binary is
			// produced with no sheets added here.
			if (bookSum != null && !bookSum.isEmpty()) {
				// 明細行以外
				createReport(bookSum, false);
			}

			if (bookDtl != null && !bookDtl.isEmpty()) {
				// 明細行
				createReport(bookDtl, true);
			}

			// バイナリ作成
			return getBinary();

		} catch (Exception ex) {
			// Any failure while building or serializing is rethrown wrapped in TException,
			// including runtime exceptions from unexpected row data.
			throw new TException(ex);
		}
	}

	/**
	 * シートを作成する
	 * 
	 * @param book
	 * @param isDetail
	 * @throws TException
	 */
	public void createReport(CustomersLedgerBook book, boolean isDetail) throws TException {

		CustomersLedgerCondition condition = book.getCondition();

		TExcelSheet sheet = null;

		if (isDetail) {
			// シート作成
			sheet = addSheet(getWord("C11707"));
		} else {
			// シート作成
			sheet = addSheet(getWord("C11708"));
		}

		// 列の設定
		sheet.addColumn(getWord("C00698"), 4200);
		sheet.addColumn(getWord("C00723"), 8400);
		sheet.addColumn(getWord("C00786"), 4200);
		sheet.addColumn(getWord("C00830"), 8400);
		sheet.addColumn(getWord("C00572"), 4200);
		sheet.addColumn(getWord("C00700"), 8400);

		// Two extra columns go before the currency column. Every row branch tests the same flag,
		// so cell positions stay aligned with these headings.
		if (condition.getSubItemLevel()) {
			sheet.addColumn(getWord("C00602"), 4200);
			sheet.addColumn(getWord("C00701"), 8400);
		}

		sheet.addColumn(getWord("C00371"), 3600);

		// The detail layout adds 16 columns, and both row branches below write exactly 16 cells
		// after the currency cell.
		if (isDetail) {
			sheet.addColumn(getWord("C00599"), 4000);
			sheet.addColumn(getWord("C00605"), 4500);
			sheet.addColumn(getWord("C02842"), 4000);
			sheet.addColumn(getWord("C00571"), 4200);
			sheet.addColumn(getWord("C10538"), 8400);
	
			sheet.addColumn(getWord("C10897"), 5000);
			sheet.addColumn(getWord("C10963"), 8400);
	
			sheet.addColumn(getWord("C01814"), 4200);
			sheet.addColumn(getWord("C01815"), 4200);
			sheet.addColumn(getWord("C11709"), 4200);
			sheet.addColumn(getWord("C00080"), 4200);
			sheet.addColumn(getWord("C00068"), 4200);
			sheet.addColumn(getWord("C11710"), 4200);
			sheet.addColumn(getWord("C00119"), 8400);
			sheet.addColumn(getWord("C01178"), 4500);
			sheet.addColumn(getWord("C01069"), 3000);
		} else {
			// Each period start is the first day of the month lying sumN months before the slip
			// date's month. For example, with sum1 = 1 and M as the slip date's month, range 1
			// runs from the first day of M-1 to the last day of M.
			Date sum1 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum1()));
			Date sum2 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum2()));
			Date sum3 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum3()));
			Date sum4 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum4()));
			String dateStr1 = DateUtil.toYMDString(sum1) + "-" + DateUtil.toYMDString(DateUtil.getLastDate(condition.getSlipDate()));
			// Each later range ends on the last day of the month before the previous range's
			// start. With sum1 = 1 and sum2 = 3, range 2 covers months M-3 through M-2, so
			// increasing sum values give contiguous ranges.
			String dateStr2 = DateUtil.toYMDString(sum2) + "-" + DateUtil.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(sum1, -1)));
			String dateStr3 = DateUtil.toYMDString(sum3) + "-" + DateUtil.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(sum2, -1)));
			String dateStr4 = DateUtil.toYMDString(sum4) + "-" + DateUtil.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(sum3, -1)));
			// The fifth heading starts at the same date as the fourth and ends with a looked-up
			// word instead of an end date.
			String dateStr5 = DateUtil.toYMDString(sum4) + "-" + getWord("C10176");

			// These six foreign-amount headings appear only when the option is on. Rows test the
			// same flag, so the six matching cells are written exactly when these headings exist.
			if (condition.getForeignCurBase()) {
				sheet.addColumn(getWord("C01811"), 7000);

				sheet.addColumn(dateStr1 + getWord("C11711"), 7000);
				sheet.addColumn(dateStr2 + getWord("C11711"), 7000);
				sheet.addColumn(dateStr3 + getWord("C11711"), 7000);
				sheet.addColumn(dateStr4 + getWord("C11711"), 7000);
				sheet.addColumn(dateStr5 + getWord("C11711"), 7000);
			}

			// This adds the key-currency balance total followed by five period columns, matching
			// getBalanceSum and getBalance1 to getBalance5 written per row.
			sheet.addColumn(getWord("C01810"), 6000);

			sheet.addColumn(dateStr1, 6000);
			sheet.addColumn(dateStr2, 6000);
			sheet.addColumn(dateStr3, 6000);
			sheet.addColumn(dateStr4, 6000);
			sheet.addColumn(dateStr5, 6000);
		}

		// The key currency supplies the code passed to the foreign-amount formatter and the
		// decimal places of every key-currency amount cell.
		Currency kcur = condition.getCompany().getAccountConfig().getKeyCurrency();

		for (LedgerSheet bookSheet : book.getSheet()) {
			CustomersLedgerHeader header = (CustomersLedgerHeader)bookSheet.getHeader();

			// The current row, the remembered pair and the previous row type are reset for each
			// ledger sheet. A lower detail row therefore needs its upper row earlier in the same
			// sheet, and a pair never spans two sheets.
			TExcelRow row = null;
			CustomersLedgerDetail temp = null;
			CustomersLedgerDetail temp2 = null;
			RowType befRowType = null;

			for (int i = 0; i < bookSheet.getDetail().size(); i++) {
				// 明細資料取得
				List<LedgerSheetDetail> detail = bookSheet.getDetail();
				// 明細資料
				CustomersLedgerDetail row_ = (CustomersLedgerDetail)detail.get(i);

				// An upper detail row only opens a new spreadsheet row and is remembered. No cells
				// are written, and befRowType is left unchanged because continue skips the end of
				// the loop.
				if (row_.getRowType() == RowType.DETAIL_UP) {
					row = sheet.addRow();
					temp = row_;
					continue;
				} else if (row_.getRowType() == RowType.DETIL_DOWN) {
					// A lower detail row adds no row of its own; it fills the row opened by the
					// preceding upper row.
					temp2 = row_;
				}

				// Item and customer totals each get a fresh row, while any other row type appends
				// its cells to the current row.
				if (row_.getRowType() == RowType.ITEM_SUM || row_.getRowType() == RowType.TRI_SUM) {
					row = sheet.addRow();
				}

				// Department code and name come from the sheet header, so every row of one ledger
				// sheet repeats them.
				row.addCell(Util.avoidNull(header.getDepartmentCode()));
				row.addCell(Util.avoidNull(header.getDepartmentName()));

				// For a merged pair, codes, currency, slip data and foreign amounts come from the
				// upper row. Names, pay/deposit date, the other item and the key-currency amounts
				// come from the lower row.
				if (row_.getRowType() == RowType.DETIL_DOWN) {
					row.addCell(Util.avoidNull(temp.getTriCode()));
					row.addCell(Util.avoidNull(temp2.getTriName()));

					row.addCell(Util.avoidNull(temp.getItemCode()));
					row.addCell(Util.avoidNull(temp2.getItemName()));

					if (condition.getSubItemLevel()) {
						row.addCell(Util.avoidNull(temp.getSubItemCode()));
						row.addCell(Util.avoidNull(temp2.getSubItemName()));
					}

					row.addCell(Util.avoidNull(temp.getCurCode()), 0);

					if (isDetail) {
						// 明細
						row.addCell(DateUtil.toYMDString(temp.getSlipDate()), 0);
						row.addCell(Util.avoidNull(temp.getSlipNo()));
						row.addCell(DateUtil.toYMDString(temp2.getPayDepositDate()), 0);
						row.addCell(Util.avoidNull(temp.getAtDepartmentCode()));
						row.addCell(Util.avoidNull(temp.getAtDepartmentName()));
						row.addCell(Util.avoidNull(temp2.getOtherItemCode()));
						row.addCell(Util.avoidNull(temp2.getOtherItemName()));
						// Foreign amounts are formatted using the key-currency code and the upper
						// row's currency, then written with that row's decimal places.
						row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
							temp.getCurCode(),
							temp.getDebitForeignAmount()), temp.getDecimalPoint());
						row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
							temp.getCurCode(),
							temp.getCreditForeignAmount()), temp.getDecimalPoint());
						row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
							temp.getCurCode(),
							temp.getBalanceInSum()), temp.getDecimalPoint());
						// Key-currency amounts use the key currency's decimal places rather than
						// the row's own.
						row.addCell(temp2.getDebitAmount(), kcur.getDecimalPoint());
						row.addCell(temp2.getCreditAmount(), kcur.getDecimalPoint());
						row.addCell(temp2.getBalanceSum(), kcur.getDecimalPoint());
						row.addCell(Util.avoidNull(temp.getRemark()));
						row.addCell(Util.avoidNull(temp.getSeiSlipNo()));
						row.addCell(Util.avoidNull(getWord(SlipState.getSlipStateName(temp.getSlipState()))), 0);
					} else {
						// 明細外
						if (condition.getForeignCurBase()) {
							// The foreign balances are written as the total followed by the five
							// period balances, in the same order as the foreign headings.
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								temp.getCurCode(),
								temp.getBalanceInSum()), temp.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								temp.getCurCode(),
								temp.getBalanceIn1()), temp.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								temp.getCurCode(),
								temp.getBalanceIn2()), temp.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								temp.getCurCode(),
								temp.getBalanceIn3()), temp.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								temp.getCurCode(),
								temp.getBalanceIn4()), temp.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								temp.getCurCode(),
								temp.getBalanceIn5()), temp.getDecimalPoint());
						}

						row.addCell(temp2.getBalanceSum(), kcur.getDecimalPoint());
						row.addCell(temp2.getBalance1(), kcur.getDecimalPoint());
						row.addCell(temp2.getBalance2(), kcur.getDecimalPoint());
						row.addCell(temp2.getBalance3(), kcur.getDecimalPoint());
						row.addCell(temp2.getBalance4(), kcur.getDecimalPoint());
						row.addCell(temp2.getBalance5(), kcur.getDecimalPoint());
					}

				} else {
					// セルに出力
					row.addCell(Util.avoidNull(row_.getTriCode()));
					row.addCell(Util.avoidNull(row_.getTriName()));

					// Total rows take codes and names from themselves, with no pairing involved.
					row.addCell(Util.avoidNull(row_.getItemCode()));
					row.addCell(Util.avoidNull(row_.getItemName()));

					if (condition.getSubItemLevel()) {
						row.addCell(Util.avoidNull(row_.getSubItemCode()));
						row.addCell(Util.avoidNull(row_.getSubItemName()));
					}

					row.addCell(Util.avoidNull(row_.getCurCode()), 0);

					if (isDetail) {
						// 明細
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
							row_.getCurCode(),
							row_.getDebitForeignAmount()), row_.getDecimalPoint());
						row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
							row_.getCurCode(),
							row_.getCreditForeignAmount()), row_.getDecimalPoint());
						row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
							row_.getCurCode(),
							row_.getBalanceInSum()), row_.getDecimalPoint());
						row.addCell(row_.getDebitAmount(), kcur.getDecimalPoint());
						row.addCell(row_.getCreditAmount(), kcur.getDecimalPoint());
						row.addCell(row_.getBalanceSum(), kcur.getDecimalPoint());

						// The label goes into the remark column and is shown once per run of the
						// same row type. For example, with two consecutive ITEM_SUM rows, the
						// first gets the C01899 word and the second gets a blank because
						// befRowType still holds ITEM_SUM. Any other type reaching here gets the
						// C02504 word.
						if (row_.getRowType() == RowType.ITEM_SUM) {

							if (row_.getRowType() == befRowType) {
								row.addCell("");
							} else {
								row.addCell(getWord("C01899"));
							}

						} else {
							if (row_.getRowType() == befRowType) {
								row.addCell("");
							} else {
								row.addCell(getWord("C02504"));
							}

						}

						// Two blanks fill the last two detail columns, the second slip number and
						// slip state.
						row.addCell("");
						row.addCell("");
					} else {
						// 明細外
						if (condition.getForeignCurBase()) {
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								row_.getCurCode(),
								row_.getBalanceInSum()), row_.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								row_.getCurCode(),
								row_.getBalanceIn1()), row_.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								row_.getCurCode(),
								row_.getBalanceIn2()), row_.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								row_.getCurCode(),
								row_.getBalanceIn3()), row_.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								row_.getCurCode(),
								row_.getBalanceIn4()), row_.getDecimalPoint());
							row.addCell(FormatUtil.foreingAmountDecimalFormat(kcur.getCode(),
								row_.getCurCode(),
								row_.getBalanceIn5()), row_.getDecimalPoint());
						}
						row.addCell(row_.getBalanceSum(), kcur.getDecimalPoint());
						row.addCell(row_.getBalance1(), kcur.getDecimalPoint());
						row.addCell(row_.getBalance2(), kcur.getDecimalPoint());
						row.addCell(row_.getBalance3(), kcur.getDecimalPoint());
						row.addCell(row_.getBalance4(), kcur.getDecimalPoint());
						row.addCell(row_.getBalance5(), kcur.getDecimalPoint());
					}
				}

				// This records the row type for the label check. After an upper/lower pair it
				// holds DETIL_DOWN, so the next total row always shows its label.
				befRowType = row_.getRowType();
			}
		}
	}

}
