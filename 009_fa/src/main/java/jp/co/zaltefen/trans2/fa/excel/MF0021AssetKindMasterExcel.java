/*
 * Writes the fixed-asset kind master to an HSSF sheet held by ExcelList, one row per
 * FaAssetKindMst bean. createReport calls createSheet, which names the sheet from two joined
 * words, writes headings into row 0 and sets widths, then fills data from row 1. Text fields pass
 * through Util.avoidNull. Division values are shown as the word getWord returns for the bean's
 * code. The start and end dates go through DateUtil.toYMDDate into date cells. Column positions
 * are EC ordinals, so headings, data and widths all follow the enum order.
 * MF0021AssetKindMasterExcelLogic creates one instance, calls createReport, then returns
 * getBinary.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 固定資産種類マスタExcel
 */
public class MF0021AssetKindMasterExcel extends ExcelList {

	/** Excelの列 */
	protected static enum EC {

		/** 種類コード */
		assetKindCode,

		/** 種類名称 */
		assetKindName,

		/** 種類略称 */
		assetKindNameS,

		/** 種類名称(カナ) */
		assetKindNameK,

		/** 品目１名称 */
		item1Name,

		/** 品目１金額使用区分 */
		item1NeedDivision,

		/** 品目２名称 */
		item2Name,

		/** 品目２金額使用区分 */
		item2NeedDivision,

		/** 品目３名称 */
		item3Name,

		/** 品目３金額使用区分 */
		item3NeedDivision,

		/** 品目４名称 */
		item4Name,

		/** 品目４金額使用区分 */
		item4NeedDivision,

		/** 資産種別 */
		assetKind,

		/** 耐用年数マスタ指定 */
		extingAssetDivision,

		/** 設定値(年) */
		extingAssetKind,

		/** 数量管理 */
		amountDivision,

		/** 数量單位 */
		amountUnit,

		/** 有形・無形 */
		tgibleIntgibleDivision,
		
		/** 適用開始日 */
		dateFrom,
		
		/** 適用終了日 */
		dateTo,

	}

	/**
	 * コンストラクタ
	 * @param lang 言語
	 */
	public MF0021AssetKindMasterExcel(String lang) {
		// Passes the language to ExcelList; no fields are declared in this class.
		super(lang);
	}

