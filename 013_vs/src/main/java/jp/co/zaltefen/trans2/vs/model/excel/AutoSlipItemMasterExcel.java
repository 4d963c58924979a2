/*
 * Builds an Excel sheet that lists, for each securities category group, the account item mapped to
 * each of nine journal item divisions. getExcel runs createReport and then getBinary, and turns
 * any failure into a TException. The Company given to the constructor supplies the account labels
 * used in the item column headers. Each group gives exactly nine rows in a fixed order, and a row
 * carries the group's code and name, the division name and six account cells.
 */
package jp.co.zaltefen.trans2.vs.model.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;
import jp.co.zaltefen.trans2.vs.model.category.VsItemGroupForSlip;

/**
 * 自動科目仕訳マスタ出力
 */
public class AutoSlipItemMasterExcel extends TExcel {

	/** 会社 */
	protected Company company = null;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @param company
	 */
	public AutoSlipItemMasterExcel(String lang, Company company) {
		super(lang);
		// Kept for createReport, which calls company.getAccountConfig() with no null check, so a
		// null company fails there when the report is built.
		this.company = company;
	}

	/**
	 * データ取得
	 * 
	 * @param itemGroups
	 * @return バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(List<VsItemGroupForSlip> itemGroups) throws TException {
		// Any exception, including a NullPointerException from a null list or company, comes back
		// as a single TException, so callers handle one exception type.
		try {
			this.createReport(itemGroups);
			return this.getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 帳票作成
	 * 
	 * @param itemGroups
	 */
	public void createReport(List<VsItemGroupForSlip> itemGroups) {
		// The nine addColumn calls set the column order, and every addCell sequence below has to
		// follow it, or values land under the wrong header.
		TExcelSheet sheet = addSheet(getWord("自動科目仕訳マスタ"));

		sheet.addColumn(getWord("証券種類コード"), 5000);
		sheet.addColumn(getWord("証券種類名称"), 13000);
		sheet.addColumn(getWord("仕訳科目区分"), 8000);

		// These labels come from the company's account config and can rename the three account
		// levels in the headers.
		String itemName = company.getAccountConfig().getItemName();
		String subItemName = company.getAccountConfig().getSubItemName();
		String detailItemName = company.getAccountConfig().getDetailItemName();

		// With a null label the header is the localized default from getWord. Otherwise the label
		// is joined to a fixed suffix and not passed through getWord, so a label "X" gives "Xコード"
		// and "X名称" in every language.
		sheet.addColumn(itemName == null ? getWord("科目コード") : itemName + "コード", 5000);
		sheet.addColumn(itemName == null ? getWord("科目名称") : itemName + "名称", 13000);
		sheet.addColumn(subItemName == null ? getWord("補助科目コード") : subItemName + "コード", 5000);
		sheet.addColumn(subItemName == null ? getWord("補助科目名称") : subItemName + "名称", 13000);
		sheet.addColumn(detailItemName == null ? getWord("内訳科目コード") : detailItemName + "コード", 5000);
		sheet.addColumn(detailItemName == null ? getWord("内訳科目名称") : detailItemName + "名称", 13000);

		// An empty list yields a sheet with only headers, and a null list throws a
		// NullPointerException from the loop, which getExcel wraps.
		for (VsItemGroupForSlip itemgroup : itemGroups) {

			// 長期有価証券
			TExcelRow row_1 = sheet.addRow();

			// The code, name and division cells repeat on all nine rows, so each row can be read
			// or sorted alone.
			row_1.addCell(itemgroup.getVsCategoryCode()); // 証券種類コード
			row_1.addCell(itemgroup.getName()); // 名称
			// The division's name field fills the cell, so the sheet shows its display text and
			// not the enum constant.
			row_1.addCell(ItemDivisionForSlip.LongTermMarketableSecurities.name); // 仕訳科目区分

			// A null result means no item is mapped for this division. Each of the six cells below
			// then gets "", so the row still spans all nine columns.
			Item item = itemgroup.getSlipItem(ItemDivisionForSlip.LongTermMarketableSecurities);

			// The six cells follow the header order of code and name for the item, then the sub
			// item, then the detail item. Each non-null field goes through Util.avoidNull.
			row_1.addCell(item == null ? "" : Util.avoidNull(item.getCode())); // 科目コード
			row_1.addCell(item == null ? "" : Util.avoidNull(item.getName())); // 名称
			row_1.addCell(item == null ? "" : Util.avoidNull(item.getSubItemCode())); // 補助科目コード
			row_1.addCell(item == null ? "" : Util.avoidNull(item.getSubItemName())); // 名称
			row_1.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemCode())); // 内訳科目コード
			row_1.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemName())); // 名称

			// 短期有価証券
			TExcelRow row_2 = sheet.addRow();

			row_2.addCell(itemgroup.getVsCategoryCode()); // 証券種類コード
			row_2.addCell(itemgroup.getName()); // 名称
			row_2.addCell(ItemDivisionForSlip.ShortTermMarketableSecurities.name); // 仕訳科目区分

			// item is reassigned before every block, so a mapping found for one division never
			// carries into the next row.
			item = itemgroup.getSlipItem(ItemDivisionForSlip.ShortTermMarketableSecurities);

			row_2.addCell(item == null ? "" : Util.avoidNull(item.getCode())); // 科目コード
			row_2.addCell(item == null ? "" : Util.avoidNull(item.getName())); // 名称
			row_2.addCell(item == null ? "" : Util.avoidNull(item.getSubItemCode())); // 補助科目コード
			row_2.addCell(item == null ? "" : Util.avoidNull(item.getSubItemName())); // 名称
			row_2.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemCode())); // 内訳科目コード
			row_2.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemName())); // 名称

			// 有価証券評価差額
			TExcelRow row_3 = sheet.addRow();

			row_3.addCell(itemgroup.getVsCategoryCode()); // 証券種類コード
			row_3.addCell(itemgroup.getName()); // 名称
			row_3.addCell(ItemDivisionForSlip.ValuationDifferenceOnAvailableForSaleSecurities.name); // 仕訳科目区分

			// The third row covers the valuation difference division, after the long and short
			// term securities rows.
			item = itemgroup.getSlipItem(ItemDivisionForSlip.ValuationDifferenceOnAvailableForSaleSecurities);

			row_3.addCell(item == null ? "" : Util.avoidNull(item.getCode())); // 科目コード
			row_3.addCell(item == null ? "" : Util.avoidNull(item.getName())); // 名称
			row_3.addCell(item == null ? "" : Util.avoidNull(item.getSubItemCode())); // 補助科目コード
			row_3.addCell(item == null ? "" : Util.avoidNull(item.getSubItemName())); // 名称
			row_3.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemCode())); // 内訳科目コード
			row_3.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemName())); // 名称

			// 長期繰延税金資産
			TExcelRow row_4 = sheet.addRow();

			row_4.addCell(itemgroup.getVsCategoryCode()); // 証券種類コード
			row_4.addCell(itemgroup.getName()); // 名称
			row_4.addCell(ItemDivisionForSlip.LongTermDeferredTaxAsset.name); // 仕訳科目区分

			// Deferred tax rows come in pairs, long term before short term, first the asset and
			// then the liability.
			item = itemgroup.getSlipItem(ItemDivisionForSlip.LongTermDeferredTaxAsset);

			row_4.addCell(item == null ? "" : Util.avoidNull(item.getCode())); // 科目コード
			row_4.addCell(item == null ? "" : Util.avoidNull(item.getName())); // 名称
			row_4.addCell(item == null ? "" : Util.avoidNull(item.getSubItemCode())); // 補助科目コード
			row_4.addCell(item == null ? "" : Util.avoidNull(item.getSubItemName())); // 名称
			row_4.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemCode())); // 内訳科目コード
			row_4.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemName())); // 名称

			// 短期繰延税金資産
			TExcelRow row_5 = sheet.addRow();

			row_5.addCell(itemgroup.getVsCategoryCode()); // 証券種類コード
			row_5.addCell(itemgroup.getName()); // 名称
			row_5.addCell(ItemDivisionForSlip.ShortTermDeferredTaxAsset.name); // 仕訳科目区分

			item = itemgroup.getSlipItem(ItemDivisionForSlip.ShortTermDeferredTaxAsset);

			row_5.addCell(item == null ? "" : Util.avoidNull(item.getCode())); // 科目コード
			row_5.addCell(item == null ? "" : Util.avoidNull(item.getName())); // 名称
			row_5.addCell(item == null ? "" : Util.avoidNull(item.getSubItemCode())); // 補助科目コード
			row_5.addCell(item == null ? "" : Util.avoidNull(item.getSubItemName())); // 名称
			row_5.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemCode())); // 内訳科目コード
			row_5.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemName())); // 名称

			// 長期繰延税金負債
			TExcelRow row_6 = sheet.addRow();

			row_6.addCell(itemgroup.getVsCategoryCode()); // 証券種類コード
			row_6.addCell(itemgroup.getName()); // 名称
			row_6.addCell(ItemDivisionForSlip.LongTermDeferredTaxLiabilities.name); // 仕訳科目区分

			// The long term liability row uses the same null handling, where a missing mapping
			// gives six empty cells.
			item = itemgroup.getSlipItem(ItemDivisionForSlip.LongTermDeferredTaxLiabilities);

			row_6.addCell(item == null ? "" : Util.avoidNull(item.getCode())); // 科目コード
			row_6.addCell(item == null ? "" : Util.avoidNull(item.getName())); // 名称
			row_6.addCell(item == null ? "" : Util.avoidNull(item.getSubItemCode())); // 補助科目コード
			row_6.addCell(item == null ? "" : Util.avoidNull(item.getSubItemName())); // 名称
			row_6.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemCode())); // 内訳科目コード
			row_6.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemName())); // 名称

			// 短期繰延税金負債
			TExcelRow row_7 = sheet.addRow();

			row_7.addCell(itemgroup.getVsCategoryCode()); // 証券種類コード
			row_7.addCell(itemgroup.getName()); // 名称
			row_7.addCell(ItemDivisionForSlip.ShortTermDeferredTaxLiabilities.name); // 仕訳科目区分

			item = itemgroup.getSlipItem(ItemDivisionForSlip.ShortTermDeferredTaxLiabilities);

			row_7.addCell(item == null ? "" : Util.avoidNull(item.getCode())); // 科目コード
			row_7.addCell(item == null ? "" : Util.avoidNull(item.getName())); // 名称
			row_7.addCell(item == null ? "" : Util.avoidNull(item.getSubItemCode())); // 補助科目コード
			row_7.addCell(item == null ? "" : Util.avoidNull(item.getSubItemName())); // 名称
			row_7.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemCode())); // 内訳科目コード
			row_7.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemName())); // 名称

			// 有価証券利息
			TExcelRow row_8 = sheet.addRow();

			row_8.addCell(itemgroup.getVsCategoryCode()); // 証券種類コード
			row_8.addCell(itemgroup.getName()); // 名称
			row_8.addCell(ItemDivisionForSlip.InterestOnSecurities.name); // 仕訳科目区分

			// The interest division comes after the tax rows.
			item = itemgroup.getSlipItem(ItemDivisionForSlip.InterestOnSecurities);

			row_8.addCell(item == null ? "" : Util.avoidNull(item.getCode())); // 科目コード
			row_8.addCell(item == null ? "" : Util.avoidNull(item.getName())); // 名称
			row_8.addCell(item == null ? "" : Util.avoidNull(item.getSubItemCode())); // 補助科目コード
			row_8.addCell(item == null ? "" : Util.avoidNull(item.getSubItemName())); // 名称
			row_8.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemCode())); // 内訳科目コード
			row_8.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemName())); // 名称

			// 有価証券減損損失
			TExcelRow row_9 = sheet.addRow();

			row_9.addCell(itemgroup.getVsCategoryCode()); // 証券種類コード
			row_9.addCell(itemgroup.getName()); // 名称
			row_9.addCell(ItemDivisionForSlip.ImpairmentLoss.name); // 仕訳科目区分

			// This ninth and last row is the impairment loss division. The divisions are spelled
			// out one by one, so any division not written here never reaches the sheet.
			item = itemgroup.getSlipItem(ItemDivisionForSlip.ImpairmentLoss);

			row_9.addCell(item == null ? "" : Util.avoidNull(item.getCode())); // 科目コード
			row_9.addCell(item == null ? "" : Util.avoidNull(item.getName())); // 名称
			row_9.addCell(item == null ? "" : Util.avoidNull(item.getSubItemCode())); // 補助科目コード
			row_9.addCell(item == null ? "" : Util.avoidNull(item.getSubItemName())); // 名称
			row_9.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemCode())); // 内訳科目コード
			row_9.addCell(item == null ? "" : Util.avoidNull(item.getDetailItemName())); // 名称
		}

	}
}
