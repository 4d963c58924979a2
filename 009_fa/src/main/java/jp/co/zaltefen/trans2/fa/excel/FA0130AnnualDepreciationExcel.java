/*
 * Builds a one-sheet Excel workbook that lists each asset's depreciation for a year. createSheet
 * writes the header into row 0 and then calls setSheetWidth, and createReport writes one row per
 * detail bean from row 1 on. All three methods add optional column pairs under the same FaControll
 * flags and in the same order. Header, width and data columns therefore line up only while all
 * three keep that order, so a column added or moved in one method must be changed in the other
 * two.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans2.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 年間償却Excel作成
 */
public class FA0130AnnualDepreciationExcel extends ExcelList {

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public FA0130AnnualDepreciationExcel(String lang) {
		super(lang);
	}

	/**
	 * Excel作成
	 * @param list
	 * @param searchCondition
	 * @param company
	 * @param faControll
	 */
	public void createReport(List<FaAnnualDepreciation> list, FaAnnualDepreciationSearchCondition searchCondition,
		Company company, FaControll faControll) {

		// シート作成
		HSSFSheet sheet = createSheet(company, faControll);

		// 行インデックス
		int rowIndex = 1;

		// Data starts at index 1 because createSheet has already used row 0 for the header.
		// rowIndex moves only when a detail row is written, so beans of any other ROW_TYPE are
		// skipped and leave no empty row.
		for (FaAnnualDepreciation bean : list) {

			// 通常の場合
			if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) {
				HSSFRow row = createRow(sheet, rowIndex);

				// Column cursor; each addCell moves it one step, so cells must be added in the
				// exact order of the headers in createSheet.
				short i = 0;
				addCell(row, i++, Util.avoidNull(bean.getDEP_CODE())); // C03991 部門コード
				addCell(row, i++, Util.avoidNull(bean.getDEP_NAME())); // C03992 部門名称

				// 勘定科目
				addCell(row, i++, Util.avoidNull(bean.getKOS_KMK_CODE())); // C00174 コード
				addCell(row, i++, Util.avoidNull(bean.getKOS_KMK_NAME())); // C00518 名称

				// 資産種類
				addCell(row, i++, Util.avoidNull(bean.getASSETKIND_CODE())); // C00654 コード
				addCell(row, i++, Util.avoidNull(bean.getASSETKIND_NAME())); // C03990 名称

				// 連結会社
				if (faControll.isConsUse()) {
					addCell(row, i++, Util.avoidNull(bean.getCONS_CODE())); // C03938 コード
					addCell(row, i++, Util.avoidNull(bean.getCONS_NAME())); // C04203 名称
				}

				// 事業区分
				if (faControll.isDetUse()) {
					addCell(row, i++, Util.avoidNull(bean.getDET_CODE())); // C03933 コード
					addCell(row, i++, Util.avoidNull(bean.getDET_NAME())); // C04204 名称
				}

				// 資産グループ
				if (faControll.isAssetGroupUse()) {
					addCell(row, i++, Util.avoidNull(bean.getASSET_GRP_CODE())); // C03920 コード
					addCell(row, i++, Util.avoidNull(bean.getASSET_GRP_NAME())); // C03943 名称
				}

				// 予備区分1
				if (faControll.isKnrKbn1Use()) {
					addCell(row, i++, Util.avoidNull(bean.getKNR_CODE_D_1())); // コード
					addCell(row, i++, Util.avoidNull(bean.getKNR_NAME_D_1())); // C00518 名称
				}

				// 予備区分2
				if (faControll.isKnrKbn2Use()) {
					addCell(row, i++, Util.avoidNull(bean.getKNR_CODE_D_2())); // コード
					addCell(row, i++, Util.avoidNull(bean.getKNR_NAME_D_2())); // C00518 名称
				}

				// 予備区分3
				if (faControll.isKnrKbn3Use()) {
					addCell(row, i++, Util.avoidNull(bean.getKNR_CODE_D_3())); // コード
					addCell(row, i++, Util.avoidNull(bean.getKNR_NAME_D_3())); // C00518 名称
				}

				// 資産管理番号
				if (Util.isNullOrEmpty(bean.getASSET_NO())) {
					// An empty ASSET_NO gives a blank cell; otherwise the number and sub-number
					// are joined with a hyphen, so "A001" and "2" give "A001-2".
					addCell(row, i++, "");
				} else {
					addCell(row, i++, Util.avoidNull(bean.getASSET_NO()) + "-" + Util.avoidNull(bean.getASSET_SUB_NO()));
				}

				addCell(row, i++, Util.avoidNull(bean.getASSET_NAME())); // C00927 資産名
				addDateCell(row, i++, DateUtil.toYMDDate(bean.getSYUTOKU_DATE())); // C01138 取得日

				// Useful life is formatted with zero decimals and right-aligned; an empty value
				// gives a plain blank cell instead.
				if (Util.isNullOrEmpty(bean.getESTIMATED_LIFE())) {
					addCell(row, i++, ""); // 耐用年数
				} else {
					addRightCell(row, i++, NumberFormatUtil.formatNumber(bean.getESTIMATED_LIFE(), 0)); // 耐用年数
				}

				// The method code is first mapped to a word key by DeprMethod, then translated
				// through getWord before being centred.
				addCenterCell(row, i++, Util.avoidNull(getWord(DeprMethod.getDeprMethodName(bean.getDEPR_METHOD()))));// 償却方法
				// The rate is written as a text cell from toString, not as a numeric cell, so it
				// keeps the exact digits of the value.
				if (Util.isNullOrEmpty(bean.getDEPR_RATE())) {
					addCell(row, i++, "");// 償却率
				} else {
					addCell(row, i++, bean.getDEPR_RATE().toString());// 償却率
				}

				addDateCell(row, i++, DateUtil.toYMDDate(bean.getTRANSACT_DATE())); // 取引日
				addCenterCell(row, i++, getWord(FaConst.getTradeName(bean.getTRANSACT_KBN()))); // 取引区分

				// Decimal places come from the key currency when the search condition asks for
				// CurrencyType.KEY, and from the functional currency otherwise. The same value is
				// used for all fourteen amount cells below. DEPR_COST_1 to DEPR_COST_12 follow the
				// month headers, which start at the fiscal start month.
				int baseDecimalPoint = searchCondition.getCurrencyType() == CurrencyType.KEY ? company
					.getAccountConfig().getKeyCurrency().getDecimalPoint() : company.getAccountConfig()
					.getFunctionalCurrency().getDecimalPoint();

				// 期首月から12か月分の償却額
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_1()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_2()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_3()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_4()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_5()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_6()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_7()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_8()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_9()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_10()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_11()).doubleValue(), baseDecimalPoint);
				addCell(row, i++, DecimalUtil.avoidNull(bean.getDEPR_COST_12()).doubleValue(), baseDecimalPoint);
				// The year's depreciation total and the closing book value follow the twelve
				// months, matching the last two header columns.
				addCell(row, i++, DecimalUtil.avoidNull(bean.getYEAR_DEPR_COST()).doubleValue(), baseDecimalPoint); //期中償却額
				addCell(row, i++, DecimalUtil.avoidNull(bean.getEND_BOKA_COST()).doubleValue(), baseDecimalPoint); //期末簿価

