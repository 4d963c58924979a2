/*
 * Produces a fixed-asset control master sheet in the HSSF (.xls) workbook held by ExcelList, with
 * one data row per FaControll bean. createReport first calls createSheet, which adds the sheet,
 * writes the headings into row 0 and sets column widths through setSheetWidth. It then fills the
 * data rows from row 1 downward. Every column index is the ordinal of an EC constant, so the enum
 * order fixes the column order for headings, data and widths alike, and a new column needs an
 * entry in all three places. MF0010FaControllMasterExcelLogic builds one instance, calls
 * createReport once and then calls getBinary to get the workbook bytes.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 固定資産マスタコントロール登録EXCEL出力
 */
public class MF0010FaControllMasterExcel extends ExcelList {

	/** Excelの列 */
	protected static enum EC {
		
		/** 会社コード */
		kaiCode, 
		
		/** 会社名称 */
		kaiName,
		
		/** 資産番号自動採番の採用区分名称 */
		trueAssetNoKbn, 
		
		/** 資産番号自動採番の桁数 */
		trueAssetNoLen, 
		
		/** 資産番号自動採番の採用区分 */
		assetNoKbn, 
		
		/** 資産番号自動採番の桁数 */
		assetNoLen, 
		
		/** 期首からの年度 */
		fiscalYear, 
		
		/** 期首からの期 */
		fiscalPeriod, 
		
		/** 消込伝票の採用区分 */
		journalCnt, 
		
		/** 減価償却仕訳 */
		deprJournal, 
		
		/** 圧縮仕訳 */
		assyukuJournal,
		
		/** 売却時消費税コード */
		sellZeiCode,
		
		/** 売却時消費税名称 */
		sellZeiNames,
		
		/** 購入時消費税コード */
		buyZeiCode,
		
		/** 購入時消費税名称 */
		buyZeiNames,
		
		/** 連結固定資産の採用区分 */
		consKbn,
		
		/** 明細の採否 */
		detKbn,
		
		/** グルーピング区分 */
		assetGroupKbn,
		
		/** 固定資産軸１の採否 */
		knrKbn1,
		
		/** 固定資産軸１の名称 */
		knrName1,
		
		/** 固定資産軸２の採否 */
		knrKbn2,
		
		/** 固定資産軸２の名称 */
		knrName2,
		
		/** 固定資産軸３の採否 */
		knrKbn3,
		
		/** 固定資産軸３の名称 */
		knrName3
		
	}
	
	/**
	 * コンストラクタ
	 * @param lang 言語
	 */
	public MF0010FaControllMasterExcel(String lang) {
		// Hands the language to ExcelList. This class declares no fields of its own, so everything
		// it writes goes through inherited helpers such as getWord and addCell.
		super(lang);
	}
	
