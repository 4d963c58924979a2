package jp.co.zaltefen.trans2.common.excel;

import org.apache.poi.hssf.usermodel.HSSFCell;

/**
 * One cell of a sheet.
 */
public class TExcelCell {

	/** POI cell */
	public HSSFCell cell;

	public TExcelCell(HSSFCell cell) {
		this.cell = cell;
	}

	public void setValue(String value) {
		cell.setCellValue(value);
	}
}
