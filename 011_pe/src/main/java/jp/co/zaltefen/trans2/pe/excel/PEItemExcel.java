/*
 * Builds an Excel workbook that lists a company's item and sub-item master records and returns it
 * as bytes. getExcel calls createReport to add one sheet with header columns and a row per PEItem,
 * then serializes it with getBinary, wrapping any exception in TException. The company's account
 * config picks the header labels and decides whether two detail-item columns appear.
 */
package jp.co.zaltefen.trans2.pe.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.pe.model.item.PEItem;

/**
 * PE科目補助科目マスタExcel
 */
public class PEItemExcel extends TExcel {

	/** 会社情報 */
	protected Company company = null;

	/**
	 * @param lang
	 * @param company
	 */
	public PEItemExcel(String lang, Company company) {
		super(lang);
		this.company = company;
	}

	/**
	 * Excelバイナリ作成
	 * 
	 * @param ItemList
	 * @return バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(List<PEItem> ItemList) throws TException {

		try {
			// createReport must run before getBinary so the sheet already holds the rows being
			// serialized.
			createReport(ItemList);
			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * PE科目補助科目マスタレポート作成
	 * 
	 * @param itemList
	 */
	public void createReport(List<PEItem> itemList) {

		TExcelSheet sheet = addSheet(getWord("CPE0001"));

		AccountConfig ac = company.getAccountConfig();

		sheet.addColumn(getWord("C00572"), 4500);

		// A non-empty configured item name is passed to getWord as the header label; otherwise the
		// default word C00700 is used.
		if (!Util.isNullOrEmpty(company.getAccountConfig().getItemName())) {
			sheet.addColumn(getWord(company.getAccountConfig().getItemName()), 10000);
		} else {
			sheet.addColumn(getWord("C00700"), 10000);
		}

		sheet.addColumn(getWord("C00602"), 4500);

		if (!Util.isNullOrEmpty(company.getAccountConfig().getSubItemName())) {
			sheet.addColumn(getWord(company.getAccountConfig().getSubItemName()), 10000);
		} else {
			sheet.addColumn(getWord("C00701"), 10000);

		}

		// The row loop checks the same flag, so each row's cell count matches the column count.
		if (ac.isUseDetailItem()) {
			sheet.addColumn(getWord("C00603"), 4500);
			sheet.addColumn(getWord(company.getAccountConfig().getDetailItemName()), 10000);
		}

		// An empty list yields a sheet with headers only.
		for (PEItem peitem : itemList) {

			TExcelRow newRow = sheet.addRow();

			newRow.addCell(peitem.getCode());
			newRow.addCell(peitem.getNames());
			newRow.addCell(peitem.getSubItemCode());
			newRow.addCell(peitem.getSubNames());
			if (ac.isUseDetailItem()) {
				newRow.addCell(peitem.getDetailItemCode());
				newRow.addCell(peitem.getDetailNames());
			}

		}
	}
}