	/**
	 * Reportの作成
	 * @param list データ
	 */
	public void createReport(List<FaControll> list) {
		
		// シートの取得
		HSSFSheet sheet = createSheet();
		
		// Row 0 is taken by the headings written in createSheet, so data starts at row 1.
		int row = 1;
		
		// A null list throws NullPointerException here, and an empty list leaves a sheet with only
		// the heading row.
		for (FaControll bean : list) {
			
			// A row is created for every bean before the branch, so beans without control data
			// still occupy a row and row numbers stay in step with list positions: the bean at
			// index i lands on row i + 1.
			HSSFRow newrow = createRow(sheet, row); // 行データ
			
			// Beans with control data get every column filled. Otherwise only company code and
			// name are written, and the remaining columns receive empty strings through the same
			// add method used in the filled branch, so every column of the row still gets a cell.
			if(bean.isExistFaControll() == true) {
				
				// 会社コード
				addCell(newrow, (short) EC.kaiCode.ordinal(), Util.avoidNull(bean.getKAI_CODE()));
				
				// 会社名称
				addCell(newrow, (short) EC.kaiName.ordinal(), Util.avoidNull(bean.getKAI_NAME()));
				
				// 資産番号自動採番の採用区分名称 
				addCenterCell(newrow, (short) EC.trueAssetNoKbn.ordinal(), Util.avoidNull(getWord(bean.getTrueAssetNoAutoByChar())));
				
				// 資産番号自動採番の桁数 
				addRightCell(newrow, (short) EC.trueAssetNoLen.ordinal(), Util.avoidNull(bean.getTRUEASSETNO_LEN()));
				
				// 資産番号自動採番の採用区分 
				addCenterCell(newrow, (short) EC.assetNoKbn.ordinal(), Util.avoidNull(getWord(bean.getAssetNoAutoByChar())));
				
				// 資産番号自動採番の桁数 
				addRightCell(newrow, (short) EC.assetNoLen.ordinal(), Util.avoidNull(bean.getASSETNO_LEN()));
				
				// 期首からの年度 
				addCenterCell(newrow, (short) EC.fiscalYear.ordinal(), Util.avoidNull(bean.getFISCALYEAR()));
				
				// 期首からの期 
				addCenterCell(newrow, (short) EC.fiscalPeriod.ordinal(), Util.avoidNull(bean.getFISCALPERIOD()));
				
				// 消込伝票の採用区分
				addCenterCell(newrow, (short) EC.journalCnt.ordinal(), Util.avoidNull(getWord(bean.getIssueSlipByChar())));
				
				// 減価償却仕訳 
				addCenterCell(newrow, (short) EC.deprJournal.ordinal(), Util.avoidNull(getWord(bean.getDeprIssueSlipByChar()) + getWord(bean.getDeprJournalSettltment()) + getWord(bean.getDeprTotalKbnName())));
				
				// 圧縮仕訳 
				addCenterCell(newrow, (short) EC.assyukuJournal.ordinal(), Util.avoidNull(getWord(bean.getAssyukuIssueSlipByChar()) + getWord(bean.getAssyukuJournalSettltment())  + getWord(bean.getAssyukuTotalKbnName()) ));
				
				// 売却時消費税コード 
				addCell(newrow, (short) EC.sellZeiCode.ordinal(), Util.avoidNull(bean.getSELL_ZEI_CODE()));
				
				// 売却時消費税名称 
				addCell(newrow, (short) EC.sellZeiNames.ordinal(), Util.avoidNull(bean.getSELL_ZEI_NAME_S()));
				
				// 購入時消費税コード 
				addCell(newrow, (short) EC.buyZeiCode.ordinal(), Util.avoidNull(bean.getBUY_ZEI_CODE()));
				
				// 購入時消費税名称 
				addCell(newrow, (short) EC.buyZeiNames.ordinal(), Util.avoidNull(bean.getBUY_ZEI_NAME_S()));
				
				// 連結仕訳の採用区分
				addCenterCell(newrow, (short) EC.consKbn.ordinal(), Util.avoidNull(getWord(bean.getConsUseByChar())));
				
				// 明細の採否
				addCenterCell(newrow, (short) EC.detKbn.ordinal(), Util.avoidNull(getWord(bean.getDetUseByChar())));
				
				// グルーピング区分
				addCenterCell(newrow, (short) EC.assetGroupKbn.ordinal(), Util.avoidNull(getWord(bean.getAssetGroupUseByChar())));
				
				// 固定資産軸１の採否
				addCenterCell(newrow, (short) EC.knrKbn1.ordinal(), Util.avoidNull(getWord(bean.getKnrKbn1UseByChar())));
				
				// 固定資産軸１の名称
				addCell(newrow, (short) EC.knrName1.ordinal(), Util.avoidNull(bean.getKNR_NAME_1()));
				
				// 固定資産軸２の採否
				addCenterCell(newrow, (short) EC.knrKbn2.ordinal(), Util.avoidNull(getWord(bean.getKnrKbn2UseByChar())));
				
				// 固定資産軸２の名称
				addCell(newrow, (short) EC.knrName2.ordinal(), Util.avoidNull(bean.getKNR_NAME_2()));
				
				// 固定資産軸３の採否
				addCenterCell(newrow, (short) EC.knrKbn3.ordinal(), Util.avoidNull(getWord(bean.getKnrKbn3UseByChar())));
				
				// 固定資産軸３の名称
				addCell(newrow, (short) EC.knrName3.ordinal(), Util.avoidNull(bean.getKNR_NAME_3()));
				
			} else {
				
				// 会社コード
				addCell(newrow, (short) EC.kaiCode.ordinal(), Util.avoidNull(bean.getKAI_CODE()));
				
				// 会社名称
				addCell(newrow, (short) EC.kaiName.ordinal(), Util.avoidNull(bean.getKAI_NAME()));
				
				// 資産番号自動採番の採用区分名称 
				addCenterCell(newrow, (short) EC.trueAssetNoKbn.ordinal(), "");
				
				// 資産番号自動採番の桁数 
				addRightCell(newrow, (short) EC.trueAssetNoLen.ordinal(),"");
				
				// 資産番号自動採番の採用区分 
				addCenterCell(newrow, (short) EC.assetNoKbn.ordinal(), "");
				
				// 資産番号自動採番の桁数 
				addRightCell(newrow, (short) EC.assetNoLen.ordinal(),"");
				
				// 期首からの年度 
				addCenterCell(newrow, (short) EC.fiscalYear.ordinal(), "");
				
				// 期首からの期 
				addCenterCell(newrow, (short) EC.fiscalPeriod.ordinal(), "");
				
				// 消込伝票の採用区分
				addCenterCell(newrow, (short) EC.journalCnt.ordinal(), "");
				
				// 減価償却仕訳 
				addCenterCell(newrow, (short) EC.deprJournal.ordinal(), "");
				
				// 圧縮仕訳 
				addCenterCell(newrow, (short) EC.assyukuJournal.ordinal(), "");
				
				// 売却時消費税コード 
				addCell(newrow, (short) EC.sellZeiCode.ordinal(), "");
				
				// 売却時消費税名称 
				addCell(newrow, (short) EC.sellZeiNames.ordinal(), "");
				
				// 購入時消費税コード 
				addCell(newrow, (short) EC.buyZeiCode.ordinal(), "");
				
				// 購入時消費税名称 
				addCell(newrow, (short) EC.buyZeiNames.ordinal(), "");
				
				// 連結仕訳の採用区分
				addCenterCell(newrow, (short) EC.consKbn.ordinal(), "");
				
				// 明細の採否
				addCenterCell(newrow, (short) EC.detKbn.ordinal(), "");
				
				// グルーピング区分
				addCenterCell(newrow, (short) EC.assetGroupKbn.ordinal(), "");
				
				// 固定資産軸１の採否
				addCenterCell(newrow, (short) EC.knrKbn1.ordinal(), "");
				
				// 固定資産軸１の名称
				addCell(newrow, (short) EC.knrName1.ordinal(), "");
				
				// 固定資産軸２の採否
				addCenterCell(newrow, (short) EC.knrKbn2.ordinal(), "");
				
				// 固定資産軸２の名称
				addCell(newrow, (short) EC.knrName2.ordinal(), "");
				
				// 固定資産軸３の採否
				addCenterCell(newrow, (short) EC.knrKbn3.ordinal(), "");
				
				// 固定資産軸３の名称
				addCell(newrow, (short) EC.knrName3.ordinal(), "");
			}
			
			// Advanced once per bean, whichever branch ran; skipping it would send the next bean
			// to the same row index.
			row++;
		}
		
	}
	
