package jp.co.zaltefen.trans2.common.excel;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.CellStyle;

/**
 * A row of a TExcelSheet: cells added left to right, or written by column.
 */
public class TExcelRow {

	/** Sheet */
	protected TExcelSheet sheet;

	/** POI row */
	public HSSFRow row;

	/** Next column to add */
	public int columnNo;

	public TExcelRow(TExcelSheet sheet, HSSFRow row) {
		this.sheet = sheet;
		this.row = row;
		this.columnNo = Math.max(0, row.getLastCellNum());
	}

	private HSSFCell next() {
		return row.createCell(columnNo++);
	}

	public void addCell(String value) {
		HSSFCell c = next();
		if (value != null) {
			c.setCellValue(value);
		}
	}

	public void addCell(String value, CellStyle style) {
		HSSFCell c = next();
		if (value != null) {
			c.setCellValue(value);
		}
		c.setCellStyle(style);
	}

	/**
	 * A text; with decimal places above 0 a text that is a number becomes that number shown with
	 * them (other texts, codes and dates stay as they are).
	 */
	public void addCell(String value, int decimal) {
		if (decimal <= 0) {
			addCell(value);
			return;
		}
		BigDecimal d = null;
		try {
			d = value == null || value.trim().length() == 0 ? null : new BigDecimal(value.replace(",", "").trim());
		} catch (NumberFormatException e) {
			addCell(value);
			return;
		}
		addCell(d, decimal);
	}

	/** An amount as it is. */
	public void addCell(BigDecimal value) {
		addNumberCell(value, sheet.book.getCellStyleManager().getNumberStyle(value == null ? 0 : Math.max(0, value.scale())));
	}

	public void addCell(int value) {
		addCell(BigDecimal.valueOf(value), 0);
	}

	/** An amount with the given decimal places. */
	public void addCell(BigDecimal value, int decimal) {
		HSSFCell c = next();
		c.setCellStyle(sheet.book.getCellStyleManager().getNumberStyle(Math.max(decimal, 0)));
		if (value != null) {
			c.setCellValue(value.setScale(Math.max(decimal, 0), BigDecimal.ROUND_HALF_UP).doubleValue());
		}
	}

	public void addCell(Date value) {
		HSSFCell c = next();
		c.setCellStyle(sheet.book.getCellStyleManager().getDateStyle());
		if (value != null) {
			c.setCellValue(value);
		}
	}

	public void addNumberCell(BigDecimal value, CellStyle style) {
		HSSFCell c = next();
		c.setCellStyle(style);
		if (value != null) {
			c.setCellValue(value.doubleValue());
		}
	}

	public void addEmptyCell() {
		next();
	}

	public void setCellValueWithDefaultStyle(int col, String value) {
		if (value != null) {
			sheet.cell(row.getRowNum(), col).setCellValue(value);
		}
	}

	public void setCellValueWithDefaultStyle(int col, BigDecimal value) {
		if (value != null) {
			sheet.cell(row.getRowNum(), col).setCellValue(value.doubleValue());
		}
	}

	/** Writes a text with the style of a template cell. */
	public void setCellValue(int col, String value, Enum<?> template) {
		setCellValueWithDefaultStyle(col, value);
		setCellStyle(col, template);
	}

	/** Writes an amount with the style of a template cell. */
	public void setCellValue(int col, BigDecimal value, Enum<?> template) {
		setCellValueWithDefaultStyle(col, value);
		setCellStyle(col, template);
	}

	/**
	 * Gives a cell the style of a template cell: column A of the workbook's sheet "template", at the
	 * row of the template constant's ordinal.
	 */
	public void setCellStyle(int col, Enum<?> template) {
		HSSFSheet t = sheet.book.workBook.getSheet("template");
		if (t == null || t.getRow(template.ordinal()) == null || t.getRow(template.ordinal()).getCell(0) == null) {
			return;
		}
		sheet.cell(row.getRowNum(), col).setCellStyle(t.getRow(template.ordinal()).getCell(0).getCellStyle());
	}

	public void setHeight(short height) {
		row.setHeight(height);
	}
}
