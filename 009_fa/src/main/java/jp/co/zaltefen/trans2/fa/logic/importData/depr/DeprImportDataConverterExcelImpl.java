/*
 * Reads the first sheet of an Excel workbook into a list of FaEstmDeprDtl rows, one for each sheet
 * row after the header row. getConvertedData walks the rows and hands each one to mapDepDtl.
 * mapDepDtl reads cells at the column positions given by EC and relies on getExcelCellString to
 * turn each cell into text or null. Invalid values do not stop the import; they are recorded in
 * the row's error fields, and every row is returned for later checks.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.depr;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelCell;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.TModel;

public class DeprImportDataConverterExcelImpl extends TModel implements DeprImportDataConverter {

	/**
	 * Column layout of the sheet: each constant's ordinal is its zero-based column, so assetNo is
	 * column 0, nendo is column 3 and depr1 to depr12 are columns 4 to 15; reordering the
	 * constants moves the columns that are read.
	 */
	public enum EC {
		assetNo,
		assetSubNo,
		bookNo,
		nendo,
		depr1,
		depr2,
		depr3,
		depr4,
		depr5,
		depr6,
		depr7,
		depr8,
		depr9,
		depr10,
		depr11,
		depr12
	}

	protected static int StartRowNo = 2;


	@Override
	public List<FaEstmDeprDtl> getConvertedData(File file) throws Exception {

		List<FaEstmDeprDtl> deprList = new ArrayList<FaEstmDeprDtl>();

		TExcel excel = new TExcel(file);

		TExcelSheet sheet = excel.getSheet(0);

		// StartRowNo is one-based while sheet rows are zero-based, so with the value 2 the loop
		// starts at row index 1 and skips the header, and it includes the row that getLastRowNum
		// returns.
		for (int i = StartRowNo - 1; i <= sheet.getLastRowNum(); i++) {

			FaEstmDeprDtl dep = mapDepDtl(sheet, i);
			deprList.add(dep);
		}

		return deprList;
	}

	protected FaEstmDeprDtl mapDepDtl(TExcelSheet sheet, int row) throws TException {

		TExcelCell cell;

		String excelValue = null;

		DecimalFormat format = new DecimalFormat("0.#");

		DecimalFormat formatAmount = new DecimalFormat("0.##");

		FaEstmDeprDtl depr = new FaEstmDeprDtl();

		depr.setKAI_CODE(getCompanyCode());

		cell = sheet.getExcelCell(row, EC.assetNo.ordinal());
		excelValue = getExcelCellString(cell);
		// Each failed check writes all three error fields, so a later failure in the same row
		// overwrites an earlier one, and only the last failing column in column order stays
		// recorded.
		if (excelValue == null) {
			depr.setERR_MESSAGE_ID("I00618");
			depr.setERR_MESSAGE_1("C01105");
			depr.setERR_MESSAGE_2(null);
		} else {
			depr.setASSET_NO(excelValue);
		}

		cell = sheet.getExcelCell(row, EC.assetSubNo.ordinal());
		excelValue = getExcelCellString(cell);
		if (excelValue == null) {
			depr.setERR_MESSAGE_ID("I00618");
			depr.setERR_MESSAGE_1("C10688");
			depr.setERR_MESSAGE_2(null);
		} else {
			depr.setASSET_SUB_NO(excelValue);
		}

		cell = sheet.getExcelCell(row, EC.bookNo.ordinal());
		excelValue = getExcelCellString(cell);
		if (excelValue == null) {
			depr.setERR_MESSAGE_ID("I00618");
			depr.setERR_MESSAGE_1("C04017");
			depr.setERR_MESSAGE_2(null);
		} else if (!Util.isNumber(excelValue)) {
			depr.setERR_MESSAGE_ID("I00619");
			depr.setERR_MESSAGE_1("C04017");
			depr.setERR_MESSAGE_2("C02160");

		} else {
			// The value is rounded to one decimal with the 0.# pattern and then parsed as an int.
			// So "3" or "3.04" gives 3, while "3.5" stays "3.5" and makes parseInt throw, as does
			// a value beyond int range, which sets the error instead.
			BigDecimal bigTemp = new BigDecimal(excelValue);
			excelValue = format.format(bigTemp);
			try {
				depr.setBOOK_NO(Integer.parseInt(excelValue));
			} catch (Exception e) {
				depr.setERR_MESSAGE_ID("I00619");
				depr.setERR_MESSAGE_1("C04017");
				depr.setERR_MESSAGE_2("C11888");
			}
		}

		cell = sheet.getExcelCell(row, EC.nendo.ordinal());
		excelValue = getExcelCellString(cell);
		if (excelValue == null) {
			depr.setERR_MESSAGE_ID("I00618");
			depr.setERR_MESSAGE_1("C01940");
			depr.setERR_MESSAGE_2(null);
		} else if (!Util.isNumber(excelValue)) {
			depr.setERR_MESSAGE_ID("I00619");
			depr.setERR_MESSAGE_1("C01940");
			depr.setERR_MESSAGE_2("C02160");

		} else {
			BigDecimal bigTemp = new BigDecimal(excelValue);
			excelValue = format.format(bigTemp);
			try {
				depr.setNENDO(Integer.parseInt(excelValue));
			} catch (Exception e) {
				depr.setERR_MESSAGE_ID("I00619");
				depr.setERR_MESSAGE_1("C01940");
				depr.setERR_MESSAGE_2("C11888");
			}
		}

		for (int tukido = 1; tukido <= 12; tukido++) {
			switch (tukido) {
				case 1:
					cell = sheet.getExcelCell(row, EC.depr1.ordinal());
					break;
				case 2:
					cell = sheet.getExcelCell(row, EC.depr2.ordinal());
					break;
				case 3:
					cell = sheet.getExcelCell(row, EC.depr3.ordinal());
					break;
				case 4:
					cell = sheet.getExcelCell(row, EC.depr4.ordinal());
					break;
				case 5:
					cell = sheet.getExcelCell(row, EC.depr5.ordinal());
					break;
				case 6:
					cell = sheet.getExcelCell(row, EC.depr6.ordinal());
					break;
				case 7:
					cell = sheet.getExcelCell(row, EC.depr7.ordinal());
					break;
				case 8:
					cell = sheet.getExcelCell(row, EC.depr8.ordinal());
					break;
				case 9:
					cell = sheet.getExcelCell(row, EC.depr9.ordinal());
					break;
				case 10:
					cell = sheet.getExcelCell(row, EC.depr10.ordinal());
					break;
				case 11:
					cell = sheet.getExcelCell(row, EC.depr11.ordinal());
					break;
				case 12:
					cell = sheet.getExcelCell(row, EC.depr12.ordinal());
					break;
				default:
					break;
			}

			excelValue = getExcelCellString(cell);
			// A missing or non-numeric month records an error with the month number as its first
			// argument and leaves that month's cost unset.
			if (excelValue == null) {
				depr.setERR_MESSAGE_ID("I00620");
				depr.setERR_MESSAGE_1(String.valueOf(tukido));
				depr.setERR_MESSAGE_2(null);

			} else if (!Util.isNumber(excelValue)) {
				depr.setERR_MESSAGE_ID("I00621");
				depr.setERR_MESSAGE_1(String.valueOf(tukido));
				depr.setERR_MESSAGE_2(null);

			} else {
				// Amounts are rounded to two decimals with the 0.## pattern before being stored,
				// so 1234.567 becomes 1234.57; a negative amount is flagged with an error but is
				// still stored.
				BigDecimal bigTemp = new BigDecimal(excelValue);
				excelValue = formatAmount.format(bigTemp);

				if (bigTemp.compareTo(BigDecimal.ZERO) < 0) {
					depr.setERR_MESSAGE_ID("I00622");
					depr.setERR_MESSAGE_1(String.valueOf(tukido));
					depr.setERR_MESSAGE_2(null);
				}

				depr.setEstmCostAt(tukido, new BigDecimal(excelValue));
			}
		}

		return depr;
	}

	protected String getExcelCellString(TExcelCell cell) {
		if (cell == null) {
			return null;
		}

		switch (cell.cell.getCellType()) {
			// numeric cell
			case 0:
				// A numeric cell becomes plain decimal text without trailing zeros, as in 3 giving "3"
				// and 12345678 giving "12345678".
				return BigDecimal.valueOf(cell.cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
			// string cell
			case 1:
				// Text is trimmed, so whitespace-only text gives an empty string rather than null
				// and passes the null checks in mapDepDtl; any other cell type yields null and is
				// treated as a missing value.
				return cell.cell.getStringCellValue().trim();
			default:
				return null;
		}
	}
}