	/**
	 * 固定資産マスタコントロールシート作成
	 * @return シート
	 */
	protected HSSFSheet createSheet() {
		
		// シートの作成
		HSSFSheet sheet = addSheet(getWord("C10798"), getWord("C10798"));
		
		// ヘッダーの作成
		HSSFRow headRow = sheet.createRow(0);
		// Headings pass the int ordinal while data cells cast it to short, and both resolve to the
		// same column index from EC. Each heading text is looked up through getWord by word code.
		addHeaderCell(headRow, EC.kaiCode.ordinal(), getWord("C00596")); // 会社コード
		addHeaderCell(headRow, EC.kaiName.ordinal(), getWord("C01920")); // 会社名称
		addHeaderCell(headRow, EC.trueAssetNoKbn.ordinal(), getWord("C01316")); // 資産番号自動採番の採用区分
		// Some headings join two looked-up words with no separator between them, here and in
		// several of the following columns.
		addHeaderCell(headRow, EC.trueAssetNoLen.ordinal(), getWord("C01891") + getWord("C01054")); // 資産番号自動採番の桁数
		addHeaderCell(headRow, EC.assetNoKbn.ordinal(), getWord("C01105") + getWord("C00094")); // 資産番号自動採番の採用区分
		addHeaderCell(headRow, EC.assetNoLen.ordinal(), getWord("C01105") + getWord("C01054")); // 資産番号自動採番の桁数
		addHeaderCell(headRow, EC.fiscalYear.ordinal(), getWord("C00052")); // 期首からの年度
		addHeaderCell(headRow, EC.fiscalPeriod.ordinal(), getWord("C00752")); // 期首からの期
		addHeaderCell(headRow, EC.journalCnt.ordinal(), getWord("C00298") + getWord("C00094")); // 消込伝票の採用区分
		// Three words form this heading. The data cell for this column likewise joins three
		// getWord results (issue-slip, settlement and total-kind values) into a single cell with
		// no separator.
		addHeaderCell(headRow, EC.deprJournal.ordinal(), getWord("C00275") + getWord("C00298") + getWord("C00094"));
		addHeaderCell(headRow, EC.assyukuJournal.ordinal(), getWord("C10799"));
		addHeaderCell(headRow, EC.sellZeiCode.ordinal(), getWord("C00026") + getWord("C00573")); // 売却時消費税コード
		addHeaderCell(headRow, EC.sellZeiNames.ordinal(), getWord("C00026") + getWord("C00775")); // 売却時消費税名称
		addHeaderCell(headRow, EC.buyZeiCode.ordinal(), getWord("C00201") + getWord("C00573")); // 購入時消費税コード
		addHeaderCell(headRow, EC.buyZeiNames.ordinal(), getWord("C00201") + getWord("C00775")); // 購入時消費税名称
		// From consKbn onward, each heading is a single word code, listed in the same order as the
		// EC constants.
		addHeaderCell(headRow, EC.consKbn.ordinal(), getWord("C04023")); // 連結仕訳の採用区分
		addHeaderCell(headRow, EC.detKbn.ordinal(), getWord("C04024")); // 明細の採否
		addHeaderCell(headRow, EC.assetGroupKbn.ordinal(), getWord("C04025")); // グルーピング区分
		addHeaderCell(headRow, EC.knrKbn1.ordinal(), getWord("C04026")); // 固定資産軸１の採否
		addHeaderCell(headRow, EC.knrName1.ordinal(), getWord("C04027")); // 固定資産軸１の名称
		addHeaderCell(headRow, EC.knrKbn2.ordinal(), getWord("C04028")); // 固定資産軸２の採否
		addHeaderCell(headRow, EC.knrName2.ordinal(), getWord("C04029")); // 固定資産軸２の名称
		addHeaderCell(headRow, EC.knrKbn3.ordinal(), getWord("C04030")); // 固定資産軸３の採否
		addHeaderCell(headRow, EC.knrName3.ordinal(), getWord("C04031")); // 固定資産軸３の名称
		
		// 横幅設定
		setSheetWidth(sheet);
		
		// Widths are set before any data row exists, because createReport writes rows only after
		// this returns.
		return sheet;
	}
	
