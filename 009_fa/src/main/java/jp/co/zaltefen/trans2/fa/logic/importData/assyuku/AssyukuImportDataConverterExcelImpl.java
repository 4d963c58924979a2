/*
 * Reads the first sheet of an Excel workbook and turns each data row into one FaEstmAssyukuDtl.
 * getConvertedData walks the rows from the second sheet row to the last, and mapDepDtl fills one
 * entity per row. Columns are found by the ordinal of EC, so the sheet's column order must match
 * the enum: asset number, sub number, book number, year, then twelve monthly amounts.
 * getExcelCellString turns numeric or text cells into strings. The monthly amounts are parsed from
 * those strings, and the company code comes from TModel.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.assyuku;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelCell;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 償却プラン取込のデータ変換
 */
public class AssyukuImportDataConverterExcelImpl extends TModel implements AssyukuImportDataConverter {
	
	/** Excel columns */
	public enum EC {
		/**
		 * Each ordinal is also a zero-based column index: assetNo is column 0, nendo is column 3,
		 * and depr1 to depr12 are columns 4 to 15. Reordering or inserting a constant shifts every
		 * column read.
		 */
		assetNo, assetSubNo, bookNo,
		/** 年度 */
		nendo,
		/** 1月度 */
		depr1,
		/** 2月度 */
		depr2,
		/** 3月度 */
		depr3,
		/** 4月度 */
		depr4,
		/** 5月度 */
		depr5,
		/** 6月度 */
		depr6,
		/** 7月度 */
		depr7,
		/** 8月度 */
		depr8,
		/** 9月度 */
		depr9,
		/** 10月度 */
		depr10,
		/** 11月度 */
		depr11,
		/** 12月度 */
		depr12
	}
	
	/** データ開始行 */
	protected static int StartRowNo = 2;
	
	@Override
	public List<FaEstmAssyukuDtl> getConvertedData(File file) throws Exception {
		
		List<FaEstmAssyukuDtl> deprList = new ArrayList<FaEstmAssyukuDtl>();
		
		// Excel
		TExcel excel = new TExcel(file);
		TExcelSheet sheet = excel.getSheet(0);
		
		// StartRowNo is one-based, so subtracting 1 gives index 1 and skips the header at index 0.
		// The loop includes getLastRowNum() and maps every row in between without skipping any.
		for (int i = StartRowNo - 1; i <= sheet.getLastRowNum(); i++) {
			FaEstmAssyukuDtl dep = mapDepDtl(sheet, i);
			deprList.add(dep);
		}
		
		return deprList;
	}
	
	/**
	 * @param sheet
	 * @param row
	 * @return 償却予測計算Entityへのマッピング
	 * @throws TException
	 */
	protected FaEstmAssyukuDtl mapDepDtl(TExcelSheet sheet, int row) throws TException {
		
		FaEstmAssyukuDtl dtl = new FaEstmAssyukuDtl();
		
		// The company code is not read from the sheet; every row gets the current model's company.
		dtl.setKAI_CODE(getCompanyCode());
		
		TExcelCell cell = sheet.getExcelCell(row, EC.assetNo.ordinal());
		dtl.setASSET_NO(getExcelCellString(cell));
		
		cell = sheet.getExcelCell(row, EC.assetSubNo.ordinal());
		dtl.setASSET_SUB_NO(getExcelCellString(cell));
		
		cell = sheet.getExcelCell(row, EC.bookNo.ordinal());
		// Book number and year are read as numbers and truncated by the int cast, so 2.0 gives 2.
		// They do not go through getExcelCellString.
		dtl.setBOOK_NO((int) cell.cell.getNumericCellValue());
		
		cell = sheet.getExcelCell(row, EC.nendo.ordinal());
		dtl.setNENDO((int) cell.cell.getNumericCellValue());
		
		// 月度は1から順にインクリメント
		int tukido = 1;
		cell = sheet.getExcelCell(row, EC.depr1.ordinal());
		// tukido starts at 1 and post-increments, so depr1 lands in month 1 and depr12 in month
		// 12. The order of these twelve statements is what pairs each column with its month.
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr2.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr3.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr4.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr5.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr6.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr7.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr8.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr9.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr10.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr11.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		cell = sheet.getExcelCell(row, EC.depr12.ordinal());
		dtl.setEstmCostAt(tukido++, DecimalUtil.toBigDecimal(getExcelCellString(cell)));
		
		return dtl;
	}
	
	/**
	 * @param cell
	 * @return セルの値を文字列化
	 */
	protected String getExcelCellString(TExcelCell cell) {
		
		// A missing cell gives null, and that null is passed on to the setter or to DecimalUtil.
		if (cell == null) {
			return null;
		}
		
		// The type codes follow POI's numeric 0 and string 1. Any other type, such as formula,
		// blank or boolean, falls to default and yields null.
		switch (cell.cell.getCellType()) {
			case 0: // 数値
				// A numeric cell becomes plain decimal text without trailing zeros. For example, 1500
				// gives "1500" and 12345678 gives "12345678".
				return BigDecimal.valueOf(cell.cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
			case 1: // 文字列
				// Text is trimmed, so " A01 " becomes "A01".
				return cell.cell.getStringCellValue().trim();
			default:
				return null;
		}
	}
}
