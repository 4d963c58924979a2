package jp.co.zaltefen.trans2.common.excel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Base of the Excel outputs: an .xls workbook (POI HSSF), new or read from a template, with sheets
 * the subclasses fill; getBinary returns its bytes.
 */
public class TExcel {

	/** Language */
	protected String lang;

	/** Workbook */
	public HSSFWorkbook workBook;

	/** Styles of the workbook */
	protected TExcelCellStyleManager cellStyleManager;

	public TExcel() {
		this((String) null);
	}

	public TExcel(String lang) {
		this.lang = lang;
		setWorkBook(new HSSFWorkbook());
	}

	/**
	 * Reads an existing workbook (.xls) to take data from.
	 * 
	 * @param file workbook file
	 * @throws TException when it cannot be read
	 */
	public TExcel(File file) throws TException {
		this.lang = null;
		try {
			InputStream in = new FileInputStream(file);
			try {
				setWorkBook(new HSSFWorkbook(in));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new TException(e);
		}
	}

	private void setWorkBook(HSSFWorkbook wb) {
		workBook = wb;
		cellStyleManager = new TExcelCellStyleManager(wb);
	}

	/**
	 * Replaces the workbook with a template shipped beside a class.
	 * 
	 * @param clazz class the template is read beside (resource name relative to its package)
	 * @param fileName template name
	 * @throws TException
	 */
	protected void readTempFile(Class<?> clazz, String fileName) throws TException {
		InputStream in = clazz.getResourceAsStream(fileName);
		if (in == null) {
			in = TExcel.class.getClassLoader().getResourceAsStream(fileName);
		}
		if (in == null) {
			throw new TException("E00000", fileName);
		}
		try {
			try {
				setWorkBook(new HSSFWorkbook(in));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/** Always false: the output is .xls. */
	public static boolean isExcelXml() {
		return false;
	}

	/** Name of the sheet the output writes (subclasses name theirs): here the first sheet's, or null. */
	protected String getSheetName() {
		return workBook.getNumberOfSheets() == 0 ? null : workBook.getSheetName(0);
	}

	/** Recalculates every formula of the workbook. */
	protected void evaluate() {
		evaluateAll(workBook);
	}

	/** Releases the workbook. */
	@Override
	public void finalize() throws IOException {
		workBook.close();
	}

	public TExcelCellStyleManager getCellStyleManager() {
		return cellStyleManager;
	}

	/** Adds a sheet. */
	public TExcelSheet addSheet(String name) {
		return new TExcelSheet(this, workBook.createSheet(name));
	}

	/** The sheet at an index of the workbook. */
	public TExcelSheet getSheet(int index) {
		return new TExcelSheet(this, workBook.getSheetAt(index));
	}

	/** The sheet of that name; its POI sheet is null when the workbook has none of that name. */
	public TExcelSheet getSheet(String name) {
		return new TExcelSheet(this, workBook.getSheet(name));
	}

	/** Copies a sheet to the end of the workbook. */
	public TExcelSheet cloneSheet(int index) {
		return new TExcelSheet(this, workBook.cloneSheet(index));
	}

	/** Copies a sheet to the end of the workbook under a name. */
	public TExcelSheet cloneSheet(int index, String name) {
		TExcelSheet s = cloneSheet(index);
		workBook.setSheetName(workBook.getNumberOfSheets() - 1, name);
		return s;
	}

	/** @return number of sheets of the workbook */
	public int getSheetCount() {
		return workBook.getNumberOfSheets();
	}

	public String getSheetName(int index) {
		return workBook.getSheetName(index);
	}

	public void setSheetName(int index, String name) {
		workBook.setSheetName(index, name);
	}

	public void removeSheet(int index) {
		workBook.removeSheetAt(index);
	}

	/** Rows and columns of a sheet repeated on each printed page (-1: none). */
	public void setRepeatingRowsAndColumns(int sheetIndex, int startColumn, int endColumn, int startRow, int endRow) {
		HSSFSheet s = workBook.getSheetAt(sheetIndex);
		if (startColumn >= 0) {
			s.setRepeatingColumns(new CellRangeAddress(-1, -1, startColumn, endColumn));
		}
		if (startRow >= 0) {
			s.setRepeatingRows(new CellRangeAddress(startRow, endRow, -1, -1));
		}
	}

	/** Recalculates every formula of a workbook. */
	protected void evaluateAll(HSSFWorkbook wb) {
		HSSFFormulaEvaluator.evaluateAllFormulaCells(wb);
	}

	/** The workbook as .xls bytes. */
	public byte[] getBinary() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workBook.write(out);
		return out.toByteArray();
	}

	protected String getLanguageCode() {
		return lang;
	}

	protected String getWord(String id) {
		return MessageUtil.getWord(lang, id);
	}

	protected String getShortWord(String id) {
		return MessageUtil.getShortWord(lang, id);
	}

	protected String getMessage(String id, Object... args) {
		return MessageUtil.getMessage(id, args);
	}
}
