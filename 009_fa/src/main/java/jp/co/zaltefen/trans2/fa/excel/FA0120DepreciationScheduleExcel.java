/*
 * Builds a depreciation schedule spreadsheet with one row per asset entry, using the ExcelList
 * base for its sheet and cell helpers. createReport first calls createSheet, which writes header
 * row 0 and then calls setSheetWidth, and afterwards fills data rows from row 1. Header labels,
 * cell values and column widths come from three parallel sequences that test the same FaControll
 * flags in the same order, so columns stay aligned only if all three are changed together. Each
 * fiscal year from nendo through nendoTo adds two trailing columns.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * FA0120DepreciationScheduleExcel
 *
 */
public class FA0120DepreciationScheduleExcel extends ExcelList {

	/**
	 * FA0120DepreciationScheduleExcel
	 * @param lang
	 */
	public FA0120DepreciationScheduleExcel(String lang) {
		// The language code goes to the ExcelList base, which getWord uses below to translate
		// label keys.
		super(lang);
	}

	/**
	 * CreateReportinfo
	 * 
	 * @param list
	 * @param searchCnd
	 * @param company
	 * @param faControll
	 * @param nendo
	 * @param nendoTo
	 */
	public void createReport(List<FaDepreciationSchedule> list, FaDepreciationScheduleSearchCondition searchCnd,
		Company company, FaControll faControll, int nendo, int nendoTo) {
		
		// The sheet comes back with its header row and widths already set, so data writing starts
		// below it.
		HSSFSheet sheet = createSheet(company, faControll, nendo, nendoTo);

		// Row 0 holds the headers, so r is the next free data row. It advances only when a row is
		// actually written.
		int r = 1;

		for (FaDepreciationSchedule Reportinfo : list) {
			// Only entries with ROW_TYPE 0 produce a row. Any other type falls through the switch
			// without writing and without advancing r, so it leaves no blank row behind.
			switch (Reportinfo.getROW_TYPE()) {
				case 0:
					HSSFRow row = createRow(sheet, r);

					// col advances after every cell, so each optional block below that is switched
					// on shifts all later columns right by two.
					short col = 0;

					addCell(row, col++, Util.avoidNull(Reportinfo.getDEP_CODE()));
					addCell(row, col++, Util.avoidNull(Reportinfo.getDEP_NAME()));
					addCell(row, col++, Util.avoidNull(Reportinfo.getKOS_KMK_CODE()));
					addCell(row, col++, Util.avoidNull(Reportinfo.getKOS_KMK_NAME()));
					addCell(row, col++, Util.avoidNull(Reportinfo.getASSETKIND_CODE()));
					addCell(row, col++, Util.avoidNull(Reportinfo.getASSETKIND_NAME()));

					// These flag checks must match createSheet and setSheetWidth one for one.
					// Dropping or reordering one here would put values under the wrong headers.
					if (faControll.isConsUse()) {
						addCell(row, col++, Util.avoidNull(Reportinfo.getCONS_CODE()));
						addCell(row, col++, Util.avoidNull(Reportinfo.getCONS_NAME()));

					}

					if (faControll.isDetUse()) {
						addCell(row, col++, Util.avoidNull(Reportinfo.getDET_CODE()));
						addCell(row, col++, Util.avoidNull(Reportinfo.getDET_NAME()));
					}

					if (faControll.isAssetGroupUse()) {
						addCell(row, col++, Util.avoidNull(Reportinfo.getASSET_GRP_CODE()));
						addCell(row, col++, Util.avoidNull(Reportinfo.getASSET_GRP_NAME()));
					}

					if (faControll.isKnrKbn1Use()) {
						addCell(row, col++, Util.avoidNull(Reportinfo.getKNR_CODE_D_1()));
						addCell(row, col++, Util.avoidNull(Reportinfo.getKNR_NAME_D_1()));
					}

					if (faControll.isKnrKbn2Use()) {
						addCell(row, col++, Util.avoidNull(Reportinfo.getKNR_CODE_D_2()));
						addCell(row, col++, Util.avoidNull(Reportinfo.getKNR_NAME_D_2()));

					}

					if (faControll.isKnrKbn3Use()) {
						addCell(row, col++, Util.avoidNull(Reportinfo.getKNR_CODE_D_3()));
						addCell(row, col++, Util.avoidNull(Reportinfo.getKNR_NAME_D_3()));
					}					
					
					// With no asset number the cell is left blank rather than showing a bare
					// hyphen. Otherwise the number and sub number are joined, so A001 and 2 give
					// A001-2.
					if (Util.isNullOrEmpty(Reportinfo.getASSET_NO())) {
						addCell(row, col++, "");
					} else {
						addCell(row, col++,
							Util.avoidNull(Reportinfo.getASSET_NO()) + "-" + Util.avoidNull(Reportinfo.getASSET_SUB_NO()));
					}
					addCell(row, col++, Util.avoidNull(Reportinfo.getASSET_NAME()));
					addDateCell(row, col++, DateUtil.toYMDDate(Reportinfo.getSYUTOKU_DATE()));
					// An empty life gives a blank cell. Otherwise the life is formatted with zero
					// decimal places and right-aligned.
					if (Util.isNullOrEmpty(Reportinfo.getESTIMATED_LIFE())) {
						addCell(row, col++, "");
					} else {
						addRightCell(row, col++, NumberFormatUtil.formatNumber(Reportinfo.getESTIMATED_LIFE(), 0));
					}
					// The method code is mapped to a label key by DeprMethod and then translated
					// through getWord, so the cell shows the localized method name.
					addCenterCell(row, col++, Util.avoidNull(getWord(DeprMethod.getDeprMethodName(Reportinfo.getDEPR_METHOD()))));
					if (Util.isNullOrEmpty(Reportinfo.getDEPR_RATE())) {
						addCell(row, col++, "");
					} else {
						addCell(row, col++, Reportinfo.getDEPR_RATE().toString());
					}
	
					addDateCell(row, col++, DateUtil.toYMDDate(Reportinfo.getTRANSACT_DATE()));
					// The transaction type is shown the same way: FaConst maps the code to a label
					// key, and getWord translates it.
					addCenterCell(row, col++, getWord(FaConst.getTradeName(Reportinfo.getTRANSACT_KBN())));

					int digitCount = 0;
					// Decimal places for the amount cells follow the currency chosen in the
					// search. CurrencyType.KEY uses the key currency's setting, and any other
					// value uses the functional currency's.
					if (CurrencyType.KEY == searchCnd.getCurrencyType()) {
						digitCount = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
					} else {
						digitCount = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
					}

					// Writes one cost and book value pair per fiscal year, where index i stands
					// for year nendo + i. For nendo 2020 and nendoTo 2022 the loop runs i = 0..2
					// and writes six cells. Both lists must hold at least nendoTo - nendo + 1
					// entries.
					for (int i = 0; i <= nendoTo - nendo; i++) {
						addCell(row, col++, DecimalUtil.avoidNull(Reportinfo.getDEPR_COST().get(i)).doubleValue(), digitCount);
						addCell(row, col++, DecimalUtil.avoidNull(Reportinfo.getBOKA_COST().get(i)).doubleValue(), digitCount);
					}
					r++;

			}

		}

	}

