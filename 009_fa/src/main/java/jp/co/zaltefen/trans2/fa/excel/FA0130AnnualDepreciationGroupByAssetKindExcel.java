/*
 * Writes the annual depreciation list, grouped by asset kind, into an HSSF (.xls) sheet.
 * createReport first calls createSheet, which adds the sheet, writes the header in row 0 and then
 * calls setSheetWidth; createReport then writes one row per detail entry from row 1 down. All
 * three methods build the same column order: a code and a name column for each of up to three
 * management angles that is not NONE, then asset kind code and name, twelve monthly depreciation
 * amounts, the annual amount and the end book value. With two angles set, that is 4 + 2 + 12 + 2 =
 * 20 columns. A change to the column set must be made in all three methods in the same order, or
 * headers, values and widths no longer line up.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans2.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 資産種類で集計する年間償却一覧のレポートクラス
 */
public class FA0130AnnualDepreciationGroupByAssetKindExcel extends ExcelList {
	// =========================================================================
	// constructor
	// =========================================================================
    /**
     * コンストラクタ
     * @param lang  言語
     */
    public FA0130AnnualDepreciationGroupByAssetKindExcel(String lang) {
		super(lang);
	}

	// =========================================================================
	// method
	// =========================================================================
	/**
	 * Excelレポートの作成
	 * @param list
	 * @param condition
	 * @param company
	 * @param faControll
	 */
	public void createReport(List<FaAnnualDepreciation> list,
							FaAnnualDepreciationSearchCondition condition,
							Company company, FaControll faControll) {
		// The sheet comes back with header row 0 already filled and all column widths set, so data
		// rows must start below it.
		HSSFSheet wrkSheet = createSheet(condition, company, faControll);

		// Row 0 holds the header, so the first data row is 1; the counter grows only when a row is
		// actually written.
		int cellRowNo = 1;
		for (FaAnnualDepreciation temp : list) {
			// Entries whose ROW_TYPE is not ROW_TYPE_DETAIL are skipped and use no sheet row, so
			// an input of detail, other, detail fills rows 1 and 2 with no gap between them.
			if (temp.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) 
			{
				HSSFRow cellRow = createRow(wrkSheet, cellRowNo);
				
	            // The column index restarts at 0 for each row and advances only for cells actually
	            // written. If management angle 1 is NONE but angle 2 is set, angle 2's code lands
	            // in column 0, which matches the header built by createSheet under the same
	            // conditions.
	            short cellNo = 0;
				// 管理角1
	            if (condition.getManagementAngleAt(0).getAngle() != FaManagementAngle.NONE)
	            {
	            	// Each active angle adds exactly two cells, code then name, in the same order
	            	// as its two header cells.
	            	addCell(cellRow, cellNo++, Util.avoidNull(temp.getKNR_CODE_1()));
	            	addCell(cellRow, cellNo++, Util.avoidNull(temp.getKNR_NAME_1()));
	            }
	            
				// 管理角2
	            if (condition.getManagementAngleAt(1).getAngle() != FaManagementAngle.NONE)
	            {
	            	addCell(cellRow, cellNo++, Util.avoidNull(temp.getKNR_CODE_2()));
	            	addCell(cellRow, cellNo++, Util.avoidNull(temp.getKNR_NAME_2()));
	            }
	            
				// 管理角3
	            if (condition.getManagementAngleAt(2).getAngle() != FaManagementAngle.NONE)
	            {
	            	addCell(cellRow, cellNo++, Util.avoidNull(temp.getKNR_CODE_3()));
	            	addCell(cellRow, cellNo++, Util.avoidNull(temp.getKNR_NAME_3()));
	            }
	            
				// 資産種類コード、名称
            	addCell(cellRow, cellNo++, Util.avoidNull(temp.getASSETKIND_CODE()));
            	addCell(cellRow, cellNo++, Util.avoidNull(temp.getASSETKIND_NAME()));

            	// 小数点
            	int decimalDegit = (condition.getCurrencyType() == CurrencyType.KEY) ? company
            			.getAccountConfig().getKeyCurrency().getDecimalPoint()
            			: company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();

            	// 月毎の償却費
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_1()).doubleValue(), decimalDegit);
				// Each amount is null-guarded with DecimalUtil.avoidNull, turned into a double and
				// written with the decimal digits chosen above: the key currency's digits when the
				// condition's currency type is CurrencyType.KEY, otherwise the functional
				// currency's. DEPR_COST_1 sits under the first month header, which is the period's
				// beginning month. For a period starting in April, DEPR_COST_1 falls under 4 and
				// DEPR_COST_12 under 3.
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_2()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_3()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_4()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_5()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_6()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_7()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_8()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_9()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_10()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_11()).doubleValue(), decimalDegit);
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getDEPR_COST_12()).doubleValue(), decimalDegit);
				// 年間償却費
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getYEAR_DEPR_COST()).doubleValue(), decimalDegit);
				// 期末簿価
				addCell(cellRow, cellNo++, DecimalUtil.avoidNull(temp.getEND_BOKA_COST()).doubleValue(), decimalDegit);
	        	
				// The counter is advanced only here, after a detail row is complete.
				cellRowNo++;
			}
		}
	}

	/**
	 * 資産種類で集計する年間償却一覧のワークシートの作成
	 * @param condition
	 * @param company
	 * @param faControll
	 * @return HSSFSheet
	 */
	protected HSSFSheet createSheet(FaAnnualDepreciationSearchCondition condition,
									Company company,
									FaControll faControll) 
	{
		// ワークシートの作成
		HSSFSheet wrkSheet = addSheet(getWord("C10625"), getWord("C10625"));

		// ヘッダの値を設定
		HSSFRow wrkRow = wrkSheet.createRow(0);
		// Header cells are added under the same conditions and in the same order as the data cells
		// in createReport.
		int cellno = 0;
		
		// 管理角1
        if (condition.getManagementAngleAt(0).getAngle() != FaManagementAngle.NONE) 
        {
        	// The angle's label comes from FaManagementAngle.getName, which needs the company and
        	// faControll, and is passed through getWord. It is then joined with the words for
        	// C00174 and C00518 to form the titles of the angle's two columns.
        	String managementGroupName1 = getWord(FaManagementAngle.getName(condition.getManagementAngleAt(0).getAngle()
								     									   ,company
								     									   ,faControll));
    		addHeaderCell(wrkRow, cellno++, managementGroupName1 + getWord("C00174"));
    		addHeaderCell(wrkRow, cellno++, managementGroupName1 + getWord("C00518"));
        }
		
		// 管理角2
        if (condition.getManagementAngleAt(1).getAngle() != FaManagementAngle.NONE) 
        {
        	String managementGroupName2 = getWord(FaManagementAngle.getName(condition.getManagementAngleAt(1).getAngle()
								     									   ,company
								     									   ,faControll));
    		addHeaderCell(wrkRow, cellno++, managementGroupName2 + getWord("C00174"));
    		addHeaderCell(wrkRow, cellno++, managementGroupName2 + getWord("C00518"));
        }
		
		// 管理角3
        if (condition.getManagementAngleAt(2).getAngle() != FaManagementAngle.NONE) 
        {
        	String managementGroupName3 = getWord(FaManagementAngle.getName(condition.getManagementAngleAt(2).getAngle()
								     									   ,company
								     									   ,faControll));
    		addHeaderCell(wrkRow, cellno++, managementGroupName3 + getWord("C00174"));
    		addHeaderCell(wrkRow, cellno++, managementGroupName3 + getWord("C00518"));
        }
        
		// 固定資産種類 (コード、名称)
		addHeaderCell(wrkRow, cellno++, getWord("C00654"));
		addHeaderCell(wrkRow, cellno++, getWord("C03990"));
        
		// 月（期首月から12か月分）
		for (int i = 0; i < 12; i++) {
            // Months run for twelve steps from the fiscal period's beginning month and wrap past
            // 12. A beginning month of 4 gives 4 through 12 and then 1 through 3, because 4 + 9 =
            // 13 becomes 1.
            int month = company.getFiscalPeriod().getMonthBeginningOfPeriod() + i;
			
            if (month > 12) {
                month = month - 12;
            }
            // Each month header is the month number followed by the word for C10626.
            addHeaderCell(wrkRow, cellno++, month + getWord("C10626"));
		}
        
        // 年間償却費
        addHeaderCell(wrkRow, cellno++, getWord("C04159"));
        // 期末簿価
        addHeaderCell(wrkRow, cellno++, getWord("C10627"));

		// 各種定義値等セットアップ
        setSheetWidth(wrkSheet, condition);
        
		return wrkSheet;
	}
	
	/**
	 * 列幅の設定
	 * @param wrkSheet
	 * @param condition
	 */
	protected void setSheetWidth(HSSFSheet wrkSheet, FaAnnualDepreciationSearchCondition condition) {
		// 各列のサイズ指定
        short cellno = 0;
        
		// 管理角1
        if (condition.getManagementAngleAt(0).getAngle() != FaManagementAngle.NONE) 
        {
        	// An ASSET_GROUP angle gets a wider code column (5000) than other angles (3800); the
        	// name column is 9500 either way. POI measures these widths in 1/256 of a character,
        	// so 5000 is about 19 characters.
        	if (condition.getManagementAngleAt(0).getAngle() == FaManagementAngle.ASSET_GROUP)
        	{
        		wrkSheet.setColumnWidth(cellno++, (short) (100 * 50)); // 管理角コード
        	}
        	else 
        	{
        		wrkSheet.setColumnWidth(cellno++, (short) (38 * 100)); // 管理角コード
        	}
            wrkSheet.setColumnWidth(cellno++, (short) (95 * 100)); // 管理角名称
        }
		
		// 管理角2
        if (condition.getManagementAngleAt(1).getAngle() != FaManagementAngle.NONE) 
        {
        	if (condition.getManagementAngleAt(1).getAngle() == FaManagementAngle.ASSET_GROUP)
        	{
        		wrkSheet.setColumnWidth(cellno++, (short) (100 * 50)); // 管理角コード
        	}
        	else 
        	{
        		wrkSheet.setColumnWidth(cellno++, (short) (38 * 100)); // 管理角コード
        	}
            wrkSheet.setColumnWidth(cellno++, (short) (95 * 100)); // 管理角名称
        }
		
		// 管理角3
        if (condition.getManagementAngleAt(2).getAngle() != FaManagementAngle.NONE) 
        {
        	if (condition.getManagementAngleAt(2).getAngle() == FaManagementAngle.ASSET_GROUP)
        	{
        		wrkSheet.setColumnWidth(cellno++, (short) (100 * 50)); // 管理角コード
        	}
        	else 
        	{
        		wrkSheet.setColumnWidth(cellno++, (short) (38 * 100)); // 管理角コード
        	}
            wrkSheet.setColumnWidth(cellno++, (short) (95 * 100)); // 管理角名称
        }
        
		// 固定資産種類 (コード、名称)
        wrkSheet.setColumnWidth(cellno++, (short) (38 * 100)); // 資産種類コード
        wrkSheet.setColumnWidth(cellno++, (short) (95 * 100)); // 資産種類名称
        // 月毎の償却費
        for (int i = 0; i < 12; i++) {
        	// Twelve monthly columns are sized here, and the annual and end book value columns
        	// after them get the same 5100, so the count matches the twelve month headers written
        	// in createSheet.
        	wrkSheet.setColumnWidth(cellno++, (short) (51 * 100));
        }
        // 年間償却費
        wrkSheet.setColumnWidth(cellno++, (short) (51 * 100));
        // 期末簿価
        wrkSheet.setColumnWidth(cellno++, (short) (51 * 100));
	}
}
