/*
 * Writes a list of internal standard prices to a one-sheet spreadsheet, one row per entry in list
 * order, with seven cells under seven headers; getExcel builds it with createReport, returns the
 * bytes from getBinary and wraps any exception in TException.
 */
package jp.co.zaltefen.trans2.bm.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.internalprice.InternalPrice;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;

/**
 * 社内標準単価Excel
 */
public class InternalPriceExcel extends TExcel {

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public InternalPriceExcel(String lang) {
		super(lang);
	}

	/**
	 * @param list 社内標準単価リスト
	 * @return 社内標準単価 Excel出力 バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(List<InternalPrice> list) throws TException {
		try {
			createReport(list);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excelの生成
	 * @param list
	 */
	public void createReport(List<InternalPrice> list) {

		TExcelSheet sheet = addSheet(getWord("CBM0035"));// 社内標準単価

		// 列の設定
		sheet.addColumn(getWord("CBM0014"), 4000); // 船コード
		sheet.addColumn(getWord("CBM0036"), 10000); // 船名
		sheet.addColumn(getWord("CBM0016"), 5000); // 油種区分
		sheet.addColumn(getWord("CBM0037"), 10000); // 油種名
		sheet.addColumn(getWord("C00665"), 4000); // 通貨
		sheet.addColumn(getWord("CBM0038"), 4000); // 適応開始年月日
		sheet.addColumn(getWord("CBM0010"), 8000); // 社内標準単価

		for (InternalPrice bean : list) {

			TExcelRow row = sheet.addRow();
			row.addCell(bean.getVesselCode());
			row.addCell(bean.getVesselName());
			row.addCell(bean.getOilCode());
			row.addCell(bean.getOilName());
			row.addCell(bean.getCurCode(), 0);
			// The start date is written as its toString text, so a null start date throws, and
			// getExcel reports that as a TException.
			row.addCell(bean.getStrYMD().toString(), 0);
			// The price uses the entry's own getDecKeta value, so each entry can carry its own
			// digit count.
			row.addCell(bean.getInternalPrice(), bean.getDecKeta());

		}

	}

}