	/**
	 * SheetのWidth設定
	 * @param sheet
	 */
	protected void setSheetWidth(HSSFSheet sheet) {
		
		// POI measures widths in units of 1/256 of a character, so 5200 is about 20.3 characters.
		sheet.setColumnWidth((short)EC.kaiCode.ordinal(), (short)5200);
		// The product is a double cast to short: 60 × 240.5 = 14430.0 gives 14430. Any product
		// above 32767 would not fit in a short.
		sheet.setColumnWidth((short)EC.kaiName.ordinal(),  (short)(60 * 240.5));
		// 21 × 240.5 = 5050.5, and the cast to short drops the fraction, giving 5050.
		sheet.setColumnWidth((short)EC.trueAssetNoKbn.ordinal(),  (short)(21 * 240.5));
		sheet.setColumnWidth((short)EC.trueAssetNoLen.ordinal(),  (short)(21 * 240.5));
		// Some columns use a fixed width instead of a product; 3800 is about 14.8 characters.
		sheet.setColumnWidth((short)EC.assetNoKbn.ordinal(),  (short)3800);
		sheet.setColumnWidth((short)EC.assetNoLen.ordinal(),  (short)3800);
		sheet.setColumnWidth((short)EC.fiscalYear.ordinal(),  (short)2930);
		sheet.setColumnWidth((short)EC.fiscalPeriod.ordinal(),  (short)2350);
		sheet.setColumnWidth((short)EC.journalCnt.ordinal(),  (short)6520);
		sheet.setColumnWidth((short)EC.deprJournal.ordinal(),  (short)6520);
		sheet.setColumnWidth((short)EC.assyukuJournal.ordinal(),  (short)6520);
		sheet.setColumnWidth((short)EC.sellZeiCode.ordinal(),  (short)(18 * 240));
		// 35.25 × 240 = 8460, the width shared by every name column from here to the end.
		sheet.setColumnWidth((short)EC.sellZeiNames.ordinal(),  (short)(35.25 * 240));
		sheet.setColumnWidth((short)EC.buyZeiCode.ordinal(),  (short)(18 * 240));
		sheet.setColumnWidth((short)EC.buyZeiNames.ordinal(),  (short)(35.25 * 240));
		sheet.setColumnWidth((short)EC.consKbn.ordinal(),  (short)5530);
		sheet.setColumnWidth((short)EC.detKbn.ordinal(),  (short)(18 * 240));
		// 25.17 × 240 = 6040.8, truncated to 6040.
		sheet.setColumnWidth((short)EC.assetGroupKbn.ordinal(),  (short)(25.17 * 240));
		// 19.71 × 240 = 4730.4, truncated to 4730; all three axis-usage columns share this width.
		sheet.setColumnWidth((short)EC.knrKbn1.ordinal(),  (short)(19.71 * 240));
		sheet.setColumnWidth((short)EC.knrName1.ordinal(),  (short)(35.25 * 240));
		sheet.setColumnWidth((short)EC.knrKbn2.ordinal(),  (short)(19.71 * 240));
		sheet.setColumnWidth((short)EC.knrName2.ordinal(),  (short)(35.25 * 240));
		sheet.setColumnWidth((short)EC.knrKbn3.ordinal(),  (short)(19.71 * 240));
		sheet.setColumnWidth((short)EC.knrName3.ordinal(),  (short)(35.25 * 240));
	}
}