	/**
	 * シートの作成
	 * 
	 * @param company
	 * @param faControll
	 * @param nendo
	 * @param nendoTo
	 * @return
	 */
	protected HSSFSheet createSheet(Company company, FaControll faControll, int nendo, int nendoTo) {

		// The same translated label serves as both arguments to addSheet.
		HSSFSheet sheet = addSheet(getWord("C10629"), getWord("C10629"));

		// ヘッダーセル項目一覧
		HSSFRow row = sheet.createRow(0);

		// c tracks the header column and must reach the same positions that col reaches in
		// createReport.
		int c = 0;

		addHeaderCell(row, c++, getWord("C03991"));
		addHeaderCell(row, c++, getWord("C03992"));
		// These two headers prefix the company's configured item name to translated suffixes. The
		// management-item headers below follow the same pattern with each FaControll name.
		addHeaderCell(row, c++, company.getAccountConfig().getItemName() + getWord("C00174"));
		addHeaderCell(row, c++, company.getAccountConfig().getItemName() + getWord("C00518"));
		addHeaderCell(row, c++, getWord("C00654"));
		addHeaderCell(row, c++, getWord("C03990"));

		if (faControll.isConsUse()) {

			addHeaderCell(row, c++, getWord("C03938"));
			addHeaderCell(row, c++, getWord("C04203"));
		}

		if (faControll.isDetUse()) {

			addHeaderCell(row, c++, getWord("C03933"));
			addHeaderCell(row, c++, getWord("C04204"));

		}

		if (faControll.isAssetGroupUse()) {

			addHeaderCell(row, c++, getWord("C03920"));
			addHeaderCell(row, c++, getWord("C03943"));

		}

		if (faControll.isKnrKbn1Use()) {

			addHeaderCell(row, c++, faControll.getKNR_NAME_1() + getWord("C00174"));
			addHeaderCell(row, c++, faControll.getKNR_NAME_1() + getWord("C00518"));
		}

		if (faControll.isKnrKbn2Use()) {

			addHeaderCell(row, c++, faControll.getKNR_NAME_2() + getWord("C00174"));
			addHeaderCell(row, c++, faControll.getKNR_NAME_2() + getWord("C00518"));
		}

		if (faControll.isKnrKbn3Use()) {

			addHeaderCell(row, c++, faControll.getKNR_NAME_3() + getWord("C00174"));
			addHeaderCell(row, c++, faControll.getKNR_NAME_3() + getWord("C00518"));
		}

		addHeaderCell(row, c++, getWord("C01105"));
		addHeaderCell(row, c++, getWord("C00927"));
		addHeaderCell(row, c++, getWord("C01138"));
		addHeaderCell(row, c++, getWord("C00350"));
		addHeaderCell(row, c++, getWord("C01165"));
		addHeaderCell(row, c++, getWord("C01166"));
		addHeaderCell(row, c++, getWord("C00902"));
		addHeaderCell(row, c++, getWord("C02829"));

		// Each year header is the fiscal year number followed by a translated label, for example
		// 2021 and then the label text. The order matches the cost and book value cells in
		// createReport.
		for (int i = nendo; i <= nendoTo; i++) {
			addHeaderCell(row, c++, i + getWord("C10630"));// 当期償却費
			addHeaderCell(row, c++, i + getWord("C10631"));// 当期簿価
		}

		// シートサイズ設定
		setSheetWidth(sheet, faControll, nendoTo - nendo);

		return sheet;
	}

