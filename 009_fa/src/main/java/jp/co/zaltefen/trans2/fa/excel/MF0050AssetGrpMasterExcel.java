/*
 * Writes a list of FaAssetGroupMst records as one Excel sheet through ExcelList. createSheet adds
 * the sheet with header row 0 and column widths, and createReport then writes each group's code,
 * three names and start and end dates on the rows below. The EC enum ordinals serve as column
 * indexes for header, data and width alike, so the three methods stay aligned only while they all
 * use the same constants. Unlike the construction and detail reports, createReport declares no
 * checked exception.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Т»љУеГтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌсЃъсѓ╣сѓ┐Excelт«énԕ
 * 
 */
public class MF0050AssetGrpMasterExcel extends ExcelList {

	/**
	 * сѓФсЃйсЃбсЃ│сЃѕ
	 * 
	 */
	protected enum EC {

		/** УеГтЏ║тєЁтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌсѓ│сЃ╝сЃЅ */
		assetGrpCode,

		/** УеГтЏ║тєЁтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌтљЇ */
		assetGrpName,

		/** УеГтЏ║тєЁтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌтљЇ (у░АуЪГтйб) */
		assetGrpNames,

		/** УеГтЏ║тєЁтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌтљЇ (сѓФсЃісѓ░сЃЕсЃЋ) */
		assetGrpNamek,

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
	public MF0050AssetGrpMasterExcel(String lang) {
		super(lang);
	}

	/**
	 * сЃгсЃЮсЃ╝сЃѕгЄБúСйюТѕљ
	 * 
	 * @param baseList
	 */
	public void createReport(List<FaAssetGroupMst> baseList) {

		// т╣│Т╗Љсѓ╗сЃФсЂ«сѓ╣сѓ┐сѓцсЃФ
		HSSFSheet sheet = createSheet();

		// Excel╦гТЃЁта▒Ёїт▓
		int row = 1;
		// Rows start at 1 so that row 0 keeps the header. Each group gets one row, in list order,
		// and an empty list produces none.
		for (FaAssetGroupMst bean : baseList) {

			HSSFRow newRow = createRow(sheet, row);

			addCell(newRow, (short) EC.assetGrpCode.ordinal(), Util.avoidNull(bean.getASSET_GRP_CODE()));
			addCell(newRow, (short) EC.assetGrpName.ordinal(), Util.avoidNull(bean.getASSET_GRP_NAME()));
			addCell(newRow, (short) EC.assetGrpNames.ordinal(), Util.avoidNull(bean.getASSET_GRP_NAME_S()));
			addCell(newRow, (short) EC.assetGrpNamek.ordinal(), Util.avoidNull(bean.getASSET_GRP_NAME_K()));
			addDateCell(newRow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(bean.getSTR_DATE()));
			addDateCell(newRow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(bean.getEND_DATE()));

			// The counter moves only here, so rows stay contiguous with no gaps.
			row++;
		}
	}

	/**
	 * Creates the sheet and its header row.
	 * 
	 * @return the created sheet
	 */
	protected HSSFSheet createSheet() {

		// The sheet name is looked up once and reused for both addSheet arguments.
		String sheetName = getWord("C03944"); // УеГтЏ║тєЁтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌ

		HSSFSheet sheet = addSheet(sheetName, sheetName);

		// Create a row and put some cells in it. Rows are 0 based.
		HSSFRow headRow = sheet.createRow(0);

		addHeaderCell(headRow, EC.assetGrpCode.ordinal(), getWord("C03920")); // УеГтЏ║тєЁтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌсѓ│сЃ╝сЃЅ
		addHeaderCell(headRow, EC.assetGrpName.ordinal(), getWord("C03943")); // УеГтЏ║тєЁтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌтљЇ
		addHeaderCell(headRow, EC.assetGrpNames.ordinal(), getWord("C03921"));// УеГтЏ║тєЁтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌтљЇ№╝ѕуЪГу╝ЕтйбтљЇ№╝Ѕ
		addHeaderCell(headRow, EC.assetGrpNamek.ordinal(), getWord("C03922"));// УеГтЏ║тєЁтЏ║т«џУ│Єућ░сѓ░сЃФсЃ╝сЃЌтљЇ№╝ѕсѓФсЃісѓ░сЃЕсЃЋ№╝Ѕ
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

		// Widths are in 1/256 of a character. 5100 is about 20 characters, 13650 is about 53 for
		// assetGrpName and assetGrpNamek, and 4850 is about 19 for the two dates.
		sheet.setColumnWidth((short) EC.assetGrpCode.ordinal(), (short) 5100);
		sheet.setColumnWidth((short) EC.assetGrpName.ordinal(), (short) 13650);
		sheet.setColumnWidth((short) EC.assetGrpNames.ordinal(), (short) 7800);
		sheet.setColumnWidth((short) EC.assetGrpNamek.ordinal(), (short) 13650);
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 4850);
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 4850);
	}
}
