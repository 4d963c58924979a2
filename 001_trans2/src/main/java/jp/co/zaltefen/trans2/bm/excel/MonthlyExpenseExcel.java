/*
 * Produces a one-sheet monthly expense report from a MonthlyExpenseBook: getExcel calls
 * createReport, then returns the bytes from getBinary and wraps any exception in TException. Only
 * detail-type rows from each LedgerSheet are written, each with sixteen cells under sixteen
 * headers. Amounts in the row's own currency use that row's decimal point. The key-currency amount
 * uses a single decimal point taken from the company in the book's search condition.
 */
package jp.co.zaltefen.trans2.bm.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseBook;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseDetail;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;

/**
 * 月間費用Excel
 */
public class MonthlyExpenseExcel extends TExcel {

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public MonthlyExpenseExcel(String lang) {
		super(lang);
	}

	/**
	 * @param book BM月間費用照会 検索結果レポート
	 * @return 月間費用照会 Excel出力 バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(MonthlyExpenseBook book) throws TException {
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excelの生成
	 * @param book
	 */
	public void createReport(MonthlyExpenseBook book) {
		TExcelSheet sheet = addSheet(getWord("CBM0208"));// 月間費用照会

		// 列の設定
		sheet.addColumn(getWord("C00698"), 4200); // 部門コード
		sheet.addColumn(getWord("C00723"), 8000); // 部門名
		sheet.addColumn(getWord("CBM0014"), 4200); // 船コード
		sheet.addColumn(getWord("CBM0046"), 8000); // 船名
		sheet.addColumn(getWord("CBM0017"), 4200); // 油種
		sheet.addColumn(getWord("CBM0047"), 8000); // 油種名称
		sheet.addColumn(getWord("CBM0190"), 8000); // 前月/末補油数量
		sheet.addColumn(getWord("CBM0191"), 8000); // 当月補油数量
		sheet.addColumn(getWord("CBM0048"), 8000); // 純在庫数量
		sheet.addColumn(getWord("CBM0049"), 8000); // 当月末補油数量
		sheet.addColumn(getWord("CBM0050"), 8000); // 消費数量
		sheet.addColumn(getWord("C00371"), 4200); // 通貨
		sheet.addColumn(getWord("CBM0051"), 4200); // 仮単価
		sheet.addColumn(getWord("CBM0206"), 8000); // 振替燃料費
		sheet.addColumn(getWord("C11316"), 4200); // 為替
		sheet.addColumn(getWord("CBM0211"), 8000); // 振替燃料費(基軸通貨)

		// This is read once before the loop because it is the same for every row; it comes from
		// the key currency of the company in the condition.
		int keyDecimal = book.getCondition().getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

		for (LedgerSheet wsheet : book.getSheet()) {

			for (int i = 0; i < wsheet.getDetail().size(); i++) {
				MonthlyExpenseDetail detail = (MonthlyExpenseDetail) wsheet.getDetail().get(i);

				if (detail.getRowType() == MonthlyExpenseDetail.RowType.detail) {
					// detailのみ出力

					TExcelRow row = sheet.addRow();

					// This per-row value is used for the provisional price and the transfer fuel
					// expense, which belong to the row's own currency code.
					int decimal = detail.getDecimalPoint();///小数部桁数

					row.addCell(detail.getDepartmentCode());
					row.addCell(detail.getDepartmentName());
					row.addCell(detail.getVesselCode());
					row.addCell(detail.getVesselName());
					row.addCell(detail.getOilTypeKbn());
					row.addCell(detail.getOilTypeName());

					// When the oil type code is null or empty, the five quantity cells are still
					// added as blanks, so the currency and later cells stay under their headers.
					if (Util.isNullOrEmpty(detail.getOilTypeKbn())) {
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
					} else {
						row.addCell(detail.getLastSupply(), 3);
						row.addCell(detail.getTouSupply(), 3);
						row.addCell(detail.getInventoryOil(), 3);
						row.addCell(detail.getEndMonthOil(), 3);
						row.addCell(detail.getConsumption(), 3);
					}
					row.addCell(detail.getCurrencyCode(), 0);
					row.addCell(detail.getProvisionalPrice(), decimal);
					row.addCell(detail.getTransferFuelExpense(), decimal);
					// The exchange rate is always passed 2, whatever the currencies of the row.
					row.addCell(detail.getRate(), 2);
					row.addCell(detail.getTransferFuelExpenseKey(), keyDecimal);

				}

			}

		}

	}

}
