/*
 * Exports fixed-asset depreciation statement rows to a single HSSF Excel sheet. createReport first
 * calls createSheet, which writes the header row at index 0 and has setSheetWidth size the
 * columns. createReport then writes one data row per qualifying statement bean, starting at row 1.
 * All three methods walk the columns with a running counter and add the same optional column pairs
 * under the same FaControll flags. They also add a five-column allocation block when the condition
 * asks for charge departments. Header, data and width columns line up only while these three
 * sequences are kept in step.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 台帳データExcel出力
 */
public class FA0110DepreciationStatementExcel extends ExcelList {

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public FA0110DepreciationStatementExcel(String lang) {
		super(lang);
	}

	/**
	 * Excel作成
	 * @param list
	 * @param condition
	 * @param company 会社
	 * @param faControll
	 */
	public void createReport(List<FaDepreciationStatement> list, FaDepreciationStatementSearchCondition condition,
		Company company, FaControll faControll) {

		// The sheet and its header must exist before any data row is added; its column layout
		// depends on the same faControll flags and condition used below.
		HSSFSheet sheet = createSheet(condition, company, faControll);

		// Data starts at row 1 because row 0 holds the headers.
		int row = 1;
		// Only detail and charge-department detail rows are written; any other row type is skipped
		// without consuming a sheet row, so written rows stay contiguous.
		for (FaDepreciationStatement bean : list) {
			// 明細行(0)と按分部門行(4)のみ出力
			if (bean.getROW_TYPE() != FaDepreciationStatement.ROW_TYPE_DETAIL && bean.getROW_TYPE() != FaDepreciationStatement.ROW_TYPE_CHARGE_DEP_DETAIL) {
				continue;
			}

			// row作成
			HSSFRow newrow = createRow(sheet, row);

			// The column index is reset for each row and advanced by col++ after each cell, so
			// every conditional block below shifts all later columns; e.g. with all six optional
			// pairs on, the asset number lands in column 18 instead of 6.
			short col = 0;

			// 部門情報
			addCell(newrow, col++, Util.avoidNull(bean.getDEP_CODE()));
			addCell(newrow, col++, Util.avoidNull(bean.getDEP_NAME()));

			// 科目情報
			addCell(newrow, col++, Util.avoidNull(bean.getKOS_KMK_CODE()));
			addCell(newrow, col++, Util.avoidNull(bean.getKOS_KMK_NAME()));

			// 資産種別
			addCell(newrow, col++, Util.avoidNull(bean.getASSETKIND_CODE()));
			addCell(newrow, col++, Util.avoidNull(bean.getASSETKIND_NAME()));

			// Each optional pair is written only when its flag is on, in the same order as the
			// headers in createSheet and the widths in setSheetWidth.
			if (faControll.isConsUse()) {
				// 取引先
				addCell(newrow, col++, Util.avoidNull(bean.getCONS_CODE()));
				addCell(newrow, col++, Util.avoidNull(bean.getCONS_NAME()));
			}

			if (faControll.isDetUse()) {
				// 内訳
				addCell(newrow, col++, Util.avoidNull(bean.getDET_CODE()));
				addCell(newrow, col++, Util.avoidNull(bean.getDET_NAME()));
			}

			if (faControll.isAssetGroupUse()) {
				// 資産グループ
				addCell(newrow, col++, Util.avoidNull(bean.getASSET_GRP_CODE()));
				addCell(newrow, col++, Util.avoidNull(bean.getASSET_GRP_NAME()));
			}

			if (faControll.isKnrKbn1Use()) {
				// 機能区分1
				addCell(newrow, col++, Util.avoidNull(bean.getKNR_CODE_D_1()));
				addCell(newrow, col++, Util.avoidNull(bean.getKNR_NAME_D_1()));
			}

			if (faControll.isKnrKbn2Use()) {
				// 機能区分2
				addCell(newrow, col++, Util.avoidNull(bean.getKNR_CODE_D_2()));
				addCell(newrow, col++, Util.avoidNull(bean.getKNR_NAME_D_2()));
			}

			if (faControll.isKnrKbn3Use()) {
				// 機能区分3
				addCell(newrow, col++, Util.avoidNull(bean.getKNR_CODE_D_3()));
				addCell(newrow, col++, Util.avoidNull(bean.getKNR_NAME_D_3()));
			}

			// Number and sub number are joined with a hyphen, e.g. number A100 and sub number 3
			// give A100-3; without a number the cell is left empty rather than showing a lone
			// hyphen.
			if (Util.isNullOrEmpty(bean.getASSET_NO())) {
				// 資産番号
				addCell(newrow, col++, "");
			} else {
				// 資産番号-枝番
				addCell(newrow, col++, Util.avoidNull(bean.getASSET_NO()) + "-" + Util.avoidNull(bean.getASSET_SUB_NO()));
			}

			// 資産名称
			addCell(newrow, col++, Util.avoidNull(bean.getASSET_NAME()));

			// Decimal places for the amount cells come from the key currency when the condition
			// selects CurrencyType.KEY, otherwise from the functional currency; the value depends
			// only on condition and company, so every row gets the same one.
			int dec = (condition.getCurrencyType() == CurrencyType.KEY) ? company.getAccountConfig().getKeyCurrency()
				.getDecimalPoint() : company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();

			// Detail rows fill the 21 asset and amount columns; charge-department rows fill the
			// same columns with blanks, so their allocation values still fall under the allocation
			// headers.
			if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL) {

				// 取得日
				addDateCell(newrow, col++, DateUtil.toYMDDate(bean.getSYUTOKU_DATE()));
				// 耐用年数
				if (Util.isNullOrEmpty(bean.getESTIMATED_LIFE())) {
					addCell(newrow, col++, "");
				} else {
					// Useful life is formatted with zero decimal places and right aligned; an
					// empty value yields a blank text cell instead.
					addRightCell(newrow, col++, NumberFormatUtil.formatNumber(bean.getESTIMATED_LIFE(), 0));
				}
				// 償却方法
				addCenterCell(newrow, col++, Util.avoidNull(getWord(DeprMethod.getDeprMethodName(bean.getDEPR_METHOD()))));
				// 償却率
				if (Util.isNullOrEmpty(bean.getDEPR_RATE())) {
					addCell(newrow, col++, "");
				} else {
					// The rate is written as the text of its toString rather than as a numeric
					// cell, so it is not rounded to the currency decimals.
					addCell(newrow, col++, bean.getDEPR_RATE().toString());
				}
				// 取引日
				addDateCell(newrow, col++, DateUtil.toYMDDate(bean.getTRANSACT_DATE()));
				// 取引区分
				addCenterCell(newrow, col++, getWord(FaConst.getTradeName(bean.getTRANSACT_KBN())));
				// 期首残取得原価
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getBEGIN_SYUTOKU_COST()).doubleValue(), dec);
				// 期首残簿価額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getBEGIN_BOKA_COST()).doubleValue(), dec);
				// 期首残減価償却累計
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getBEGIN_LTD_DEPR_AMOUNT()).doubleValue(), dec);
				// 期首残減損累計
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getBEGIN_LTD_GENSON_AMOUNT()).doubleValue(), dec);
				// 取得原価
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getINC_SYUTOKU_COST()).doubleValue(), dec);
				// 簿価額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getINC_BOKA_COST()).doubleValue(), dec);
				// 売却原価
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getDEC_SYUTOKU_COST()).doubleValue(), dec);
				// 売却簿価
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getDEC_BOKA_COST()).doubleValue(), dec);
				// 期末残取得原価
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getEND_SYUTOKU_COST()).doubleValue(), dec);
				// 期末残簿価額
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getEND_BOKA_COST()).doubleValue(), dec);
				// 期末残減価償却累計
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getEND_LTD_DEPR_AMOUNT()).doubleValue(), dec);
				// 期末残減損累計
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getEND_LTD_GENSON_AMOUNT()).doubleValue(), dec);
				// YTD減損累計
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getYTD_GENSON_AMOUNT()).doubleValue(), dec);
				// 月次償却費
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getPER_DEPR_AMOUNT()).doubleValue(), dec);
				// YTD累計
				addCell(newrow, col++, DecimalUtil.avoidNull(bean.getYTD_DEPR_AMOUNT()).doubleValue(), dec);

			} else {

				// Twenty-one blanks, matching the six date and classification cells plus the
				// fifteen amount cells of the detail branch; changing either side without the
				// other shifts the allocation columns.
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");
				addCell(newrow, col++, "");

			}

			// 按分部門
			if (condition.isChargeDep()) {
				// Allocation columns exist only when the condition requests charge departments;
				// charge-department rows fill them, while detail rows get five blanks so every row
				// spans the full header width.
				if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_CHARGE_DEP_DETAIL) {
					addCell(newrow, col++, Util.avoidNull(bean.getCHARGE_DEP_CODE()));
					addCell(newrow, col++, Util.avoidNull(bean.getCHARGE_DEP_NAME()));
					// The allocation rate always uses one decimal place, while the monthly and
					// year-to-date amounts use the currency decimals computed above; these amounts
					// come from the same getters as in the detail block, read here from the
					// charge-department row.
					addCell(newrow, col++, DecimalUtil.avoidNull(bean.getCHARGE_RATE()).doubleValue(), 1);
					addCell(newrow, col++, DecimalUtil.avoidNull(bean.getPER_DEPR_AMOUNT()).doubleValue(), dec);
					addCell(newrow, col++, DecimalUtil.avoidNull(bean.getYTD_DEPR_AMOUNT()).doubleValue(), dec);
				} else {
					addCell(newrow, col++, "");
					addCell(newrow, col++, "");
					addCell(newrow, col++, "");
					addCell(newrow, col++, "");
					addCell(newrow, col++, "");
				}
			}

			// Advanced only for rows that were actually written.
			row++;
		}

	}

	/**
	 * @param condition
	 * @param company
	 * @param faControll
	 * @return シート
	 */
	protected HSSFSheet createSheet(FaDepreciationStatementSearchCondition condition, Company company,
		FaControll faControll) {
		// The sheet name and title are both resolved from the same word code through getWord.
		HSSFSheet sheet = addSheet(getWord("C04205"), getWord("C04205"));

		// Header row index 0 is fixed; createReport writes data from row 1 and relies on this.
		HSSFRow headRow = sheet.createRow(0);

		int col = 0;

		// 部門情報
		addHeaderCell(headRow, col++, getWord("C03991"));// 部門コード
		addHeaderCell(headRow, col++, getWord("C03992"));// 部門名称

		// 科目情報
		addHeaderCell(headRow, col++, company.getAccountConfig().getItemName() + getWord("C00174"));// 科目コード
		addHeaderCell(headRow, col++, company.getAccountConfig().getItemName() + getWord("C00518"));// 科目名称

		// 資産種別
		addHeaderCell(headRow, col++, getWord("C00654"));// 資産種別コード
		addHeaderCell(headRow, col++, getWord("C03990"));// 資産種別名称

		if (faControll.isConsUse()) {
			// 取引先
			addHeaderCell(headRow, col++, getWord("C03938"));// 取引先コード
			addHeaderCell(headRow, col++, getWord("C04203"));// 取引先略称
		}

		if (faControll.isDetUse()) {
			// 内訳
			addHeaderCell(headRow, col++, getWord("C03933"));// 内訳コード
			addHeaderCell(headRow, col++, getWord("C04204"));// 内訳略称
		}

		if (faControll.isAssetGroupUse()) {
			// 資産グループ
			addHeaderCell(headRow, col++, getWord("C03920"));// 資産グループコード
			addHeaderCell(headRow, col++, getWord("C03943"));// 資産グループ略称
		}

		if (faControll.isKnrKbn1Use()) {
			// 機能区分1
			addHeaderCell(headRow, col++, faControll.getKNR_NAME_1() + getWord("C00174"));// 機能区分1コード
			addHeaderCell(headRow, col++, faControll.getKNR_NAME_1() + getWord("C00518"));// 機能区分1名称
		}

		if (faControll.isKnrKbn2Use()) {
			// 機能区分2
			addHeaderCell(headRow, col++, faControll.getKNR_NAME_2() + getWord("C00174"));// 機能区分2コード
			addHeaderCell(headRow, col++, faControll.getKNR_NAME_2() + getWord("C00518"));// 機能区分2名称
		}

		if (faControll.isKnrKbn3Use()) {
			// 機能区分3
			addHeaderCell(headRow, col++, faControll.getKNR_NAME_3() + getWord("C00174"));// 機能区分3コード
			addHeaderCell(headRow, col++, faControll.getKNR_NAME_3() + getWord("C00518"));// 機能区分3名称
		}

		// From here the headers are unconditional. They must stay in the order in which the detail
		// branch of createReport writes its cells: asset number and name, then six date and
		// classification columns, then fifteen amounts.
		addHeaderCell(headRow, col++, getWord("C01105"));// 資産番号
		addHeaderCell(headRow, col++, getWord("C00927"));// 資産名称
		addHeaderCell(headRow, col++, getWord("C01138"));// 取得日
		addHeaderCell(headRow, col++, getWord("C00350"));// 耐用年数
		addHeaderCell(headRow, col++, getWord("C01165"));// 償却方法
		addHeaderCell(headRow, col++, getWord("C01166"));// 償却率
		addHeaderCell(headRow, col++, getWord("C00902"));// 取引日
		addHeaderCell(headRow, col++, getWord("C02829"));// 取引区分

		addHeaderCell(headRow, col++, getWord("C10632"));// 期首残(取得原価)
		addHeaderCell(headRow, col++, getWord("C04156"));// 期首残(簿価)
		addHeaderCell(headRow, col++, getWord("C10633"));// 期首残(減価累計)
		addHeaderCell(headRow, col++, getWord("C10634"));// 期首残(減損累計)
		addHeaderCell(headRow, col++, getWord("C10635"));// 取得(原価)
		addHeaderCell(headRow, col++, getWord("C10636"));// 増加(簿価)

		addHeaderCell(headRow, col++, getWord("C10637"));// 売却(取得原価)
		addHeaderCell(headRow, col++, getWord("C10638"));// 売却(簿価)

		addHeaderCell(headRow, col++, getWord("C10639"));// 期末(取得原価)
		addHeaderCell(headRow, col++, getWord("C03977"));// 期末(簿価)
		addHeaderCell(headRow, col++, getWord("C10640")); // 期末(減価累計)
		addHeaderCell(headRow, col++, getWord("C10641"));// 期末(減損累計)
		addHeaderCell(headRow, col++, getWord("C04228"));// YTD(減損累計)
		addHeaderCell(headRow, col++, getWord("C04229"));// 月次償却費
		addHeaderCell(headRow, col++, getWord("C04231"));// YTD(減価累計)

		// 按分部門
		if (condition.isChargeDep()) {
			// Five allocation headers, matching the five cells createReport adds to each row under
			// the same isChargeDep condition.
			addHeaderCell(headRow, col++, getWord("C04175"));// 部門コード
			addHeaderCell(headRow, col++, getWord("C10644"));// 略称
			addHeaderCell(headRow, col++, getWord("C04019"));// 按分比
			addHeaderCell(headRow, col++, getWord("C10645"));// 按分CFAmount
			addHeaderCell(headRow, col++, getWord("C10640"));// 按分LTD減価償却累計
		}

		// 列幅
		setSheetWidth(sheet, condition, faControll);

		return sheet;
	}

	/**
	 * 列幅設定
	 * @param sheet
	 * @param condition
	 * @param faControll
	 */
	protected void setSheetWidth(HSSFSheet sheet, FaDepreciationStatementSearchCondition condition,
		FaControll faControll) {

		// Widths are set by column index in the same sequence as the headers. POI measures width
		// in units of 1/256 of a character, so 3800 is about 14.8 characters and 9500 about 37.
		short col = 0;

		// 部門情報
		sheet.setColumnWidth(col++, (short) 3800);
		sheet.setColumnWidth(col++, (short) 9500);

		// 科目情報
		sheet.setColumnWidth(col++, (short) 3800);
		sheet.setColumnWidth(col++, (short) 9500);

		// 資産種別
		sheet.setColumnWidth(col++, (short) 3800);
		sheet.setColumnWidth(col++, (short) 9500);

		// The optional width pairs follow the same flags and order as the headers; otherwise
		// widths would land on the wrong columns.
		if (faControll.isConsUse()) {
			// 取引先
			sheet.setColumnWidth(col++, (short) 3800);
			sheet.setColumnWidth(col++, (short) 9500);
		}
		if (faControll.isDetUse()) {
			// 内訳
			sheet.setColumnWidth(col++, (short) 3800);
			sheet.setColumnWidth(col++, (short) 9500);
		}
		if (faControll.isAssetGroupUse()) {
			// 資産グループ
			sheet.setColumnWidth(col++, (short) 5000);
			sheet.setColumnWidth(col++, (short) 9500);
		}
		if (faControll.isKnrKbn1Use()) {
			// 機能区分1
			sheet.setColumnWidth(col++, (short) 3800);
			sheet.setColumnWidth(col++, (short) 9500);
		}
		if (faControll.isKnrKbn2Use()) {
			// 機能区分2
			sheet.setColumnWidth(col++, (short) 3800);
			sheet.setColumnWidth(col++, (short) 9500);
		}
		if (faControll.isKnrKbn3Use()) {
			// 機能区分3
			sheet.setColumnWidth(col++, (short) 3800);
			sheet.setColumnWidth(col++, (short) 9500);
		}

		// Fixed columns: 5600 for the hyphenated asset number, 3100 for the two date columns, and
		// 5100 for each of the fifteen amount columns.
		sheet.setColumnWidth(col++, (short) 5600);// 資産番号
		sheet.setColumnWidth(col++, (short) 9500);// 資産名称
		sheet.setColumnWidth(col++, (short) 3100);// 取得日
		sheet.setColumnWidth(col++, (short) 5000);// 耐用年数
		sheet.setColumnWidth(col++, (short) 5000);// 償却方法
		sheet.setColumnWidth(col++, (short) 5000);// 償却率
		sheet.setColumnWidth(col++, (short) 3100);// 取引日
		sheet.setColumnWidth(col++, (short) 4100);// 取引区分

		sheet.setColumnWidth(col++, (short) 5100);// 期首残(取得原価)
		sheet.setColumnWidth(col++, (short) 5100);// 期首残(簿価)
		sheet.setColumnWidth(col++, (short) 5100);// 期首残(減価累計)
		sheet.setColumnWidth(col++, (short) 5100);// 期首残(減損累計)
		sheet.setColumnWidth(col++, (short) 5100);// 取得(原価)
		sheet.setColumnWidth(col++, (short) 5100);// 増加(簿価)

		sheet.setColumnWidth(col++, (short) 5100);// 売却(取得原価)
		sheet.setColumnWidth(col++, (short) 5100);// 売却(簿価)

		sheet.setColumnWidth(col++, (short) 5100);// 期末(取得原価)
		sheet.setColumnWidth(col++, (short) 5100);// 期末(簿価)
		sheet.setColumnWidth(col++, (short) 5100);// 期末(減価累計)
		sheet.setColumnWidth(col++, (short) 5100);// 期末(減損累計)
		sheet.setColumnWidth(col++, (short) 5100);// YTD(減損累計)
		sheet.setColumnWidth(col++, (short) 5100);// 月次償却費
		sheet.setColumnWidth(col++, (short) 5100);// YTD(減価累計)

		// 按分部門
		if (condition.isChargeDep()) {
			// Allocation widths are applied only under the same isChargeDep condition that adds
			// the matching header and data cells.
			sheet.setColumnWidth(col++, (short) 5000); // 部門コード
			sheet.setColumnWidth(col++, (short) 9500);// 略称
			sheet.setColumnWidth(col++, (short) 5000);// 按分比
			sheet.setColumnWidth(col++, (short) 5100);// 按分CFAmount
			sheet.setColumnWidth(col++, (short) 5100);// 按分LTD減価償却累計
		}

	}
}
