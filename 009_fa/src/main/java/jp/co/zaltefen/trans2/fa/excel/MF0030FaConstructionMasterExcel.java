/*
 * Writes a list of FaConstructionMst records as one Excel sheet through the ExcelList base class.
 * createReport first calls createSheet, which adds the sheet, fills header row 0 and sets column
 * widths through setSheetWidth. It then writes each bean into the next row, starting at row 1. The
 * EC enum is the single column map: each constant's ordinal is the column index used for the
 * header cell, the data cell and the width, so reordering the constants moves all three together.
 * Codes and names go in through addCell and the start and end dates through addDateCell.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 構成マスタExcel一覧
 */
public class MF0030FaConstructionMasterExcel extends ExcelList {

	/**
	 * сѓФсЃйсЃбсЃ│сЃѕа
	 */
	protected enum EC {

		/** ТДІТѕљсѓ│сЃ╝сЃЅ */
		consCode,

		/** ТДІТѕљтљЇ */
		consName,

		/** ТДІТѕљтљЇ№╝ѕуЪГу╝ЕтйбтљЇ№╝Ѕ */
		consNames,

		/** ТДІТѕљтљЇ№╝ѕсѓФсЃісѓ░сЃЕсЃЋ№╝Ѕ */
		consNamek,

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
	public MF0030FaConstructionMasterExcel(String lang) {
		super(lang);
	}

	/**
	 * сЃгсЃЮсЃ╝сЃѕгЄБсЂ«СйюТѕљ
	 * 
	 * @param baseList
	 * @throws ParseException
	 */
	public void createReport(List<FaConstructionMst> baseList) throws ParseException {

		// т╣│Т╗Љсѓ╗сЃФсЂ«сѓ╣сѓ┐сѓцсЃФ
		HSSFSheet sheet = createSheet();

		// Excel╦гТЃЁта▒Ёїт▓
		int row = 1;
		// Each bean gets one row, in list order. An empty list leaves only the header, and a null
		// list throws NullPointerException at this loop.
		for (FaConstructionMst bean : baseList) {

			HSSFRow newrow = createRow(sheet, row);

			addCell(newrow, (short) EC.consCode.ordinal(), Util.avoidNull(bean.getCONS_CODE()));
			addCell(newrow, (short) EC.consName.ordinal(), Util.avoidNull(bean.getCONS_NAME()));
			addCell(newrow, (short) EC.consNames.ordinal(), Util.avoidNull(bean.getCONS_NAME_S()));
			addCell(newrow, (short) EC.consNamek.ordinal(), Util.avoidNull(bean.getCONS_NAME_K()));
			addDateCell(newrow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(bean.getSTR_DATE()));
			addDateCell(newrow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(bean.getEND_DATE()));

			// The counter advances after every bean, so rows stay contiguous: the third bean lands
			// in row 3.
			row++;
		}
	}

	/**
	 * Creates the sheet and its header row.
	 * 
	 * @return the created sheet
	 */
	protected HSSFSheet createSheet() {

		HSSFSheet sheet = addSheet(getWord("C10751"), getWord("C10751"));

		// Create a row and put some cells in it. Rows are 0 based.
		HSSFRow headRow = sheet.createRow(0);

		addHeaderCell(headRow, EC.consCode.ordinal(), getWord("C03938"));// ТДІТѕљсѓ│сЃ╝сЃЅ
		addHeaderCell(headRow, EC.consName.ordinal(), getWord("C04203"));// ТДІТѕљтљЇ
		addHeaderCell(headRow, EC.consNames.ordinal(), getWord("C03939"));// ТДІТѕљтљЇ№╝ѕуЪГу╝ЕтйбтљЇ№╝Ѕ
		addHeaderCell(headRow, EC.consNamek.ordinal(), getWord("C03940"));// ТДІТѕљтљЇ№╝ѕсѓФсЃісѓ░сЃЕсЃЋ№╝Ѕ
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

		// POI widths are in 1/256 of a character, so 4200 is about 16 characters and 8400 about
		// 33. Values must stay at or below 32767, or the short cast wraps them negative.
		sheet.setColumnWidth((short) EC.consCode.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.consName.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.consNames.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.consNamek.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 4200);
	}
}