	/**
	 * Sheet幅の設定
	 * 
	 * @param sheet
	 * @param faControll
	 * @param Count
	 */
	protected void setSheetWidth(HSSFSheet sheet, FaControll faControll, int Count) {

		// Widths are in POI units of 1/256 of a character width. The sequence and its flag checks
		// mirror the header row so that each width lands on the matching column.
		short c = 0;

		sheet.setColumnWidth(c++, (short) 3800);
		sheet.setColumnWidth(c++, (short) 9500);
		sheet.setColumnWidth(c++, (short) 3800);
		sheet.setColumnWidth(c++, (short) 9500);
		sheet.setColumnWidth(c++, (short) 3800);
		sheet.setColumnWidth(c++, (short) 9500);

		if (faControll.isConsUse()) {
			sheet.setColumnWidth(c++, (short) 3800);
			sheet.setColumnWidth(c++, (short) 9500);

		}

		if (faControll.isDetUse()) {
			sheet.setColumnWidth(c++, (short) 3800);
			sheet.setColumnWidth(c++, (short) 9500);

		}

		if (faControll.isAssetGroupUse()) {
			sheet.setColumnWidth(c++, (short) 5000);
			sheet.setColumnWidth(c++, (short) 9500);
		}

		if (faControll.isKnrKbn1Use()) {

			sheet.setColumnWidth(c++, (short) 3800);
			sheet.setColumnWidth(c++, (short) 9500);
		}

		if (faControll.isKnrKbn2Use()) {

			sheet.setColumnWidth(c++, (short) 3800);
			sheet.setColumnWidth(c++, (short) 9500);
		}

		if (faControll.isKnrKbn3Use()) {

			sheet.setColumnWidth(c++, (short) 3800);
			sheet.setColumnWidth(c++, (short) 9500);
		}

		// The fixed asset columns come after all optional groups, so their positions depend on how
		// many flags are on.
		sheet.setColumnWidth(c++, (short) 5600);// 資産番号
		sheet.setColumnWidth(c++, (short) 9500);// 資産名
		sheet.setColumnWidth(c++, (short) 4100);// 取得日
		sheet.setColumnWidth(c++, (short) 2900);// 耐用年数
		sheet.setColumnWidth(c++, (short) 2900);// 償却方法
		sheet.setColumnWidth(c++, (short) 3000);// 償却率
		sheet.setColumnWidth(c++, (short) 4100);// 取引日
		sheet.setColumnWidth(c++, (short) 2900);// 取引区分

		// Count is nendoTo - nendo, so the inclusive bound gives Count + 1 years. This matches the
		// year columns in the header and data rows.
		for (int yaer = 0; yaer <= Count; yaer++) {
			
			// 当期償却費
			sheet.setColumnWidth(c++, (short) 5500);
			// 当期簿価
			sheet.setColumnWidth(c++, (short) 5500);
		}
	}

}