	/**
	 * Reportの作成
	 * @param list データ
	 */
	public void createReport(List<FaAssetKindMst> list) {

		// シートの取得
		HSSFSheet sheet = createSheet();

		// Row 0 holds the headings from createSheet, so the first bean goes to row 1.
		int row = 1;

		// A null list throws NullPointerException, and an empty list yields only the heading row.
		// Every bean is written in full; there is no branch on missing data.
		for (FaAssetKindMst bean : list) {
			// Division columns pass the bean's code straight to getWord without Util.avoidNull,
			// while name columns and the unit name are wrapped in it. The two date columns are the
			// only ones written with addDateCell.
			HSSFRow newrow = createRow(sheet, row); // 行データ
			// 種類コード
			addCell(newrow, (short) EC.assetKindCode.ordinal(), Util.avoidNull(bean.getASSETKIND_CODE()));
			// 種類名称
			addCell(newrow, (short) EC.assetKindName.ordinal(), Util.avoidNull(bean.getASSETKIND_NAME()));
			// 種類略称
			addCell(newrow, (short) EC.assetKindNameS.ordinal(), Util.avoidNull(bean.getASSETKIND_NAME_S()));
			// 種類名称(カナ)
			addCell(newrow, (short) EC.assetKindNameK.ordinal(), Util.avoidNull(bean.getASSETKIND_NAME_K()));
			// 品目１名称
			addCell(newrow, (short) EC.item1Name.ordinal(), Util.avoidNull(bean.getITEM1_NAME()));

			// 品目１金額使用区分
			addCenterCell(newrow, (short) EC.item1NeedDivision.ordinal(), getWord(bean.getITEM1_KBN_CHAR()));

			// 品目２名称
			addCell(newrow, (short) EC.item2Name.ordinal(), Util.avoidNull(bean.getITEM2_NAME()));

			// 品目２金額使用区分
			addCenterCell(newrow, (short) EC.item2NeedDivision.ordinal(), getWord(bean.getITEM2_KBN_CHAR()));
			// 品目３名称
			addCell(newrow, (short) EC.item3Name.ordinal(), Util.avoidNull(bean.getITEM3_NAME()));

			// 品目３金額使用区分
			addCenterCell(newrow, (short) EC.item3NeedDivision.ordinal(), getWord(bean.getITEM3_KBN_CHAR()));

			// 品目４名称
			addCell(newrow, (short) EC.item4Name.ordinal(), Util.avoidNull(bean.getITEM4_NAME()));

			// 品目４金額使用区分
			addCenterCell(newrow, (short) EC.item4NeedDivision.ordinal(), getWord(bean.getITEM4_KBN_CHAR()));

			// 資産種別
			addCenterCell(newrow, (short) EC.assetKind.ordinal(), getWord(bean.getASSETTYPE_CHAR()));

			// 耐用年数マスタ指定
			addCenterCell(newrow, (short) EC.extingAssetDivision.ordinal(), getWord(bean.getSINKOKUKBN_CHAR()));

			// 設定値(年)
			addCenterCell(newrow, (short) EC.extingAssetKind.ordinal(), getWord(bean.getDEPR_KIND_CHAR()));

			// 数量管理
			addCenterCell(newrow, (short) EC.amountDivision.ordinal(), getWord(bean.getSUU_CHK_CHAR()));

			// 数量單位
			addCenterCell(newrow, (short) EC.amountUnit.ordinal(), Util.avoidNull(bean.getUNIT_NAME()));

			// 有形・無形
			addCenterCell(newrow, (short) EC.tgibleIntgibleDivision.ordinal(), getWord(bean.getKEITAI_CHAR()));
			
			// 適用開始日
			addDateCell(newrow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(bean.getSTR_DATE()));
			
			// 適用終了日
			addDateCell(newrow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(bean.getEND_DATE()));

			// Advanced once per bean, so the bean at list index i lands on row i + 1.
			row++;
		}

	}

	/**
	 * 固定資産種類マスタシート作成
	 * @return シート
	 */
	protected HSSFSheet createSheet() {

		// シートの作成
		String name = getWord("C02222") + getWord("C02419");
		// The same joined text is passed as both arguments of addSheet.
		HSSFSheet sheet = addSheet(name, name);

		// ヘッダーの作成
		HSSFRow headRow = sheet.createRow(0);
		// 種類コード
		addHeaderCell(headRow, EC.assetKindCode.ordinal(), getWord("C00654"));
		// 種類名称
		addHeaderCell(headRow, EC.assetKindName.ordinal(), getWord("C03990"));
		// 種類略称
		addHeaderCell(headRow, EC.assetKindNameS.ordinal(), getWord("C01881"));
		// 種類名称(カナ)
		addHeaderCell(headRow, EC.assetKindNameK.ordinal(), getWord("C01882"));
		// 品目１名称
		addHeaderCell(headRow, EC.item1Name.ordinal(), getWord("C04032"));
		// 品目１金額使用区分
		addHeaderCell(headRow, EC.item1NeedDivision.ordinal(), getWord("C04033"));
		// 品目２名称
		addHeaderCell(headRow, EC.item2Name.ordinal(), getWord("C04034"));
		// 品目２金額使用区分
		addHeaderCell(headRow, EC.item2NeedDivision.ordinal(), getWord("C04035"));
		// 品目３名称
		addHeaderCell(headRow, EC.item3Name.ordinal(), getWord("C04036"));
		// 品目３金額使用区分
		addHeaderCell(headRow, EC.item3NeedDivision.ordinal(), getWord("C04037"));
		// 品目４名称
		addHeaderCell(headRow, EC.item4Name.ordinal(), getWord("C04038"));
		// 品目４金額使用区分
		addHeaderCell(headRow, EC.item4NeedDivision.ordinal(), getWord("C04039"));
		// 資産種別
		addHeaderCell(headRow, EC.assetKind.ordinal(), getWord("C04040"));
		// 耐用年数マスタ指定
		addHeaderCell(headRow, EC.extingAssetDivision.ordinal(), getWord("C04041"));
		// 設定値(年)
		addHeaderCell(headRow, EC.extingAssetKind.ordinal(), getWord("C04042"));
		// 数量管理
		addHeaderCell(headRow, EC.amountDivision.ordinal(), getWord("C04043"));
		// 数量單位
		addHeaderCell(headRow, EC.amountUnit.ordinal(), getWord("C04044"));
		// 有形・無形
		addHeaderCell(headRow, EC.tgibleIntgibleDivision.ordinal(), getWord("C04045"));
		// 適用開始日
		addHeaderCell(headRow, EC.dateFrom.ordinal(), getWord("C00055"));
		// 適用終了日
		addHeaderCell(headRow, EC.dateTo.ordinal(), getWord("C00261"));

		// 横幅設定
		setSheetWidth(sheet);

		// Headings and widths are in place before createReport writes any data row.
		return sheet;
	}

