/*
 * Writes fixed-asset ledger data, grouped by asset kind, into an HSSF (Excel 97-2003) sheet.
 * createReport first calls createSheet, which adds the sheet, writes the header on row 0 and then
 * calls setSheetWidth. createReport then fills one row for each detail entry in the list. All
 * three methods choose the leading columns with the same test on the first three management angle
 * conditions, so headers, widths and data cells line up only while they keep that same order.
 * Amounts are written with the decimal places of the company's key or functional currency, as
 * chosen by the search condition.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.FaLedger;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 固定資産台帳をExcelに出力するクラス<BR>
 * （資産種類のみの場合のExcel出力)
 */
public class FA0100LedgerGroupByAssetKindExcel extends ExcelList {

	/**
	 * コンストラクタ。
	 * @param lang 言語
	 */
	public FA0100LedgerGroupByAssetKindExcel(String lang) {
		super(lang);
	}

	/**
	 * 帳票追加
	 * @param list ﾃﾞｰﾀのﾘｽﾄ
	 * @param condition 条件
	 * @param company 会社マスタ
	 * @param faControll 固定資産コントロール
	 */
	public void createReport(List<FaLedger> list, FaLedgerSearchCondition condition, Company company,
		FaControll faControll) {

		// ｼｰﾄを作成
		HSSFSheet sheet = createSheet(condition, company, faControll);

		// Row 0 holds the header written by createSheet, so data starts at row 1.
		int row = 1;

		// Entries whose ROW_TYPE is not ROW_TYPE_DETAIL are skipped without using up a row. For
		// example, a list of detail, other, detail fills rows 1 and 2 with no gap.
		for (FaLedger bean : list) {
			// 明細行のみ出力
			if (bean.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL) {
				HSSFRow newrow = createRow(sheet, row);
				short column = 0;

				// The angle list must have at least three entries, because indexes 0, 1 and 2 are
				// read. Each angle other than NONE adds a code and name pair. With angles 0 and 2
				// set and angle 1 NONE, the pairs take columns 0 to 3 and the asset kind code
				// lands in column 4.
				if (condition.getManagementAngleSearchConditions().get(0).getAngle() != FaManagementAngle.NONE) {
					// ｺｰﾄﾞ
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_1()));
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_1()));
				}

				if (condition.getManagementAngleSearchConditions().get(1).getAngle() != FaManagementAngle.NONE) {
					// ｺｰﾄﾞ
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_2()));
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_2()));
				}

				if (condition.getManagementAngleSearchConditions().get(2).getAngle() != FaManagementAngle.NONE) {
					// ｺｰﾄﾞ
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_3()));
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_3()));
				}

				// Decimal places follow the key currency when the condition asks for
				// CurrencyType.KEY, and the functional currency otherwise. The result is the same
				// for every row, but it is looked up again for each one.
				int dec = condition.getCurrencyType() == CurrencyType.KEY
					? company.getAccountConfig().getKeyCurrency().getDecimalPoint()
					: company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();

				// 資産種別コード
				addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_CODE()));
				// 資産種別名称
				addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_NAME()));
				// 取得価額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getSYUTOKU_COST()).doubleValue(), dec);
				// 圧縮記帳積立
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getASSYUKU_SYUTOKU_RESV()).doubleValue(), dec);
				// 残存価額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getSALVAGE_AMOUNT()).doubleValue(), dec);
				// 償却上限額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getDEPR_LIM_AMOUNT()).doubleValue(), dec);
				// 期首簿価
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getBEGIN_BOKA_COST()).doubleValue(), dec);
				// This column sits under the header written from word C03977 at the same position
				// in createSheet.
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getNOW_AMOUNT()).doubleValue(), dec);
				// 償却保証額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getDEPR_ASSURE_COST()).doubleValue(), dec);
				// 再評価額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getREV_COST()).doubleValue(), dec);
				// 期中償却額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getYTD_DEPR_AMOUNT()).doubleValue(), dec);
				// 償却累計額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getLTD_DEPR_AMOUNT()).doubleValue(), dec);
				// 期中減損損失
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getYTD_GENSON_AMOUNT()).doubleValue(), dec);
				// 減損損失累計額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getLTD_GENSON_AMOUNT()).doubleValue(), dec);

				// The row only advances inside the detail branch, which keeps the output rows
				// contiguous.
				row += 1;
			}
		}

	}

	/**
	 * シートをはる
	 * 
	 * @param condition 条件
	 * @param cmpMstBean 会社マスタ
	 * @param faControll 固定資産コントロール
	 * @return HSSFSheet Excel
	 */
	protected HSSFSheet createSheet(FaLedgerSearchCondition condition, Company cmpMstBean, FaControll faControll) {

		// addSheet receives the word C10643 for both of its arguments.
		HSSFSheet sheet = addSheet(getWord("C10643"), getWord("C10643"));
		// Row 0 is the only row written here, because createReport starts its data at row 1.
		HSSFRow headRow = sheet.createRow(0);

		// 見出しを作成
		int column = 0;

		if (condition.getManagementAngleSearchConditions().get(0).getAngle() != FaManagementAngle.NONE) {
			// The header text is the angle's name from FaManagementAngle.getName, resolved against
			// the company and the fixed-asset control and passed through getWord. It is then
			// suffixed with the code word or the name word.
			String title = getWord(FaManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0).getAngle(),
				cmpMstBean, faControll));
			// ｺｰﾄﾞ
			addHeaderCell(headRow, column++, title + getWord("C00174"));
			// 名称
			addHeaderCell(headRow, column++, title + getWord("C00518"));
		}

		if (condition.getManagementAngleSearchConditions().get(1).getAngle() != FaManagementAngle.NONE) {
			String title = getWord(FaManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1).getAngle(),
				cmpMstBean, faControll));
			// ｺｰﾄﾞ
			addHeaderCell(headRow, column++, title + getWord("C00174"));
			// 名称
			addHeaderCell(headRow, column++, title + getWord("C00518"));
		}

		if (condition.getManagementAngleSearchConditions().get(2).getAngle() != FaManagementAngle.NONE) {
			String title = getWord(FaManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2).getAngle(),
				cmpMstBean, faControll));
			// ｺｰﾄﾞ
			addHeaderCell(headRow, column++, title + getWord("C00174"));
			// 名称
			addHeaderCell(headRow, column++, title + getWord("C00518"));
		}

		// 資産種別コード
		addHeaderCell(headRow, column++, getWord("C03989"));
		// 資産種別名称
		addHeaderCell(headRow, column++, getWord("C03990"));
		// 取得価額
		addHeaderCell(headRow, column++, getWord("C03976"));
		// 圧縮記帳積立
		addHeaderCell(headRow, column++, getWord("C10741"));
		// 残存価額
		addHeaderCell(headRow, column++, getWord("C00198"));
		// 償却上限額
		addHeaderCell(headRow, column++, getWord("C04155"));
		// 期首簿価
		addHeaderCell(headRow, column++, getWord("C04156"));
		// This header belongs to the NOW_AMOUNT column written in createReport.
		addHeaderCell(headRow, column++, getWord("C03977"));
		// 償却保証額
		addHeaderCell(headRow, column++, getWord("C04157"));
		// 再評価額
		addHeaderCell(headRow, column++, getWord("C04158"));
		// 期中償却額
		addHeaderCell(headRow, column++, getWord("C04159"));
		// 償却累計額
		addHeaderCell(headRow, column++, getWord("C04160"));
		// 期中減損損失
		addHeaderCell(headRow, column++, getWord("C04174"));
		// 減損損失累計額
		addHeaderCell(headRow, column++, getWord("C04161"));

		// Widths are set after every header cell is written, using the same angle tests, so each
		// width falls on the column just labelled.
		setSheetWidth(sheet, condition);

		return sheet;
	}

	/**
	 * ｼｰﾄ項目幅を設定する
	 * 
	 * @param sheet シート
	 * @param condition 条件
	 */
	protected void setSheetWidth(HSSFSheet sheet, FaLedgerSearchCondition condition) {

		// Code columns get width 3800 and name columns get 9500, in the same order that the header
		// and the data place them.
		short column = 0;

		if (condition.getManagementAngleSearchConditions().get(0).getAngle() != FaManagementAngle.NONE) {
			// ｺｰﾄﾞ
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}

		if (condition.getManagementAngleSearchConditions().get(1).getAngle() != FaManagementAngle.NONE) {
			// ｺｰﾄﾞ
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}

		if (condition.getManagementAngleSearchConditions().get(2).getAngle() != FaManagementAngle.NONE) {
			// ｺｰﾄﾞ
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}

		// 資産種別コード
		sheet.setColumnWidth(column++, (short) 3800);
		// 資産種別名称
		sheet.setColumnWidth(column++, (short) 9500);

		for (short col = column; col <= column + 10; col++) {
			sheet.setColumnWidth(col, (short) 5100);
		}

	}

}
