/*
 * Builds a sheet of scheduled receivable collections per customer and can return the workbook as
 * bytes. Month column labels are derived from the condition's slip date. Each detailLower row
 * emits one row of 23 cells. The preceding row supplies the customer code, the currency and the
 * in-currency previous bill, six monthly amounts, the later amount and the total. The lower row
 * supplies the customer name and the same figures in the key currency.
 */
package jp.co.zaltefen.trans2.ar.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 未収金一覧表EXCEL出力クラス
 */
public class AccountReceivableMonthlyScheduleExcel extends TExcel {

	/**
	 * コンストラクタ.
	 * 
	 * @param lang
	 */
	public AccountReceivableMonthlyScheduleExcel(String lang) {
		// The language string is forwarded to TExcel unchanged.
		super(lang);
	}

	/**
	 * 売掛金入金予定一覧EXCEL生成
	 * 
	 * @param scheduleBook
	 * @return binary
	 * @throws TException
	 */
	public byte[] getExcel(AccountReceivableMonthlyScheduleBook scheduleBook) throws TException {

		// The report is filled before serialisation, and any exception is converted to TException.
		try {
			createReport(scheduleBook);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 売掛金入金予定一覧EXCEL生成
	 * 
	 * @param scheduleBook
	 * @throws TException
	 */
	public void createReport(AccountReceivableMonthlyScheduleBook scheduleBook) throws TException {

		// 条件情報取得
		AccountReceivableMonthlyScheduleGetterCondition condition = scheduleBook.getCondition();

		// The sheet has 6 leading columns, then 8 in-currency schedule columns (six months, later,
		// total), then 9 key-currency columns (converted amount, six months, later, total), for 23
		// in all.
		TExcelSheet sheet = addSheet(getWord("C02509"));// 未収金一覧表(月別)

		// 部門コード
		sheet.addColumn(getWord("C00698"), 3 * 1400);// "部門コード"

		// 部門名称
		sheet.addColumn(getWord("C00723"), 6 * 1400);// "部門名称"
		// 取引先コード
		sheet.addColumn(getWord("C00786"), 3 * 1400);// "取引先コード"
		// 取引先名
		sheet.addColumn(getWord("C00830"), 6 * 1400);// "取引先名"
		// 通貨コード
		sheet.addColumn(getWord("C00371"), 3 * 1200); //"通貨"

		// 前回請求額
		sheet.addColumn(getWord("C11292"), 5 * 1200); //"前回請求額"

		// Labels start one month after the slip date. For a slip date in November, addMonth with 1
		// through 6 lands in December through May, and each label is that month's number followed
		// by the scheduled-collection word.
		for (int month = 1; month <= 6; month++) {

			String now = Integer.toString(DateUtil.getMonth(DateUtil.addMonth(condition.getSlipDate(), month)));

			sheet.addColumn(now + getWord("C11293"), 5 * 1200); // ○月 + 入金予定
		}

		// 以降
		sheet.addColumn(getWord("C11294"), 5 * 1200); //"以降"

		// 合計
		sheet.addColumn(getWord("C11295"), 5 * 1200); //"合計"

		// 基軸換算額
		sheet.addColumn(getWord("C02510"), 5 * 1200); //"基軸換算額"

		// The key-currency month labels repeat the same six month numbers with a different suffix,
		// so both blocks cover the same months.
		for (int month = 1; month <= 6; month++) {

			String now = Integer.toString(DateUtil.getMonth(DateUtil.addMonth(condition.getSlipDate(), month)));

			sheet.addColumn(now + getWord("C90002"), 5 * 1200); // ○月 + 基軸
		}

		// 以降基軸
		sheet.addColumn(getWord("C02511"), 5 * 1200); //"以降"

		// 合計
		sheet.addColumn(getWord("C00165"), 5 * 1200); //"合計"

		// 基軸通貨
		Currency keyccurrency = condition.getCompany().getAccountConfig().getKeyCurrency();

		// シート
		for (LedgerSheet sheetData : scheduleBook.getSheet()) {

			// The header is used only for the department code and name on each row.
			AccountReceivableMonthlyScheduleHeader header = (AccountReceivableMonthlyScheduleHeader) sheetData
				.getHeader();

			// 明細
			for (int j = 0; j < sheetData.getDetail().size(); j++) {
				// Indexed access lets the previous row be read as the partner of a detailLower
				// row.
				AccountReceivableMonthlyScheduleDetail lbean = (AccountReceivableMonthlyScheduleDetail) sheetData
					.getDetail().get(j);

				// 管理項目
				if (AccountReceivableMonthlyScheduleDetail.RowType.detailLower == lbean.getRowType()) {
					// A detailLower row is taken to follow its upper row. A lower row at index 0
					// would make get(-1) throw.
					AccountReceivableMonthlyScheduleDetail ubean = (AccountReceivableMonthlyScheduleDetail) sheetData
						.getDetail().get(j - 1);

					// The customer code comes from the upper row and the customer name from the
					// lower row.
					TExcelRow row = sheet.addRow();
					// 部門コード
					row.addCell(header.getDepartmentCode());
					// 部門名称
					row.addCell(header.getDepartmentName());
					// 取引先コード
					row.addCell(ubean.getCustomerCode());
					// 取引先名
					row.addCell(lbean.getCustomerName());

					// 通貨コード
					row.addCell(
						FormatUtil.currencyFormat(keyccurrency.getCode(), ubean.getCurrencyCode()),
						0);

					// 前回請求額
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(
							keyccurrency.getCode(),
							ubean.getCurrencyCode(),
							ubean.getComingAmount()),
						ubean.getDecimalPoint());

					// 入金予定
					for (int month = 0; month < 6; month++) {

						// getAmountAt(0) through getAmountAt(5) fill the six month columns in
						// order, so index 0 sits under the label for slip date plus one month.
						// Each amount goes through FormatUtil with the key and row currency codes.
						row.addCell(
							FormatUtil.foreingAmountDecimalFormat(
								keyccurrency.getCode(),
								ubean.getCurrencyCode(),
								ubean.getAmountAt(month)),
							ubean.getDecimalPoint());
					}

					// 以降
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(
							keyccurrency.getCode(),
							ubean.getCurrencyCode(),
							ubean.getSubsequentAmount()),
						ubean.getDecimalPoint());

					// 合計
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(keyccurrency.getCode(), ubean.getCurrencyCode(), ubean
							.getSum()),
						ubean.getDecimalPoint());

					// 基軸前回請求額
					row.addCell(lbean.getComingAmount(), lbean.getDecimalPoint());

					// 基軸入金予定
					for (int month = 0; month < 6; month++) {

						// Key-currency amounts here take the lower row's own decimal point, not
						// the company key currency's. The six indexes line up with the same month
						// labels as the in-currency block.
						row.addCell(lbean.getAmountAt(month), lbean.getDecimalPoint());
					}
					// 基軸以降
					row.addCell(lbean.getSubsequentAmount(), lbean.getDecimalPoint());

					// 基軸合計
					row.addCell(lbean.getSum(), lbean.getDecimalPoint());

				}
			}
		}
	}
}
