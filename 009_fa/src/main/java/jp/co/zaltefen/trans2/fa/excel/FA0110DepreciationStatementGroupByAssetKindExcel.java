/*
 * Builds a single-sheet Excel report of depreciation statement figures, with one row per asset
 * kind detail record. createSheet writes the header in row 0 and calls setSheetWidth, then
 * createReport writes data from row 1 down. All three build their column sequence from the same
 * three management-angle checks, followed by the asset kind pair and fifteen amount columns. A
 * header, its width and its data therefore stay aligned only while those checks match in order.
 * Amounts are written as doubles with the decimal places of the chosen currency.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 償却資産税申請書Excelクラス
 *
 */
public class FA0110DepreciationStatementGroupByAssetKindExcel extends ExcelList {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 国際化対応引数
	 */
	public FA0110DepreciationStatementGroupByAssetKindExcel(String lang) {
		super(lang);
	}

	/**
	 * Excelデータを作成する。
	 * 
	 * @param list データ取得処理により取得されたデータリスト EXCELに出力するデータのリスト
	 * @param condition 償却資産税検索条件
	 * @param company 会社
	 * @param faControll 固定資産管理マスタ
	 */
	public void createReport(List<FaDepreciationStatement> list, FaDepreciationStatementSearchCondition condition,
		Company company, FaControll faControll) {

		// The sheet, its header row and its column widths are created before any data, so the data
		// loop must start at row 1 to avoid overwriting the header.
		HSSFSheet sheet = createSheet(condition, company, faControll);

		// 行カウンター
		int row = 1;
		// An empty list yields a sheet holding only the header row.
		for (FaDepreciationStatement bean : list) {
			
			// Only detail rows are written; any other row type is skipped without advancing the
			// row counter, so written rows stay contiguous. For example, entries detail, other,
			// detail land in rows 1 and 2.
			if(bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL){	//資産種別ごと

				HSSFRow newrow = createRow(sheet, row);
				// Columns restart at 0 for each row and shift right by two for every management
				// angle in use, matching the header built in createSheet.
				short column = 0;
			
				// 管理アングル1がある場合
				if (condition.getManagementAngleAt(0).getAngle() != FaManagementAngle.NONE) {
					// Each enabled angle contributes a code cell then a name cell, in angle order
					// 1 to 3; a disabled angle leaves no gap.
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_1())); // 管理アングルコード
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_1())); // 管理アングル名称
				}
	
				// 管理アングル2がある場合
				if (condition.getManagementAngleAt(1).getAngle() != FaManagementAngle.NONE) {
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_2())); // 管理アングルコード
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_2())); // 管理アングル名称
				}
	
				// 管理アングル3がある場合
				if (condition.getManagementAngleAt(2).getAngle() != FaManagementAngle.NONE) {
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_3())); // 管理アングルコード
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_3())); // 管理アングル名称
				}
			
				// With angles 1 and 3 in use and angle 2 set to NONE, four angle columns come
				// first, so the asset kind code lands in column 4 and its name in column 5.
				addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_CODE())); // 資産種別コード
				addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_NAME())); // 資産種別名称

				// 小数点桁数セット
				int dec;
				
				// The decimal places come from the key currency when the condition's currency type
				// is KEY, otherwise from the functional currency; nothing here depends on the row,
				// so every row gets the same value.
				if (condition.getCurrencyType() == CurrencyType.KEY) {
					dec = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
				} else {
					dec = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
				}

				// 期首残高=======================================================================================
				
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getBEGIN_SYUTOKU_COST()).doubleValue(), dec); // 取得価額
				// Each amount is null-guarded with DecimalUtil.avoidNull, converted to double and
				// written with dec decimal places, in the same order as the amount headers in
				// createSheet.
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getBEGIN_BOKA_COST()).doubleValue(), dec); // 帳簿価額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getBEGIN_LTD_DEPR_AMOUNT()).doubleValue(), dec); // 減価償却累計額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getBEGIN_LTD_GENSON_AMOUNT()).doubleValue(), dec); // 減損損失累計額
				
				// 期中増減要素===================================================================================
				
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getINC_SYUTOKU_COST()).doubleValue(), dec); // 取得（固定資産計上分）
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getINC_BOKA_COST()).doubleValue(), dec); // 取得（簿価台帳取込）
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getDEC_SYUTOKU_COST()).doubleValue(), dec); // 除却（固定資産計上分）
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getDEC_BOKA_COST()).doubleValue(), dec); // 除却（簿価台帳取込）
				
				// 期末残高=======================================================================================
				
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getEND_SYUTOKU_COST()).doubleValue(), dec); // 取得価額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getEND_BOKA_COST()).doubleValue(), dec); // 帳簿価額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getEND_LTD_DEPR_AMOUNT()).doubleValue(), dec); // 減価償却累計額
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getEND_LTD_GENSON_AMOUNT()).doubleValue(), dec); // 減損損失累計額

				// 期中残高=======================================================================================
				
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getYTD_GENSON_AMOUNT()).doubleValue(), dec); // 減損損失額
				
				// 当期残高=======================================================================================
				
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getPER_DEPR_AMOUNT()).doubleValue(), dec); // 減価償却費
				// This is the fifteenth amount column; in the example above, amounts fill columns
				// 6 to 20.
				addCell(newrow, column++, DecimalUtil.avoidNull(bean.getYTD_DEPR_AMOUNT()).doubleValue(), dec); // 累計償却限度額
				
				row++;
			}
		}
	}

	/**
	 * シートの作成
	 * 
	 * @param condition 償却資産税検索条件
	 * @param company 会社
	 * @param faControll 固定資産管理マスタ
	 * @return 作成したシート
	 */
	protected HSSFSheet createSheet(FaDepreciationStatementSearchCondition condition, Company company,
		FaControll faControll) {
		HSSFSheet sheet = addSheet(getWord("C04205"), getWord("C04205"));

		// Row 0 is reserved for the header; createReport begins writing data at row 1.
		HSSFRow headRow = sheet.createRow(0);
		int column = 0;

		String word;

		// 管理アングル1を出力する。
		if (condition.getManagementAngleAt(0).getAngle() != FaManagementAngle.NONE) {
			// The header for an enabled angle is its translated display name, resolved from the
			// company and FaControll, followed by one of two suffix words, giving one header for
			// the code column and one for the name column.
			word = getWord(FaManagementAngle.getName(condition.getManagementAngleAt(0).getAngle(), company,
				faControll));

			addHeaderCell(headRow, column++, word + getWord("C00174"));
			addHeaderCell(headRow, column++, word + getWord("C00518"));
		}

		// 管理アングル2を出力する。
		if (condition.getManagementAngleAt(1).getAngle() != FaManagementAngle.NONE) {
			word = getWord(FaManagementAngle.getName(condition.getManagementAngleAt(1).getAngle(), company,
				faControll));

			addHeaderCell(headRow, column++, word + getWord("C00174"));
			addHeaderCell(headRow, column++, word + getWord("C00518"));
		}

		// 管理アングル3を出力する。
		if (condition.getManagementAngleAt(2).getAngle() != FaManagementAngle.NONE) {
			word = getWord(FaManagementAngle.getName(condition.getManagementAngleAt(2).getAngle(), company,
				faControll));

			addHeaderCell(headRow, column++, word + getWord("C00174"));
			addHeaderCell(headRow, column++, word + getWord("C00518"));
		}
		
		// These seventeen headers are always written, after any angle headers, and their order
		// must match the cells written per row in createReport.
		addHeaderCell(headRow, column++, getWord("C00654"));		//資産種別コード
		addHeaderCell(headRow, column++, getWord("C03990"));		//資産種別名称
		addHeaderCell(headRow, column++, getWord("C10632"));	//期首取得（価額）
		addHeaderCell(headRow, column++, getWord("C04156"));	//期首帳簿（価額）	
		addHeaderCell(headRow, column++, getWord("C10633"));	//期首 減価償却累計額
		addHeaderCell(headRow, column++, getWord("C10634"));	//期首 減損損失累計額
		addHeaderCell(headRow, column++, getWord("C10635"));	//期中増加要素（固定資産計上）
		addHeaderCell(headRow, column++, getWord("C10636"));	//期中増加要素（簿価台帳取込分）
		addHeaderCell(headRow, column++, getWord("C10637"));	//期中減少要素（固定資産計上）
		addHeaderCell(headRow, column++, getWord("C10638"));	//期中減少要素（簿価台帳取込分）
		addHeaderCell(headRow, column++, getWord("C10639"));	//期末取得(価額)
		addHeaderCell(headRow, column++, getWord("C03977"));		//期末帳簿（価額）
		addHeaderCell(headRow, column++, getWord("C10640")); //期末 減価償却累計額
		addHeaderCell(headRow, column++, getWord("C10641")); 	//期末 減損損失累計額
		addHeaderCell(headRow, column++, getWord("C04228")); 	//期中残高 減損損失額
		addHeaderCell(headRow, column++, getWord("C10642")); 	//当期増加 減価償却費
		addHeaderCell(headRow, column++, getWord("C04231")); 	//当期増加 累計償却限度額

		setSheetWidth(sheet, condition);

		return sheet;
	}

	/**
	 * カラム幅の設定
	 * 
	 * @param sheet hssfシート
	 * @param condition 償却資産税検索条件
	 */
	protected void setSheetWidth(HSSFSheet sheet, FaDepreciationStatementSearchCondition condition) {
		// POI column widths are in 1/256ths of a character, so 100 * 38 = 3800 is about 14.8
		// characters, 100 * 95 = 9500 about 37 characters and 100 * 51 = 5100 about 20 characters;
		// all fit within a short.
		short column = 0;

		// 管理アングル1を出力する。
		if (condition.getManagementAngleAt(0).getAngle() != FaManagementAngle.NONE) {
			// Enabled angles get a narrow code column and a wide name column, the same widths the
			// asset kind pair gets below.
			sheet.setColumnWidth(column++, (short) (100 * 38)); // コード
			sheet.setColumnWidth(column++, (short) (100 * 95)); // 名称
		}

		// 管理アングル2を出力する。
		if (condition.getManagementAngleAt(1).getAngle() != FaManagementAngle.NONE) {
			sheet.setColumnWidth(column++, (short) (100 * 38)); // コード
			sheet.setColumnWidth(column++, (short) (100 * 95)); // 名称
		}

		// 管理アングル3を出力する。
		if (condition.getManagementAngleAt(2).getAngle() != FaManagementAngle.NONE) {
			sheet.setColumnWidth(column++, (short) (100 * 38)); // コード
			sheet.setColumnWidth(column++, (short) (100 * 95)); // 名称
		}

		sheet.setColumnWidth(column++, (short) (100 * 38)); // 資産種別コード
		sheet.setColumnWidth(column++, (short) (100 * 95)); // 資産種別名称
		// All fifteen amount columns share one width.
		sheet.setColumnWidth(column++, (short) (100 * 51));	//期首取得（価額）
		sheet.setColumnWidth(column++, (short) (100 * 51));	//期首帳簿（価額）	
		sheet.setColumnWidth(column++, (short) (100 * 51));	//期首 減価償却累計額
		sheet.setColumnWidth(column++, (short) (100 * 51));	//期首 減損損失累計額
		sheet.setColumnWidth(column++, (short) (100 * 51));	//期中増加要素（固定資産計上）
		sheet.setColumnWidth(column++, (short) (100 * 51));	//期中増加要素（簿価台帳取込分）
		sheet.setColumnWidth(column++, (short) (100 * 51));	//期中減少要素（固定資産計上）
		sheet.setColumnWidth(column++, (short) (100 * 51));	//期中減少要素（簿価台帳取込分）
		sheet.setColumnWidth(column++, (short) (100 * 51));	//期末取得(価額)
		sheet.setColumnWidth(column++, (short) (100 * 51));		//期末帳簿（価額）
		sheet.setColumnWidth(column++, (short) (100 * 51)); //期末 減価償却累計額
		sheet.setColumnWidth(column++, (short) (100 * 51)); 	//期末 減損損失累計額
		sheet.setColumnWidth(column++, (short) (100 * 51)); 	//期中残高 減損損失額
		sheet.setColumnWidth(column++, (short) (100 * 51)); 	//当期増加 減価償却費
		sheet.setColumnWidth(column++, (short) (100 * 51)); 	//当期増加 累計償却限度額
	}	
}
