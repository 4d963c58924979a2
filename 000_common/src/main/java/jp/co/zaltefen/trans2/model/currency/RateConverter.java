/*
 * Turns the first sheet of an .xls workbook into Rate beans for one company, checking each data
 * row before building it. toRateData reads the four cells of a row as text through text, rejects
 * incomplete rows, maps the type, parses the start date with date and the amount as a BigDecimal,
 * and refuses a repeated key. Each failure is thrown as the exception built by error. Only the
 * code and company are set on each row's Currency.
 */
package jp.co.zaltefen.trans2.model.currency;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.RateType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.TErroneousRateDataException.RateError;

/**
 * Reads a rate workbook (.xls, first sheet, a title row, then one rate a row: A rate type 0 company /
 * 1 settlement, B currency code, C start date, D rate) into rates of a company. The first bad row
 * ends the read with a TErroneousRateDataException (row numbers count the data rows from 1).
 */
public class RateConverter extends TModel {

	/**
	 * @param file ファイル
	 * @param companyCode 会社コード
	 * @return レート
	 * @throws TException 不正な行は TErroneousRateDataException
	 */
	public List<Rate> toRateData(File file, String companyCode) throws TException {
		Sheet sheet;
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			// The whole workbook is parsed while the stream is open, so a failed close loses
			// nothing. Any open or parse failure is reported as a FILE error with row 0.
			sheet = new HSSFWorkbook(in).getSheetAt(0);
		} catch (Exception e) {
			throw error(RateError.FILE, null, 0);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (java.io.IOException e) {
					// 読込済み
				}
			}
		}
		List<Rate> list = new ArrayList<Rate>();
		Set<String> keys = new HashSet<String>();
		// Row 0 is the title row, so the sheet index r is also the 1-based number of the data row.
		// The first data row reports as 1.
		for (int r = 1; r <= sheet.getLastRowNum(); r++) {
			Row row = sheet.getRow(r);
			String type = text(row, 0);
			String cur = text(row, 1);
			String from = text(row, 2);
			String value = text(row, 3);
			// A row with all four cells blank, or a row missing from the sheet, is skipped rather
			// than reported.
			if (type == null && cur == null && from == null && value == null) {
				continue;
			}
			int no = r;
			if (type == null || cur == null || from == null || value == null) {
				throw error(RateError.NULL, null, no);
			}
			// Only the texts 0 and 1 are accepted. A numeric cell holding 0 reads as "0" because
			// text strips the decimal part.
			RateType rateType = "0".equals(type) ? RateType.COMPANY : "1".equals(type) ? RateType.SETTLEMENT : null;
			if (rateType == null) {
				throw error(RateError.VALUE, RateError.DIVISION, no);
			}
			// The date is read from the cell itself, not from its text, so a date-formatted number
			// counts as a date. row is not null here because from was found.
			Date termFrom = date(row.getCell(2));
			if (termFrom == null) {
				throw error(RateError.VALUE, RateError.TERM_FROM, no);
			}
			BigDecimal rate;
			try {
				rate = new BigDecimal(value);
			} catch (NumberFormatException e) {
				rate = null;
			}
			if (rate == null || rate.signum() <= 0) {
				throw error(RateError.VALUE, RateError.RATE, no);
			}
			// The key joins type, currency and start time, so a currency may appear once for each
			// type and start date within one file.
			if (!keys.add(rateType.value + "\t" + cur + "\t" + termFrom.getTime())) {
				throw error(RateError.EXISTENCE_FILE, null, no);
			}
			Currency currency = new Currency();
			currency.setCompanyCode(companyCode);
			currency.setCode(cur);
			Rate bean = new Rate();
			bean.setCompanyCode(companyCode);
			bean.setRateType(rateType);
			bean.setCurrency(currency);
			bean.setTermFrom(termFrom);
			bean.setRate(rate);
			list.add(bean);
		}
		return list;
	}

	/** @return セルの文字 (空はnull, 整数の数値は小数点なし) */
	protected static String text(Row row, int col) {
		Cell cell = row == null ? null : row.getCell(col);
		if (cell == null) {
			return null;
		}
		String s;
		// Numbers go through Double.toString and stripTrailingZeros, so 110.50 becomes "110.5" and
		// 1.0 becomes "1". toPlainString avoids exponent form.
		if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
			s = new BigDecimal(Double.toString(cell.getNumericCellValue())).stripTrailingZeros().toPlainString();
		} else if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
			s = cell.getStringCellValue().trim();
		} else {
			return null;
		}
		return s.length() == 0 ? null : s;
	}

	/** @return 日付セル (日付書式の数値, または日付の文字), 不正はnull */
	protected static Date date(Cell cell) {
		if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
			return DateUtil.isCellDateFormatted(cell) ? jp.co.zaltefen.trans.common.util.DateUtil.truncate(cell.getDateCellValue())
				: null;
		}
		// Any non-numeric cell is read as a string and parsed by the project's DateUtil.toDate. A
		// parse failure gives null, which the caller reports as TERM_FROM.
		try {
			return jp.co.zaltefen.trans.common.util.DateUtil.toDate(cell.getStringCellValue().trim());
		} catch (java.text.ParseException e) {
			return null;
		}
	}

	/** @return エラー */
	protected static TErroneousRateDataException error(RateError errorType, RateError detaType, int rows) {
		TErroneousRateDataException err = new TErroneousRateDataException();
		err.setError(err.new ErrorContent(errorType, detaType, rows));
		return err;
	}
}
