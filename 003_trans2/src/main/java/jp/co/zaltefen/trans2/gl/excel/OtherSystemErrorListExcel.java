/*
 * Produces a one-sheet workbook listing other-system import errors, with one row per ErrorContent
 * holding system type name, data type, slip number, row number and error text. getExcel calls
 * createReport to build the sheet, then returns the serialised workbook and rewraps any exception
 * in TException.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.model.othersystem.TErroneousOtherSystemDataException;

/**
 * 外部システム仕訳 エラーリスト出力
 */
public class OtherSystemErrorListExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public OtherSystemErrorListExcel(String lang) {
		super(lang);
	}

	/**
	 * @param list
	 * @return excel
	 * @throws TException
	 */
	public byte[] getExcel(List<TErroneousOtherSystemDataException.ErrorContent> list) throws TException {

		try {

			createReport(list);

			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @param list
	 */
	public void createReport(List<TErroneousOtherSystemDataException.ErrorContent> list) {
		// シート追加
		TExcelSheet sheet = addSheet(getWord("C11055"));

		// Captions come from word codes and widths are given as products; the error text column is
		// the widest at 125 * 195.
		sheet.addColumn(getWord("C00217"), 40 * 210); // システム区分名
		sheet.addColumn(getWord("C00567"), 30 * 200); // データ種別
		sheet.addColumn(getWord("C00605"), 20 * 210); // 伝票番号
		sheet.addColumn(getWord("C01588"), 2210); // 行番号
		sheet.addColumn(getWord("C01589"), 125 * 195); // エラー内容

		// Cells are added in the same order as the columns above, so the two sequences must stay
		// aligned; an empty list gives a sheet with no data rows.
		for (TErroneousOtherSystemDataException.ErrorContent ec : list) {
			TExcelRow newRow = sheet.addRow();
			newRow.addCell(ec.getSystemTypeName());
			newRow.addCell(ec.getDataType());
			newRow.addCell(ec.getSlipNo());
			newRow.addCell(ec.getRowNo());
			newRow.addCell(ec.getError());
		}

	}
}
