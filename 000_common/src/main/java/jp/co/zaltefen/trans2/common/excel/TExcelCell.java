package jp.co.zaltefen.trans2.common.excel;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.ss.usermodel.CellType;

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

	/** A number (blank when null). */
	public void setValue(BigDecimal value) {
		if (value == null) {
			cell.setCellType(CellType.BLANK);
		} else {
			cell.setCellValue(value.doubleValue());
		}
	}

	public void setValue(int value) {
		cell.setCellValue(value);
	}

	/** A date (blank when null); shown in the cell's own format. */
	public void setValue(Date value) {
		if (value == null) {
			cell.setCellType(CellType.BLANK);
		} else {
			cell.setCellValue(value);
		}
	}
}