				// Reached only after a detail row has been fully written.
				rowIndex++;// 行を進める
			}
		}
	}

	/**
	 * @param company
	 * @param faControll
	 * @return シート作成
	 */
	protected HSSFSheet createSheet(Company company, FaControll faControll) {
		// The same translated word is passed to addSheet for both of its arguments.
		HSSFSheet sheet = addSheet(getWord("C10625"), getWord("C10625")); // 年間償却一覧表

		// 行の作成
		HSSFRow rowHeader = sheet.createRow(0);
		int cellIndex = 0;

		addHeaderCell(rowHeader, cellIndex++, getWord("C03991")); // C03991 部門コード
		addHeaderCell(rowHeader, cellIndex++, getWord("C03992")); // C03992 部門名称
		// The account item name from the company's account configuration is prefixed to the
		// generic code and name words.
		addHeaderCell(rowHeader, cellIndex++, company.getAccountConfig().getItemName() + getWord("C00174")); // C00174 コード
		addHeaderCell(rowHeader, cellIndex++, company.getAccountConfig().getItemName() + getWord("C00518")); // C00518 名称
		addHeaderCell(rowHeader, cellIndex++, getWord("C00654")); // C00654 コード
		addHeaderCell(rowHeader, cellIndex++, getWord("C03990")); // C03990 名称

		// 連結会社
		if (faControll.isConsUse()) {
			addHeaderCell(rowHeader, cellIndex++, getWord("C03938")); // C03938 コード
			addHeaderCell(rowHeader, cellIndex++, getWord("C04203")); // C04203 名称
		}

		// 事業区分
		if (faControll.isDetUse()) {
			addHeaderCell(rowHeader, cellIndex++, getWord("C03933")); // C03933 コード
			addHeaderCell(rowHeader, cellIndex++, getWord("C04204")); // C04204 名称
		}

		// 資産グループ
		if (faControll.isAssetGroupUse()) {
			addHeaderCell(rowHeader, cellIndex++, getWord("C03920")); // C03920 コード
			addHeaderCell(rowHeader, cellIndex++, getWord("C03943")); // C03943 名称
		}

		// 予備区分1
		if (faControll.isKnrKbn1Use()) {
			// The label configured in FaControll for each reserve category is prefixed to the
			// generic code and name words.
			addHeaderCell(rowHeader, cellIndex++, faControll.getKNR_NAME_1() + getWord("C00174")); // 予備区分 コード
			addHeaderCell(rowHeader, cellIndex++, faControll.getKNR_NAME_1() + getWord("C00518")); // 予備区分 名称
		}

		// 予備区分2
		if (faControll.isKnrKbn2Use()) {
			addHeaderCell(rowHeader, cellIndex++, faControll.getKNR_NAME_2() + getWord("C00174")); // 予備区分 コード
			addHeaderCell(rowHeader, cellIndex++, faControll.getKNR_NAME_2() + getWord("C00518")); // 予備区分 名称
		}

		// 予備区分3
		if (faControll.isKnrKbn3Use()) {
			addHeaderCell(rowHeader, cellIndex++, faControll.getKNR_NAME_3() + getWord("C00174")); // 予備区分 コード
			addHeaderCell(rowHeader, cellIndex++, faControll.getKNR_NAME_3() + getWord("C00518")); // 予備区分 名称
		}

		addHeaderCell(rowHeader, cellIndex++, getWord("C01105")); // 資産管理番号
		addHeaderCell(rowHeader, cellIndex++, getWord("C00927")); // 資産名
		addHeaderCell(rowHeader, cellIndex++, getWord("C01138")); // 取得日
		addHeaderCell(rowHeader, cellIndex++, getWord("C00350")); // 耐用年数
		addHeaderCell(rowHeader, cellIndex++, getWord("C01165")); // 償却方法
		addHeaderCell(rowHeader, cellIndex++, getWord("C01166")); // 償却率
		addHeaderCell(rowHeader, cellIndex++, getWord("C00902")); // 取引日
		addHeaderCell(rowHeader, cellIndex++, getWord("C02829")); // 取引区分

		// 期首月から12か月分
		for (int j = 0; j < 12; j++) {

			// 月取得
			int month = company.getFiscalPeriod().getMonthBeginningOfPeriod() + j;
			// Wraps months past December. With a fiscal start month of 4, j = 0..8 gives 4..12,
			// and j = 9..11 gives 13..15, which wrap to 1..3. A start month from 1 to 12 is
			// assumed; larger values would not be wrapped far enough.
			if (month > 12) {
				month -= 12;
			}
			// The header is the month number followed by the translated suffix word.
			addHeaderCell(rowHeader, cellIndex++, String.valueOf(month) + getWord("C10626")); // 1月～12月
		}

		addHeaderCell(rowHeader, cellIndex++, getWord("C04159")); // 期中償却額
		addHeaderCell(rowHeader, cellIndex++, getWord("C10627")); // 期末簿価

		// Widths are set after the headers and test the same flags, so they apply to the same
		// columns.
		setSheetWidth(sheet, faControll);

		return sheet;
	}

	/**
	 * @param sheet
	 * @param faControll
	 */
	protected void setSheetWidth(HSSFSheet sheet, FaControll faControll) {

		// 列幅の設定
		short i = 0;
		// Widths are in POI units of 1/256 of a character, so 3800 is about 15 characters. Code
		// columns get 3800 and name columns 9500, in the same order as the header.
		sheet.setColumnWidth(i++, (short) 3800);
		sheet.setColumnWidth(i++, (short) 9500);
		sheet.setColumnWidth(i++, (short) 3800);
		sheet.setColumnWidth(i++, (short) 9500);
		sheet.setColumnWidth(i++, (short) 3800);
		sheet.setColumnWidth(i++, (short) 9500);

		// 連結会社
		if (faControll.isConsUse()) {
			sheet.setColumnWidth(i++, (short) 3800);
			sheet.setColumnWidth(i++, (short) 9500);
		}

		// 事業区分
		if (faControll.isDetUse()) {
			sheet.setColumnWidth(i++, (short) 3800);
			sheet.setColumnWidth(i++, (short) 9500);
		}

		// 資産グループ
		if (faControll.isAssetGroupUse()) {
			// The asset group code column is wider than the other code columns, at 5000.
			sheet.setColumnWidth(i++, (short) 5000);
			sheet.setColumnWidth(i++, (short) 9500);
		}

		// 予備区分1
		if (faControll.isKnrKbn1Use()) {
			sheet.setColumnWidth(i++, (short) 3800);
			sheet.setColumnWidth(i++, (short) 9500);
		}

		// 予備区分2
		if (faControll.isKnrKbn2Use()) {
			sheet.setColumnWidth(i++, (short) 3800);
			sheet.setColumnWidth(i++, (short) 9500);
		}

		// 予備区分3
		if (faControll.isKnrKbn3Use()) {
			sheet.setColumnWidth(i++, (short) 3800);
			sheet.setColumnWidth(i++, (short) 9500);
		}

		// Eight fixed columns, asset number through transaction type, in header order.
		sheet.setColumnWidth(i++, (short) 5600);
		sheet.setColumnWidth(i++, (short) 9500);
		sheet.setColumnWidth(i++, (short) 4100);
		sheet.setColumnWidth(i++, (short) 2900);
		sheet.setColumnWidth(i++, (short) 2900);
		sheet.setColumnWidth(i++, (short) 3000);
		sheet.setColumnWidth(i++, (short) 4100);
		sheet.setColumnWidth(i++, (short) 2900);

		// Twelve equal widths for the monthly depreciation columns.
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);

		// The year's depreciation total and the closing book value.
		sheet.setColumnWidth(i++, (short) 5100);
		sheet.setColumnWidth(i++, (short) 5100);
	}

}
