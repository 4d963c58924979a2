/*
 * Builds a single-sheet Excel export of TC account items and returns it as bytes. The constructor
 * loads localized label words into static fields. createReport joins those labels with the
 * company's account-level names to form header text. getExcel runs createReport and then reads the
 * workbook binary. Header columns are added first, then one row per item, with each row's cells
 * added in the same order as the headers, so a column added or moved must be changed in both
 * places; the company's account configuration decides whether detail-item columns appear.
 */
package jp.co.zaltefen.trans2.tc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.DebitCreditType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;

/**
 * TC勘定科目エクセルレポート
 */
public class TCItemExcel extends TExcel {

	/** コード */
	protected static String CODE = "";

	/** 名称 */
	protected static String NAME = "";

	/** 繰延勘定へ */
	protected static String DEFERRED = "";

	/** 消込相手先 */
	protected static String PARTNER = "";

	/** BBC繰延勘定 */
	protected static String PARTNER_DEFERRED = "";

	/** 税区分 */
	protected static String TAX = "";

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public TCItemExcel(String lang) {
		super(lang);
		// The labels are stored in static fields, so every instance shares them; creating another
		// instance with a different language replaces the labels that all instances use in later
		// reports.
		intiWords();
	}

	/**
	 * 用語を初期化
	 */
	protected void intiWords() {
		// Each label is fetched once here and reused in many header texts below; for example, the
		// deferred label, the item name from the account configuration and the code label are
		// concatenated into one header.
		NAME = getWord("C00518");// 名称
		CODE = getWord("C00174");// コード
		DEFERRED = getWord("C11506"); // 繰延勘定へ
		PARTNER = getWord("C11526");// 取引先
		PARTNER_DEFERRED = getWord("C11528");// BBC繰延勘定
		TAX = getWord("C00286");// 税区分
	}

	/**
	 * データリストからExcelデータ作成
	 * 
	 * @param list TC勘定科目リスト
	 * @param company company
	 * @param sheetName シート名前
	 * @return byte[] Excelデータ
	 * @throws Exception
	 */
	public byte[] getExcel(List<TCItem> list, Company company, String sheetName) throws Exception {

		// The report must be built before getBinary is called, because the binary is read from the
		// sheet that createReport adds.
		createReport(list, company, sheetName);
		return getBinary();
	}

