package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.model.city.FaCityMst;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * тИѓућ║ТЮЉсЃъсѓ╣сѓ┐Excelт«énԕ
 * 
 */
public class MF0060CityVillageMasterExcel extends ExcelList {

	/**
	 * сѓФсЃйсЃбсЃ│сЃѕ
	 * 
	 */
	protected enum EC {

		/** тИѓућ║ТЮЉсѓ│сЃ╝сЃЅ */
		cityCode,

		/** тИѓућ║ТЮЉтљЇ */
		cityName,

		/** тИѓућ║ТЮЉтљЇ (сѓФсЃісѓ░сЃЕсЃЋ) */
		cityNamek,

		/** ТюЅті╣жќІтДІТЌЦ */
		dateFrom,

		/** ТюЅті╣ухѓС║єТЌЦ */
		dateTo;
	}

	/**
	 * сѓ│сЃ│сѓ╣сЃѕсЃЕсѓ»сѓ┐
	 * 
	 * @param lang
	 */
	public MF0060CityVillageMasterExcel(String lang) {
		super(lang);
	}

	/**
	 * сЃгсЃЮсЃ╝сЃѕгЄБúСйюТѕљ
	 * 
	 * @param baseList
	 */
	public void createReport(List<FaCityMst> baseList) {

		// т╣│Т╗Љсѓ╗сЃФсЂ«сѓ╣сѓ┐сѓцсЃФ
		HSSFSheet sheet = createSheet();

		// Excel╦гТЃЁта▒Ёїт▓
		int row = 1;
		// Data rows start at 1 because the header is row 0. Element N goes to row N+1, and an
		// empty list yields only the header.
		for (FaCityMst bean : baseList) {

			HSSFRow newRow = createRow(sheet, row);

			// Column indexes are EC ordinals, shared with the header and width code, so changing
			// the enum order moves all three together.
			addCell(newRow, (short) EC.cityCode.ordinal(), Util.avoidNull(bean.getCITY_CODE()));
			addCell(newRow, (short) EC.cityName.ordinal(), Util.avoidNull(bean.getCITY_NAME()));
			addCell(newRow, (short) EC.cityNamek.ordinal(), Util.avoidNull(bean.getCITY_NAME_K()));
			addDateCell(newRow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(bean.getSTR_DATE()));
			addDateCell(newRow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(bean.getEND_DATE()));

			row++;
		}
	}

	/**
	 * Creates the sheet and its header row.
	 * 
	 * @return the created sheet
	 */
	protected HSSFSheet createSheet() {

		// тИѓућ║ТЮЉжђџуЪЦ
		String sheetName = getWord("C03928") + getWord("C00500") + getWord("C02419");

		// The sheet name joins three words with nothing between them and is used for both addSheet
		// arguments.
		HSSFSheet sheet = addSheet(sheetName, sheetName);

		// Create a row and put some cells in it. Rows are 0 based.
		HSSFRow headRow = sheet.createRow(0);

		addHeaderCell(headRow, EC.cityCode.ordinal(), getWord("C03926")); // тИѓућ║ТЮЉсѓ│сЃ╝сЃЅ
		addHeaderCell(headRow, EC.cityName.ordinal(), getWord("C03929")); // тИѓућ║ТЮЉтљЇ
		addHeaderCell(headRow, EC.cityNamek.ordinal(), getWord("C03930"));// тИѓућ║ТЮЉтљЇ (сѓФсЃісѓ░сЃЕсЃЋ)
		addHeaderCell(headRow, EC.dateFrom.ordinal(), getWord("C00055")); // ТюЅті╣жќІтДІТЌЦ
		addHeaderCell(headRow, EC.dateTo.ordinal(), getWord("C00261"));// ТюЅті╣ухѓС║єТЌЦ

		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * Sets the column widths of the sheet.
	 * 
	 * @param sheet
	 */
	protected void setSheetWidth(HSSFSheet sheet) {

		// In POI's 1/256-character units, 4100 is about 16 characters, 14900 about 58, 8450 about
		// 33 and 5200 about 20.
		sheet.setColumnWidth((short) EC.cityCode.ordinal(), (short) 4100);
		sheet.setColumnWidth((short) EC.cityName.ordinal(), (short) 14900);
		sheet.setColumnWidth((short) EC.cityNamek.ordinal(), (short) 8450);
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 5200);
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 5200);
	}
}
