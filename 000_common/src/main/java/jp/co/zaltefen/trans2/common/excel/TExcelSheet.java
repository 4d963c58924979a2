package jp.co.zaltefen.trans2.common.excel;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.util.CellReference;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * A sheet of a TExcel: header columns (row 0) and rows added below, or cells read and written by
 * position (row, column from 0).
 */
public class TExcelSheet {

	/** Workbook of the sheet */
	public TExcel book;

	/** POI sheet */
	public HSSFSheet sheet;

	/** Next row to add */
	protected int rowNo;

	/** Header row */
	protected TExcelRow headerRow;

	/** A sheet of the workbook whose POI sheet the caller sets (field sheet) before use. */
	public TExcelSheet(TExcel book) {
		this.book = book;
	}

	public TExcelSheet(TExcel book, HSSFSheet sheet) {
		this.book = book;
		this.sheet = sheet;
		this.rowNo = sheet == null || sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1;
	}

	/** Adds a header column with its title and width (1/256 character). */
	public void addColumn(String title, int width) {
		if (headerRow == null) {
			headerRow = rowNo == 0 ? addRow() : getRow(0);
		}
		sheet.setColumnWidth(headerRow.columnNo, width);
		headerRow.addCell(title, book.getCellStyleManager().getHeaderStyle());
	}

	/** Adds a row below the last one. */
	public TExcelRow addRow() {
		return new TExcelRow(this, row(rowNo++));
	}

	/** The row at an index (created when missing); rows added later go below it. */
	public TExcelRow getRow(int index) {
		rowNo = Math.max(rowNo, index + 1);
		return new TExcelRow(this, row(index));
	}

	public void setRowNo(int rowNo) {
		this.rowNo = rowNo;
	}

	public int getRowCount() {
		return sheet.getPhysicalNumberOfRows();
	}

	public int getLastRowNum() {
		return sheet.getLastRowNum();
	}

	public void setColumnWidth(int column, int width) {
		sheet.setColumnWidth(column, width);
	}

	/** Merges the cells from (firstRow, firstCol) to (lastRow, lastCol), corners in that order as the callers pass them */
	public void addMergedRegion(int firstRow, int firstCol, int lastRow, int lastCol) {
		sheet.addMergedRegion(new CellRangeAddress(firstRow, lastRow, firstCol, lastCol));
	}

	public void setZoom(int numerator, int denominator) {
		sheet.setZoom(numerator, denominator);
	}

	public void setSelected(boolean selected) {
		sheet.setSelected(selected);
	}

	public void setCellStyle(int row, int col, CellStyle style) {
		cell(row, col).setCellStyle(style);
	}

	/** The style of a cell (to give other cells). */
	public TCellStyle getTCellStyle(int col, int row) {
		return new TCellStyle(cell(row, col).getCellStyle());
	}

	/** Writes a text with a style. */
	public void setValue(int col, int row, String value, TCellStyle style) {
		HSSFCell c = cell(row, col);
		c.setCellValue(value);
		if (style != null) {
			c.setCellStyle(style.getStyle());
		}
	}

	/** Writes an amount rounded to the decimal places, with a style. */
	public void setValue(int col, int row, BigDecimal value, int decimal, TCellStyle style) {
		HSSFCell c = cell(row, col);
		if (value != null) {
			c.setCellValue(value.setScale(decimal, BigDecimal.ROUND_HALF_UP).doubleValue());
		}
		if (style != null) {
			c.setCellStyle(style.getStyle());
		}
	}

	public TExcelCell getExcelCell(int row, int col) {
		return new TExcelCell(cell(row, col));
	}

	public HSSFCell getCell(int row, int col) {
		return cell(row, col);
	}

	/** The value of a cell: text, number (BigDecimal), date or boolean; null when blank. */
	public Object getValue(int row, int col) {
		HSSFRow r = sheet.getRow(row);
		HSSFCell c = r == null ? null : r.getCell(col);
		if (c == null) {
			return null;
		}
		int type = c.getCellType() == Cell.CELL_TYPE_FORMULA ? c.getCachedFormulaResultType() : c.getCellType();
		switch (type) {
		case Cell.CELL_TYPE_STRING:
			return c.getStringCellValue();
		case Cell.CELL_TYPE_NUMERIC:
			if (DateUtil.isCellDateFormatted(c)) {
				return c.getDateCellValue();
			}
			return BigDecimal.valueOf(c.getNumericCellValue());
		case Cell.CELL_TYPE_BOOLEAN:
			return Boolean.valueOf(c.getBooleanCellValue());
		default:
			return null;
		}
	}

	/** A cell as text (numbers without a trailing .0); "" when blank, as SC0010's take-in reads it. */
	public String getString(int row, int col) {
		Object v = getValue(row, col);
		if (v instanceof BigDecimal) {
			return ((BigDecimal) v).stripTrailingZeros().toPlainString();
		}
		return v == null ? "" : v.toString();
	}

	public BigDecimal getDecimal(int row, int col) {
		Object v = getValue(row, col);
		if (v instanceof BigDecimal) {
			return (BigDecimal) v;
		}
		String s = v == null ? null : v.toString().replace(",", "").trim();
		return s == null || s.length() == 0 ? null : new BigDecimal(s);
	}

	public Date getDate(int row, int col) {
		HSSFRow r = sheet.getRow(row);
		HSSFCell c = r == null ? null : r.getCell(col);
		if (c == null || c.getCellType() == Cell.CELL_TYPE_BLANK) {
			return null;
		}
		return c.getDateCellValue();
	}

	/** "A1" style name of a cell (row, column from 0). */
	public static String toExcelNo(int row, int col) {
		return new CellReference(row, col).formatAsString();
	}

	/** Row and column (from 0) of an "A1" style name. */
	public static int[] indexOfCell(String name) {
		CellReference ref = new CellReference(name);
		return new int[] { ref.getRow(), ref.getCol() };
	}

	HSSFRow row(int index) {
		HSSFRow r = sheet.getRow(index);
		return r == null ? sheet.createRow(index) : r;
	}

	HSSFCell cell(int row, int col) {
		HSSFRow r = row(row);
		HSSFCell c = r.getCell(col);
		return c == null ? r.createCell(col) : c;
	}
}
