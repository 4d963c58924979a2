/*
 * Exports a list of cash-flow items to a one-sheet Excel workbook and returns it as bytes. Twelve
 * column headers are declared first, then each item adds one row of twelve cells in the same
 * order. Five boolean properties are written as one of two localized words instead of true or
 * false.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;

/**
 * Excel出力クラス
 */
public class CashFlowItemExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param language
	 */
	public CashFlowItemExcel(String language) {
		super(language);
	}

	/**
	 * ExcelデータのGetter
	 * 
	 * @param resultList 検索結果
	 * @return Excelデータ
	 * @throws TException
	 */
	public byte[] getExcel(List<CashFlowItem> resultList) throws TException {
		try {
			// The sheet is filled before getBinary serializes it; any exception is rethrown
			// wrapped in TException.
			createReport(resultList);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * ExcelデータCreator
	 * 
	 * @param resultList 検索結果
	 */
	public void createReport(List<CashFlowItem> resultList) {

		TExcelSheet sheet = addSheet(getWord("C10940"));

		// The twelve headers are matched by position: five plain values, two flag words, two
		// reason values and three flag words per row.
		sheet.addColumn(getWord("C00627"), 8400);
		sheet.addColumn(getWord("C00628"), 12600);
		sheet.addColumn(getWord("C00629"), 8400);
		sheet.addColumn(getWord("C00572"), 4200);
		sheet.addColumn(getWord("C00700"), 8400);
		sheet.addColumn(getWord("C01300"), 4200);
		sheet.addColumn(getWord("C01140"), 4200);
		sheet.addColumn(getWord("C00825"), 8400);
		sheet.addColumn(getWord("C10941"), 8400);
		sheet.addColumn(getWord("C01148"), 4200);
		sheet.addColumn(getWord("C01206"), 6300);
		sheet.addColumn(getWord("C01064"), 8400);

		// An empty list produces a sheet holding only the header row.
		for (CashFlowItem bean : resultList) {

			TExcelRow newRow = sheet.addRow();

			// Excelにデータ設定
			newRow.addCell(bean.getCflCode());
			newRow.addCell(bean.getCflName());
			newRow.addCell(bean.getCflNameS());
			newRow.addCell(bean.getItemCode());
			newRow.addCell(bean.getItemName());

			// Each flag branch adds exactly one cell whichever way it goes, which keeps the
			// following cells under their headers.
			if (bean.isNet()) {
				newRow.addCell(getWord("C01161"));
			} else {
				newRow.addCell(getWord("C01218"));
			}

			if (bean.isAdd()) {
				newRow.addCell(getWord("C01005")); // 加算
			} else {
				newRow.addCell(getWord("C01063")); // 減算
			}

			newRow.addCell(bean.getIncDecReasonCode());
			newRow.addCell(bean.getIncDecReasonName());

			if (bean.isInput()) {
				newRow.addCell(getWord("C01275"));
			} else {
				newRow.addCell(getWord("C00255"));
			}

			if (bean.isNormalProfit()) {
				newRow.addCell(getWord("C00372")); // 正
			} else {
				newRow.addCell(getWord("C01205")); // 負
			}

			if (bean.isNormalBalance()) {
				newRow.addCell(getWord("C00372")); // 正
			} else {
				newRow.addCell(getWord("C01065")); // 負
			}
		}
	}
}