	/**
	 * Excelのレポート作成
	 * 
	 * @param list TC勘定科目リスト
	 * @param company company
	 * @param sheetName シート名前
	 */
	public void createReport(List<TCItem> list, Company company, String sheetName) {

		TExcelSheet sheet = addSheet(sheetName);

		// The account configuration supplies the header prefixes and decides whether detail-item
		// columns exist; it is read once and checked again for every row, so headers and cells
		// stay in line.
		AccountConfig ac = company.getAccountConfig();

		sheet.addColumn(getWord("C11493"), 5000);// TC勘定科目コード
		sheet.addColumn(getWord("C11496"), 6000);// TC勘定科目名称
		sheet.addColumn(getWord("C11497"), 6000);// TC勘定科目略称
		sheet.addColumn(getWord("C11494"), 6000);// TC勘定科目名称（ｶﾅ）
		sheet.addColumn(getWord("C11537"), 5300); // 船舶費区分
		sheet.addColumn(getWord("C11523"), 5000);// 見積区分
		sheet.addColumn(getWord("C11469"), 3000); // 貸借区分
		sheet.addColumn(getWord("C11495"), 7000);// 科目制御区分

		// 経理科目
		sheet.addColumn(ac.getItemName() + CODE, 5000);
		sheet.addColumn(ac.getItemName() + NAME, 7000);
		sheet.addColumn(ac.getSubItemName() + CODE, 5000);
		sheet.addColumn(ac.getSubItemName() + NAME, 7000);
		// Each of the four account blocks (item, deferred, partner, BBC deferred) has code and
		// name pairs for item and sub item, plus a detail pair only when detail items are used,
		// giving 35 columns without detail items and 43 with them.
		if (ac.isUseDetailItem()) {
			sheet.addColumn(ac.getDetailItemName() + CODE, 5000);
			sheet.addColumn(ac.getDetailItemName() + NAME, 7000);
		}

		// 科目税区分
		sheet.addColumn(ac.getItemName() + TAX + CODE, 5000);
		sheet.addColumn(ac.getItemName() + TAX + NAME, 7000);

		// 繰延勘定へ
		sheet.addColumn(DEFERRED + ac.getItemName() + CODE, 5000);
		sheet.addColumn(DEFERRED + ac.getItemName() + NAME, 7000);
		sheet.addColumn(DEFERRED + ac.getSubItemName() + CODE, 5000);
		sheet.addColumn(DEFERRED + ac.getSubItemName() + NAME, 7000);
		if (ac.isUseDetailItem()) {
			sheet.addColumn(DEFERRED + ac.getDetailItemName() + CODE, 5000);
			sheet.addColumn(DEFERRED + ac.getDetailItemName() + NAME, 7000);
		}

		// 繰延科目税区分
		sheet.addColumn(DEFERRED + ac.getItemName() + TAX + CODE, 5000);
		sheet.addColumn(DEFERRED + ac.getItemName() + TAX + NAME, 7000);

		// 備考
		sheet.addColumn(getWord("C00119"), 5000);

		// 消込相手先
		sheet.addColumn(PARTNER + ac.getItemName() + CODE, 5000);
		sheet.addColumn(PARTNER + ac.getItemName() + NAME, 7000);
		sheet.addColumn(PARTNER + ac.getSubItemName() + CODE, 5000);
		sheet.addColumn(PARTNER + ac.getSubItemName() + NAME, 7000);
		if (ac.isUseDetailItem()) {
			sheet.addColumn(PARTNER + ac.getDetailItemName() + CODE, 5000);
			sheet.addColumn(PARTNER + ac.getDetailItemName() + NAME, 7000);
		}

		// 消込相手先科目税区分
		sheet.addColumn(PARTNER + ac.getItemName() + TAX + CODE, 5000);
		sheet.addColumn(PARTNER + ac.getItemName() + TAX + NAME, 7000);

		// BBC繰延勘定
		sheet.addColumn(PARTNER_DEFERRED + ac.getItemName() + CODE, 6000);
		sheet.addColumn(PARTNER_DEFERRED + ac.getItemName() + NAME, 7000);
		sheet.addColumn(PARTNER_DEFERRED + ac.getSubItemName() + CODE, 6000);
		sheet.addColumn(PARTNER_DEFERRED + ac.getSubItemName() + NAME, 7000);
		if (ac.isUseDetailItem()) {
			sheet.addColumn(PARTNER_DEFERRED + ac.getDetailItemName() + CODE, 6000);
			sheet.addColumn(PARTNER_DEFERRED + ac.getDetailItemName() + NAME, 7000);
		}

		// BBC繰延科目税区分
		sheet.addColumn(PARTNER_DEFERRED + ac.getItemName() + TAX + CODE, 6000);
		sheet.addColumn(PARTNER_DEFERRED + ac.getItemName() + TAX + NAME, 7000);

		// 開始日／終了日
		sheet.addColumn(getWord("C00055"), 3500);
		sheet.addColumn(getWord("C00261"), 3500);

		// An empty list yields a sheet with only the header row; each cell added below must match
		// the header added at the same position above.
		for (TCItem data : list) {

			TExcelRow newRow = sheet.addRow();

			newRow.addCell(data.getTCItemCode()); // TCの勘定科目コード

			newRow.addCell(data.getTCItemName());

			newRow.addCell(data.getTCItemNames());

			// After the kana name, the next four cells pass stored type codes through each type's
			// getName and then getWord, so they show localized text rather than the code.
			newRow.addCell(data.getTCItemNamek());

			// 船舶費区分
			newRow.addCell(getWord(VesselFeeType.getName(data.getVesselExpensesType())),
				0);

			// 見積区分
			newRow.addCell(getWord(TCSlipType.getName(data.getEstimateType())), 0);

			// 貸借区分
			newRow.addCell(getWord(DebitCreditType.getName(data.getDebitCreditType())),
				0);

			// 科目制御区分
			newRow.addCell(getWord(ItemControlType.getName(data.getItemControlType())));

			// 経理科目
			newRow.addCell(data.getItemCode());
			newRow.addCell(data.getItemName());
			newRow.addCell(data.getSubItemCode());
			newRow.addCell(data.getSubItemName());
			// Detail-item cells are added under the same condition as their headers; testing a
			// different flag here would shift every later cell one column away from its header.
			if (ac.isUseDetailItem()) {
				newRow.addCell(data.getDetailItemCode());
				newRow.addCell(data.getDetailItemName());
			}

			// 科目税区分
			newRow.addCell(data.getItemTaxCode());
			newRow.addCell(data.getItemTaxName());

			// 繰延勘定へ
			newRow.addCell(data.getDeferredItemCode());
			newRow.addCell(data.getDeferredItemName());
			newRow.addCell(data.getDeferredSubItemCode());
			newRow.addCell(data.getDeferredSubItemName());
			if (ac.isUseDetailItem()) {
				newRow.addCell(data.getDeferredDetailItemCode());
				newRow.addCell(data.getDeferredDetailItemName());
			}

			// 繰延科目税区分
			newRow.addCell(data.getDeferredItemTaxCode());
			newRow.addCell(data.getDeferredItemTaxName());

			// 備考
			newRow.addCell(data.getRemarks());

			// 消込相手先
			newRow.addCell(data.getPartnerItemCode());
			newRow.addCell(data.getPartnerItemName());
			newRow.addCell(data.getPartnerSubItemCode());
			newRow.addCell(data.getPartnerSubItemName());
			if (ac.isUseDetailItem()) {
				newRow.addCell(data.getPartnerDetailItemCode());
				newRow.addCell(data.getPartnerDetailItemName());
			}

			// 消込相手先科目税区分
			newRow.addCell(data.getPartnerItemTaxCode());
			newRow.addCell(data.getPartnerItemTaxName());
			// BBC繰延科目
			newRow.addCell(data.getPartnerDeferredItemCode());
			newRow.addCell(data.getPartnerDeferredItemName());
			newRow.addCell(data.getPartnerDeferredSubItemCode());
			newRow.addCell(data.getPartnerDeferredSubItemName());
			if (ac.isUseDetailItem()) {
				newRow.addCell(data.getPartnerDeferredDetailItemCode());
				newRow.addCell(data.getPartnerDeferredDetailItemName());
			}

			// BBC繰延科目税区分
			newRow.addCell(data.getPartnerDeferredItemTaxCode());
			newRow.addCell(data.getPartnerDeferredItemTaxName());

			// 開始日／終了日
			newRow.addCell(DateUtil.toYMDString(data.getStartDate()),
				0);
			// Both dates are formatted by DateUtil as year-month-day text rather than written as
			// date cells.
			newRow.addCell(DateUtil.toYMDString(data.getEndDate()),
				0);
		}
	}
}
