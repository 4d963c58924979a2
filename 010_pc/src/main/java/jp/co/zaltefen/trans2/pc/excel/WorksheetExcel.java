/*
 * Builds a localized Excel workbook from a WorkSheetBook. The constructor prepares the cell
 * styles. createReport then fills one sheet in a fixed order: it adds the sheet, sets column
 * widths, attaches the number format for amounts, writes two header rows and writes one row per
 * detail entry. The shared sheet field is set only in createReport, and every later step writes to
 * it, so the other methods depend on createReport having assigned it. Rows are added in sequence,
 * so header rows are sheet rows 0 and 1 and details start at row 2. getExcel runs the report and
 * returns the workbook bytes, wrapping IOException in TException.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetBook;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetRow;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.IndexedColors;

public class WorksheetExcel extends TExcel {

	/**
	 * Used on header row 0 for the item columns, the fixed columns and the last column. It has no
	 * bottom border, so it visually joins headStyle (no top border) in row 1 below it.
	 */
	protected CellStyle topHeadStyle;

	protected CellStyle headStyle;

	/**
	 * Used on header row 0 over the category columns. It centres text across the selection and has
	 * no right border, so a title can span its neighbouring empty column.
	 */
	protected CellStyle topHeadCategoryStyle;

	protected CellStyle headCategoryStyle;

	/**
	 * Applied to every column of TITLE detail rows: top and bottom borders only, with no fill.
	 */
	protected CellStyle titleStyle;

	protected CellStyle totalStyle;

	/**
	 * Used on the amount columns of TOTAL rows. Its number format is attached in initStyles,
	 * because the decimal places depend on the book.
	 */
	protected CellStyle totalAmountStyle;

	/**
	 * Assigned in createReport; each writing and styling method uses it.
	 */
	protected TExcelSheet sheet;

	public WorksheetExcel(String lang) {
		super(lang);

		// Runs after super(lang), so cellStyleManager from TExcel must already exist here.
		init();
	}

	protected void init() {

		topHeadStyle = cellStyleManager.createCellStyle();
		topHeadStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		topHeadStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		topHeadStyle.setBorderLeft(CellStyle.BORDER_THIN);
		topHeadStyle.setBorderRight(CellStyle.BORDER_THIN);
		topHeadStyle.setBorderTop(CellStyle.BORDER_THIN);
		topHeadStyle.setBorderBottom(CellStyle.BORDER_NONE);
		topHeadStyle.setAlignment(CellStyle.ALIGN_CENTER);
		topHeadStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		topHeadStyle.setFont(cellStyleManager.getFontStyle());

		topHeadCategoryStyle = cellStyleManager.createCellStyle();
		topHeadCategoryStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		topHeadCategoryStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		topHeadCategoryStyle.setBorderLeft(CellStyle.BORDER_THIN);
		topHeadCategoryStyle.setBorderRight(CellStyle.BORDER_NONE);
		topHeadCategoryStyle.setBorderTop(CellStyle.BORDER_THIN);
		topHeadCategoryStyle.setBorderBottom(CellStyle.BORDER_THIN);
		topHeadCategoryStyle.setAlignment(CellStyle.ALIGN_CENTER_SELECTION);
		topHeadCategoryStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		topHeadCategoryStyle.setFont(cellStyleManager.getFontStyle());

		headStyle = cellStyleManager.createCellStyle();
		headStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		headStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		headStyle.setBorderLeft(CellStyle.BORDER_THIN);
		headStyle.setBorderRight(CellStyle.BORDER_THIN);
		headStyle.setBorderTop(CellStyle.BORDER_NONE);
		headStyle.setBorderBottom(CellStyle.BORDER_THIN);
		headStyle.setAlignment(CellStyle.ALIGN_CENTER);
		headStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		headStyle.setFont(cellStyleManager.getFontStyle());

		headCategoryStyle = cellStyleManager.createCellStyle();
		headCategoryStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		headCategoryStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		headCategoryStyle.setBorderLeft(CellStyle.BORDER_THIN);
		headCategoryStyle.setBorderRight(CellStyle.BORDER_THIN);
		headCategoryStyle.setBorderTop(CellStyle.BORDER_THIN);
		headCategoryStyle.setBorderBottom(CellStyle.BORDER_THIN);
		headCategoryStyle.setAlignment(CellStyle.ALIGN_CENTER);
		headCategoryStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		headCategoryStyle.setFont(cellStyleManager.getFontStyle());

		titleStyle = cellStyleManager.createCellStyle();
		titleStyle.setBorderLeft(CellStyle.BORDER_NONE);
		titleStyle.setBorderRight(CellStyle.BORDER_NONE);
		titleStyle.setBorderTop(CellStyle.BORDER_THIN);
		titleStyle.setBorderBottom(CellStyle.BORDER_THIN);
		titleStyle.setAlignment(CellStyle.ALIGN_LEFT);
		titleStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		titleStyle.setFont(cellStyleManager.getFontStyle());

		totalStyle = cellStyleManager.createCellStyle();
		totalStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		totalStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		totalStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		totalStyle.setBorderLeft(CellStyle.BORDER_THIN);
		totalStyle.setBorderRight(CellStyle.BORDER_THIN);
		totalStyle.setBorderTop(CellStyle.BORDER_THIN);
		totalStyle.setBorderBottom(CellStyle.BORDER_THIN);
		totalStyle.setAlignment(CellStyle.ALIGN_LEFT);
		totalStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		totalStyle.setFont(cellStyleManager.getFontStyle());

		totalAmountStyle = cellStyleManager.createCellStyle();
		totalAmountStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		totalAmountStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		totalAmountStyle.setBorderLeft(CellStyle.BORDER_THIN);
		totalAmountStyle.setBorderRight(CellStyle.BORDER_THIN);
		totalAmountStyle.setBorderTop(CellStyle.BORDER_THIN);
		totalAmountStyle.setBorderBottom(CellStyle.BORDER_THIN);
		totalAmountStyle.setAlignment(CellStyle.ALIGN_RIGHT);
		totalAmountStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		totalAmountStyle.setFont(cellStyleManager.getFontStyle());

	}

	/**
	 * Each call adds a new sheet through createReport before the workbook bytes are read.
	 */
	public byte[] getExcel(WorkSheetBook book) throws TException {
		try {
			createReport(book);
			return getBinary();
		} catch (IOException e) {
			throw new TException(e);
		}
	}

	public void createReport(WorkSheetBook book) {

		// The sheet name comes from getWord, so it follows the language given to the constructor.
		// Setting the row number to 0 makes the first addRow land on row 0, which setHeaderStyle
		// relies on.
		sheet = addSheet(getWord("C11095"));
		sheet.setRowNo(0);

		setColumnWidth(book);

		initStyles(book);

		// setHeader must come before setDetails, because rows are appended and details assume the
		// two header rows already occupy rows 0 and 1.
		setHeader(book);

		setDetails(book);

	}

	protected void initStyles(WorkSheetBook book) {

		int decimalPoint = book.getDecimalPoint();

		DataFormat df = cellStyleManager.createDataFormat();
		// Only totalAmountStyle gets the book-specific format. For example, a decimalPoint of 2
		// yields the format that NumberFormatUtil builds for two places.
		totalAmountStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeNumberFormat(decimalPoint)));
	}

	protected void setColumnWidth(WorkSheetBook book) {

		int columnCount = book.getColumnCount();

		int itemColumnCount = book.getItemColumnCount();

		// Item (text) columns get width 5000 and the remaining amount columns 4000, covering
		// columns 0 to columnCount - 1.
		for (int i = 0; i < itemColumnCount; i++) {
			sheet.setColumnWidth(i, 5000);
		}
		for (int i = itemColumnCount; i < columnCount; i++) {
			sheet.setColumnWidth(i, 4000);
		}
	}

	protected void setHeader(WorkSheetBook book) {

		int columnCount = book.getColumnCount();

		// The header treats the first itemColumnCount + 2 + 1 columns as plain titles. With
		// itemColumnCount 2, cagetoryColumNo is 4, so columns 0 to 4 are written directly.
		int cagetoryColumNo = book.getItemColumnCount() + 2;

		List<List<String>> titleList = book.getTitleList();

		TExcelRow row = sheet.addRow();

		List<String> list = titleList.get(0);
		// titleList.get(0) must hold an entry for every column up to columnCount - 1, since
		// list.get(column) is indexed by sheet column.
		for (int column = 0; column <= cagetoryColumNo; column++) {
			row.addCell(Util.avoidNullNT(list.get(column)));
		}

		// Category titles are written on every other column; the skipped column stays empty
		int count = 1;
		// With cagetoryColumNo 4 and columnCount 10, this covers columns 5 to 8. Columns 5 and 7
		// get titles, while 6 and 8 are skipped by advancing columnNo, so the list index and sheet
		// column stay in step.
		for (int column = cagetoryColumNo + 1; column < columnCount - 1; column++) {

			if (count % 2 == 1) {
				row.addCell(Util.avoidNullNT(list.get(column)));
			} else {
				row.columnNo++;
			}
			count++;
		}

		// The last column is always written, after the category range.
		row.addCell(Util.avoidNullNT(list.get(columnCount - 1)));

		row = sheet.addRow();

		List<String> list2 = titleList.get(1);
		// Row 1 gets one cell per entry of the second title list, so its length, not columnCount,
		// decides how many cells are written.
		for (String title : list2) {
			row.addCell(Util.avoidNullNT(title));
		}


		setHeaderStyle(book);
	}

	protected void setHeaderStyle(WorkSheetBook book) {

		int columnCount = book.getColumnCount();

		int cagetoryColumNo = book.getItemColumnCount() + 2;

		// Row indexes 0 and 1 are fixed and match the rows written by setHeader. Each range
		// mirrors the one used when writing the titles, including the separate last column.
		for (int column = 0; column <= cagetoryColumNo; column++) {
			sheet.setCellStyle(0, column, topHeadStyle);
		}

		for (int column = cagetoryColumNo + 1; column < columnCount - 1; column++) {
			sheet.setCellStyle(0, column, topHeadCategoryStyle);
		}

		sheet.setCellStyle(0, columnCount - 1, topHeadStyle);

		for (int column = 0; column <= cagetoryColumNo; column++) {
			sheet.setCellStyle(1, column, headStyle);
		}

		for (int column = cagetoryColumNo + 1; column < columnCount - 1; column++) {
			sheet.setCellStyle(1, column, headCategoryStyle);
		}

		sheet.setCellStyle(1, columnCount - 1, headStyle);

	}

	protected void setDetails(WorkSheetBook book) {
		// Starts at 2 because the two header rows come first. The counter must track the sheet's
		// own row order, since it is used only for styling.
		int rowNo = 2;

		List<WorkSheetRow> detailList = book.getRowList();

		for (WorkSheetRow dtl : detailList) {
			drawDetailRow(book, dtl, rowNo++);
		}
	}

	protected void drawDetailRow(WorkSheetBook book, WorkSheetRow dtl, int rowNo) {

		int decimalPoint = book.getDecimalPoint();

		TExcelRow row = sheet.addRow();

		// Item texts come first and amounts follow, so amounts start at column itemList.size().
		// setTotalRowStyle assumes that size equals itemColumnCount.
		for (String value : dtl.getItemList()) {
			row.addCell(value);
		}

		for (BigDecimal value : dtl.getAmountList()) {
			row.addCell(value, decimalPoint);
		}

		// Rows of any other type keep the style that addCell gives them.
		if (dtl.getType() == WorkSheetRow.TYPE.TITLE) {
			setTitleRowStyle(book, rowNo);
		}

		if (dtl.getType() == WorkSheetRow.TYPE.TOTAL) {
			setTotalRowStyle(book, rowNo);
		}
	}

	protected void setTitleRowStyle(WorkSheetBook book, int rowNo) {
		int columnCount = book.getColumnCount();

		for (int column = 0; column < columnCount; column++) {
			sheet.setCellStyle(rowNo, column, titleStyle);
		}
	}

	protected void setTotalRowStyle(WorkSheetBook book, int rowNo) {
		int columnCount = book.getColumnCount();

		int itemColumnCount = book.getItemColumnCount();

		// Item columns are left-aligned and amount columns use the right-aligned numeric format,
		// with the split at itemColumnCount.
		for (int column = 0; column < itemColumnCount; column++) {
			sheet.setCellStyle(rowNo, column, totalStyle);
		}

		for (int column = itemColumnCount; column < columnCount; column++) {
			sheet.setCellStyle(rowNo, column, totalAmountStyle);
		}
	}
}
