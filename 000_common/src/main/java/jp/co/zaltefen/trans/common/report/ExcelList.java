/*
 * Builds an .xls workbook in memory with POI HSSF: subclasses add sheets, create rows and write
 * cells through the protected helpers, then take the bytes from getBinary. Shared cell styles are
 * created on first use and reused by every cell of the workbook, with number styles cached per
 * decimal count. The print-repeat setting is stored and applied to the current sheet when set and
 * to each sheet added afterwards, so it may be set before or after addSheet. Words are looked up
 * in the language given to the constructor.
 */
package jp.co.zaltefen.trans.common.report;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.util.CellRangeAddress;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Base of the older Excel lists: an .xls workbook (POI HSSF) filled row by row with plain, header,
 * centred, right-aligned and date cells.
 */
public class ExcelList {

	/** Language */
	protected String lang;

	/** Workbook */
	protected HSSFWorkbook workBook = new HSSFWorkbook();

	/** Sheet being filled */
	protected HSSFSheet currentSheet;

	/**
	 * Null until first needed; each is then created once and shared by all cells of its kind.
	 */
	private HSSFCellStyle headerStyle, centerStyle, rightStyle, dateStyle;

	/** Number styles by decimal places */
	private Map<Integer, HSSFCellStyle> numberStyles = new HashMap<Integer, HSSFCellStyle>();

	public ExcelList(String lang) {
		this.lang = lang;
	}

	/** Rows and columns repeated on printed pages ({startColumn, endColumn, startRow, endRow}) */
	private int[] repeat;

	/** Adds a sheet; the title goes to the centre of the printed page header. */
	public HSSFSheet addSheet(String sheetName, String title) {
		// The new sheet becomes current, so later setRowAndColumn calls affect it and not earlier
		// sheets.
		currentSheet = workBook.createSheet(sheetName);
		currentSheet.getHeader().setCenter(title);
		// Carries an earlier repeat setting over to the new sheet.
		applyRepeat();
		return currentSheet;
	}

	/** Adds a sheet as addSheet(sheetName, title), printed in landscape when asked. */
	public HSSFSheet addSheet(String sheetName, String title, boolean isLandscape) {
		HSSFSheet sheet = addSheet(sheetName, title);
		sheet.getPrintSetup().setLandscape(isLandscape);
		return sheet;
	}

	/** Rows and columns (-1: none) repeated on each printed page of the sheets. */
	public void setRowAndColumn(int startColumn, int endColumn, int startRow, int endRow) {
		repeat = new int[] { startColumn, endColumn, startRow, endRow };
		applyRepeat();
	}

	/**
	 * Does nothing until both a repeat setting and a sheet exist.
	 */
	private void applyRepeat() {
		if (repeat == null || currentSheet == null) {
			return;
		}
		// A start index of -1 skips that direction; the end index is only read when its start is
		// set.
		if (repeat[0] >= 0) {
			currentSheet.setRepeatingColumns(new CellRangeAddress(-1, -1, repeat[0], repeat[1]));
		}
		if (repeat[2] >= 0) {
			currentSheet.setRepeatingRows(new CellRangeAddress(repeat[2], repeat[3], -1, -1));
		}
	}

	protected HSSFRow createRow(HSSFSheet sheet, int row) {
		return sheet.createRow(row);
	}

	protected HSSFCell addCell(HSSFRow row, int col, String value) {
		HSSFCell c = row.createCell(col);
		if (value != null) {
			c.setCellValue(value);
		}
		return c;
	}

	/** A whole number. */
	protected HSSFCell addCell(HSSFRow row, int col, int value) {
		HSSFCell c = row.createCell(col);
		c.setCellValue(value);
		return c;
	}

	/** A number shown with grouping and the given decimal places. */
	protected HSSFCell addCell(HSSFRow row, int col, double value, int decimal) {
		HSSFCell c = row.createCell(col);
		c.setCellValue(value);
		// A negative decimal count is treated as 0, so the cache keys stay at 0 or above.
		c.setCellStyle(numberStyle(Math.max(decimal, 0)));
		return c;
	}

	private HSSFCellStyle numberStyle(int decimal) {
		// One style per decimal count instead of one per cell keeps the workbook's style count
		// small.
		HSSFCellStyle s = numberStyles.get(decimal);
		if (s == null) {
			// Example: decimal 2 appends ".0" then "0", giving "#,##0.00"; decimal 0 leaves
			// "#,##0".
			StringBuilder f = new StringBuilder("#,##0");
			for (int i = 0; i < decimal; i++) {
				f.append(i == 0 ? ".0" : "0");
			}
			s = workBook.createCellStyle();
			s.setAlignment(CellStyle.ALIGN_RIGHT);
			s.setDataFormat(workBook.createDataFormat().getFormat(f.toString()));
			numberStyles.put(decimal, s);
		}
		return s;
	}

	protected void addEmptyCell(HSSFRow row, int col) {
		row.createCell(col);
	}

	protected void addHeaderCell(HSSFRow row, int col, String value) {
		addCell(row, col, value).setCellStyle(header());
	}

	protected void addLeftHeaderCell(HSSFRow row, int col, String value) {
		HSSFCell c = addCell(row, col, value);
		// Unlike the other helpers, each call creates a fresh copy of the header style with left
		// alignment.
		HSSFCellStyle s = workBook.createCellStyle();
		s.cloneStyleFrom(header());
		s.setAlignment(CellStyle.ALIGN_LEFT);
		c.setCellStyle(s);
	}

	protected void addCenterCell(HSSFRow row, int col, String value) {
		if (centerStyle == null) {
			centerStyle = workBook.createCellStyle();
			centerStyle.setAlignment(CellStyle.ALIGN_CENTER);
		}
		// A null value still gives a centred, empty cell.
		addCell(row, col, value).setCellStyle(centerStyle);
	}

	protected void addRightCell(HSSFRow row, int col, String value) {
		if (rightStyle == null) {
			rightStyle = workBook.createCellStyle();
			rightStyle.setAlignment(CellStyle.ALIGN_RIGHT);
		}
		addCell(row, col, value).setCellStyle(rightStyle);
	}

	protected void addDateCell(HSSFRow row, int col, Date value) {
		if (dateStyle == null) {
			dateStyle = workBook.createCellStyle();
			dateStyle.setDataFormat(workBook.createDataFormat().getFormat("yyyy/mm/dd"));
		}
		// The style is set before the value, so a null date leaves a formatted empty cell.
		HSSFCell c = row.createCell(col);
		c.setCellStyle(dateStyle);
		if (value != null) {
			c.setCellValue(value);
		}
	}

	private HSSFCellStyle header() {
		if (headerStyle == null) {
			headerStyle = workBook.createCellStyle();
			headerStyle.setAlignment(CellStyle.ALIGN_CENTER);
			headerStyle.setBorderBottom(CellStyle.BORDER_THIN);
			HSSFFont f = workBook.createFont();
			f.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			headerStyle.setFont(f);
		}
		return headerStyle;
	}

	/** The workbook as .xls bytes. */
	public byte[] getBinary() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Serializes every sheet added so far; filling should be finished before this call.
		workBook.write(out);
		return out.toByteArray();
	}

	protected String getLanguageCode() {
		return lang;
	}

	protected String getWord(String id) {
		return MessageUtil.getWord(lang, id);
	}
}
