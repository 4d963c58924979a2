/*
 * Writes a list of FaDetailMst records as one Excel sheet through ExcelList, using nine columns.
 * Each row carries the parent construction code and its short name beside the detail's own code,
 * names, estimated life and start and end dates. createReport calls createSheet first, which fills
 * header row 0 and sets widths, then puts each bean on the rows below. Every column index comes
 * from an EC ordinal shared by the header, data and width code. A new column therefore needs a
 * constant plus one line in each of the three places.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * в╗ЋТДўТДІТѕљУЕ│у┤░ТЃЁта▒сЃъсѓ╣сѓ┐сЃљсЃфсѓИсЃДсЃ│ Excelт«énԕ
 * 
 */
public class MF0040FaDetailMasterExcel extends ExcelList {

	/**
	 * сѓФсЃйсЃбсЃ│сЃѕ
	 * 
	 */
	protected enum EC {

		/** ТДІТѕљсѓ│сЃ╝сЃЅ */
		consCode,

		/** ТДІТѕљтљЇ (у░АуЪГтйбтљЇ) */
		consNames,

		/** УЕ│у┤░сѓ│сЃ╝сЃЅ */
		detCode,

		/** УЕ│у┤░тљЇ */
		detName,

		/** УЕ│у┤░тљЇ (у░АуЪГтйбтљЇ) */
		detNames,

		/** УЕ│у┤░тљЇ (сѓФсЃісѓ░сЃЕсЃЋ) */
		detNamek,

		/** УђљућеуиЈТЋ░ */
		estimatedLife,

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
	public MF0040FaDetailMasterExcel(String lang) {
		super(lang);
	}

	/**
	 * сЃгсЃЮсЃ╝сЃѕгЄБúСйюТѕљ
	 * 
	 * @param baseList
	 * @throws ParseException
	 */
	public void createReport(List<FaDetailMst> baseList) throws ParseException {

		// т╣│Т╗Љсѓ╗сЃФсЂ«сѓ╣сѓ┐сѓцсЃФ
		HSSFSheet sheet = createSheet();

		// Excel╦гТЃЁта▒Ёїт▓
		int row = 1;
		// Data starts at row 1, under the header: bean i of the list (counting from 0) goes to row
		// i + 1, and an empty list yields a header-only sheet.
		for (FaDetailMst bean : baseList) {

			HSSFRow newrow = createRow(sheet, row);

			// Text columns pass through Util.avoidNull. Estimated life, written after these, is
			// the only numeric field: it goes through DecimalUtil.avoidNull and then
			// NumberFormatUtil.formatNumber. It is written with the same addCell call as the
			// names, not with addDateCell.
			addCell(newrow, (short) EC.consCode.ordinal(), Util.avoidNull(bean.getCONS_CODE()));
			addCell(newrow, (short) EC.consNames.ordinal(), Util.avoidNull(bean.getCONS_NAME_S()));
			addCell(newrow, (short) EC.detCode.ordinal(), Util.avoidNull(bean.getDET_CODE()));
			addCell(newrow, (short) EC.detName.ordinal(), Util.avoidNull(bean.getDET_NAME()));
			addCell(newrow, (short) EC.detNames.ordinal(), Util.avoidNull(bean.getDET_NAME_S()));
			addCell(newrow, (short) EC.detNamek.ordinal(), Util.avoidNull(bean.getDET_NAME_K()));

			// estimated life, formatted as a number
			addCell(newrow, (short) EC.estimatedLife.ordinal(), NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getDET_ESTIMATED_LIFE())));

			// Both dates are converted by DateUtil.toYMDDate before addDateCell. Their columns
			// come last, so their ordinals are 7 and 8 after the seven code, name and life
			// columns.
			addDateCell(newrow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(bean.getSTR_DATE()));
			addDateCell(newrow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(bean.getEND_DATE()));

			row++;
		}
	}

	/**
	 * Creates the sheet and its header row.
	 * 
	 * @return the created sheet
	 */
	protected HSSFSheet createSheet() {

		// The same word key supplies both arguments of addSheet.
		HSSFSheet sheet = addSheet(getWord("C10763"), getWord("C10763"));

		// Create a row and put some cells in it. Rows are 0 based.
		HSSFRow headRow = sheet.createRow(0);

		addHeaderCell(headRow, EC.consCode.ordinal(), getWord("C03938"));// ТДІТѕљсѓ│сЃ╝сЃЅ
		addHeaderCell(headRow, EC.consNames.ordinal(), getWord("C04203"));// ТДІТѕљтљЇ (у░АуЪГтйбтљЇ)
		addHeaderCell(headRow, EC.detCode.ordinal(), getWord("C03933"));// УЕ│у┤░сѓ│сЃ╝сЃЅ
		addHeaderCell(headRow, EC.detName.ordinal(), getWord("C04204"));// УЕ│у┤░тљЇ
		addHeaderCell(headRow, EC.detNames.ordinal(), getWord("C03934"));// УЕ│у┤░тљЇ (у░АуЪГтйбтљЇ)
		addHeaderCell(headRow, EC.detNamek.ordinal(), getWord("C03935"));// УЕ│у┤░тљЇ (сѓФсЃісѓ░сЃЕсЃЋ)
		addHeaderCell(headRow, EC.estimatedLife.ordinal(), getWord("C00350"));// УђљућеуиЈТЋ░
		addHeaderCell(headRow, EC.dateFrom.ordinal(), getWord("C00055"));// ТюЅті╣жќІтДІТЌЦ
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

		sheet.setColumnWidth((short) EC.consCode.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.consNames.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.detCode.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.detName.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.detNames.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.detNamek.ordinal(), (short) 8400);
		// estimatedLife gets 3000, about 12 characters at 1/256 of a character per unit, which
		// makes it the narrowest column. Codes and dates use 4200, and the name columns use 8400.
		sheet.setColumnWidth((short) EC.estimatedLife.ordinal(), (short) 3000);
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 4200);
	}
}