	/**
	 * SheetのWidth設定
	 * @param sheet
	 */
	protected void setSheetWidth(HSSFSheet sheet) {

		// POI widths are in 1/256 of a character, and each product is a double cast to short, so
		// 20 × 230 = 4600 gives about 18 characters.
		sheet.setColumnWidth((short) (EC.assetKindCode.ordinal()), (short) (20D * 230D));
		// 50 × 300 = 15000, the widest setting here and well under the 32767 limit of a short; the
		// kana name column uses the same width.
		sheet.setColumnWidth((short) (EC.assetKindName.ordinal()), (short) (50D * 300D));
		sheet.setColumnWidth((short) (EC.assetKindNameS.ordinal()), (short) (35D * 240D));
		sheet.setColumnWidth((short) (EC.assetKindNameK.ordinal()), (short) (50D * 300D));
		// 25 × 340 = 8500 for each item-name column and for the asset-kind column. These alternate
		// with 14 × 300 = 4200 for the item usage-division columns.
		sheet.setColumnWidth((short) (EC.item1Name.ordinal()), (short) (25D * 340D));
		sheet.setColumnWidth((short) (EC.item1NeedDivision.ordinal()), (short) (14D * 300D));
		sheet.setColumnWidth((short) (EC.item2Name.ordinal()), (short) (25D * 340D));
		sheet.setColumnWidth((short) (EC.item2NeedDivision.ordinal()), (short) (14D * 300D));
		sheet.setColumnWidth((short) (EC.item3Name.ordinal()), (short) (25D * 340D));
		sheet.setColumnWidth((short) (EC.item3NeedDivision.ordinal()), (short) (14D * 300D));
		sheet.setColumnWidth((short) (EC.item4Name.ordinal()), (short) (25D * 340D));
		sheet.setColumnWidth((short) (EC.item4NeedDivision.ordinal()), (short) (14D * 300D));
		sheet.setColumnWidth((short) (EC.assetKind.ordinal()), (short) (25D * 340D));
		// A fixed 5900, about 23 characters, is used here instead of a product.
		sheet.setColumnWidth((short) (EC.extingAssetDivision.ordinal()), (short) 5900);
		sheet.setColumnWidth((short) (EC.extingAssetKind.ordinal()), (short) (50D * 300D));
		// 17 × 300 = 5100, about 19.9 characters.
		sheet.setColumnWidth((short) (EC.amountDivision.ordinal()), (short) (17D * 300D));
		// 3100 is about 12.1 characters.
		sheet.setColumnWidth((short) (EC.amountUnit.ordinal()), (short) 3100);
		sheet.setColumnWidth((short) (EC.tgibleIntgibleDivision.ordinal()), (short) (28D * 300D));
		// Both date columns get 5200, about 20.3 characters.
		sheet.setColumnWidth((short) (EC.dateFrom.ordinal()), (short) 5200);
		sheet.setColumnWidth((short) (EC.dateTo.ordinal()), (short) 5200);
		
	}
}
