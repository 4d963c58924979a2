/*
 * Exports cost drivers to a one-sheet Excel workbook and returns it as bytes, using the company
 * passed to the constructor for its account configuration. Ten fixed columns are declared, then
 * one column for each enabled management level from 1 to 6. Each driver adds one row. Drivers of
 * table type fill the table-type and table-item cells and leave the usage cells blank. All other
 * drivers leave the table cells blank and write each usage flag as a word from getFlagWord, so
 * both kinds of row keep the same width.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriver;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Excel出力クラス
 */
public class CostDriverExcel extends TExcel {

	/** 会社 */
	protected Company company = null;

	/**
	 * コンストラクタ
	 * 
	 * @param language
	 * @param company 会社
	 */
	public CostDriverExcel(String language, Company company) {
		super(language);
		// createReport reads the account configuration from this company, so it has to be set
		// before a report is built.
		this.company = company;
	}

	/**
	 * ExcelデータのGetter
	 * 
	 * @param resultList 検索結果
	 * @return Excelデータ
	 * @throws TException
	 */
	public byte[] getExcel(List<CostDriver> resultList) throws TException {
		try {
			// The sheet is filled before getBinary serializes it; any exception, including one
			// from a missing company, is rethrown as TException.
			createReport(resultList);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * ExcelデータCreator
	 * 
	 * @param resultList 検索結果
	 */
	public void createReport(List<CostDriver> resultList) {

		TExcelSheet sheet = addSheet(getWord("C11700"));

		// The same config flags decide both the header columns and the cells of every row, which
		// keeps them aligned.
		AccountConfig config = company.getAccountConfig();

		// The ten fixed columns are matched by five common cells and five type-dependent cells in
		// each row.
		sheet.addColumn(getWord("C11631"), 8400);
		sheet.addColumn(getWord("C11701"), 8400);
		sheet.addColumn(getWord("C11702"), 8400);
		sheet.addColumn(getWord("C11703"), 8400);
		sheet.addColumn(getWord("C11704"), 8400);
		sheet.addColumn(getWord("C11692"), 4200);
		sheet.addColumn(getWord("C11705"), 4200);
		sheet.addColumn(getWord("C11706"), 5200);
		sheet.addColumn(getWord("C01134"), 5200);
		sheet.addColumn(getWord("C01120"), 5200);

		// For example, with only levels 1 and 3 enabled the sheet has 12 columns, and both row
		// branches add 12 cells.
		if (config.isUseManagement1()) {
			if (company.getAccountConfig().getManagement1Name() != null) {
				// A configured name is joined with a fixed word, and the joined text itself is
				// passed to getWord as the key; a null name falls back to a fixed word for that
				// level.
				sheet.addColumn(getWord(company.getAccountConfig().getManagement1Name() + getWord("C02386")), 5200);
			} else {
				sheet.addColumn(getWord("C01026"), 5200);
			}
		}

		if (config.isUseManagement2()) {
			if (company.getAccountConfig().getManagement2Name() != null) {
				sheet.addColumn(getWord(company.getAccountConfig().getManagement2Name() + getWord("C02386")), 5200);
			} else {
				sheet.addColumn(getWord("C01028"), 5200);
			}
		}

		if (config.isUseManagement3()) {
			if (company.getAccountConfig().getManagement3Name() != null) {
				sheet.addColumn(getWord(company.getAccountConfig().getManagement3Name() + getWord("C02386")), 5200);
			} else {
				sheet.addColumn(getWord("C01030"), 5200);
			}
		}

		if (config.isUseManagement4()) {
			if (company.getAccountConfig().getManagement4Name() != null) {
				sheet.addColumn(getWord(company.getAccountConfig().getManagement4Name() + getWord("C02386")), 5200);
			} else {
				sheet.addColumn(getWord("C01032"), 5200);
			}
		}

		if (config.isUseManagement5()) {
			if (company.getAccountConfig().getManagement5Name() != null) {
				sheet.addColumn(getWord(company.getAccountConfig().getManagement5Name() + getWord("C02386")), 5200);
			} else {
				sheet.addColumn(getWord("C01034"), 5200);
			}
		}

		if (config.isUseManagement6()) {
			if (company.getAccountConfig().getManagement6Name() != null) {
				sheet.addColumn(getWord(company.getAccountConfig().getManagement6Name() + getWord("C02386")), 5200);
			} else {
				sheet.addColumn(getWord("C01036"), 5200);
			}
		}

		for (CostDriver bean : resultList) {

			TExcelRow newRow = sheet.addRow();

			// Excelにデータ設定
			newRow.addCell(bean.getCode());
			newRow.addCell(bean.getName());
			newRow.addCell(bean.getNames());
			newRow.addCell(bean.getNamek());
			// The type cell is the localized word for the name that CostDriverType gives for the
			// driver's type.
			newRow.addCell(getWord(CostDriverType.getName(bean.getCostDriverType())));

			// Table-type drivers fill the two table columns and blank out the usage columns; in
			// the else branch, other drivers blank the two table columns and write the usage
			// flags.
			if (bean.getCostDriverType() == CostDriverType.TABLE) {

				// 表のタイプ
				newRow.addCell(getWord(bean.getCostDriverTable().getName()));

				// 表項目
				if (bean.getCostDriverTable() == CostDriverTableType.BALANCE) {
					// Balance, sorting and department items are looked up through getWord, while
					// the estimate item name is written as stored.
					newRow.addCell(getWord(bean.getCostDriverItemBalance().getName()));

				} else if (bean.getCostDriverTable() == CostDriverTableType.ESTIMATE) {
					newRow.addCell(bean.getCostDriverItemEstimateName());

				} else if (bean.getCostDriverTable() == CostDriverTableType.SORTING) {
					newRow.addCell(getWord(bean.getCostDriverItemSorting().getName()));

				} else if (bean.getCostDriverTable() == CostDriverTableType.DEPARTMENT) {
					newRow.addCell(getWord(bean.getCostDriverItemDepartment().getName()));
				}

				// 使用有無
				newRow.addCell("");
				newRow.addCell("");
				newRow.addCell("");

				if (config.isUseManagement1()) {
					newRow.addCell("");
				}

				if (config.isUseManagement2()) {
					newRow.addCell("");
				}

				if (config.isUseManagement3()) {
					newRow.addCell("");
				}

				if (config.isUseManagement4()) {
					newRow.addCell("");
				}

				if (config.isUseManagement5()) {
					newRow.addCell("");
				}

				if (config.isUseManagement6()) {
					newRow.addCell("");
				}

			} else {
				// 表のタイプ
				newRow.addCell("");

				// 表項目
				newRow.addCell("");

				// 使用有無
				newRow.addCell(getFlagWord(bean.isUseDepartment()), 0);
				newRow.addCell(getFlagWord(bean.isUseCustomer()), 0);
				newRow.addCell(getFlagWord(bean.isUseEmployee()), 0);

				// Management usage flags follow the three fixed ones and are written only for
				// levels enabled in the config, matching the header order.
				if (config.isUseManagement1()) {
					newRow.addCell(getFlagWord(bean.isUseManagement1()), 0);
				}

				if (config.isUseManagement2()) {
					newRow.addCell(getFlagWord(bean.isUseManagement2()), 0);
				}

				if (config.isUseManagement3()) {
					newRow.addCell(getFlagWord(bean.isUseManagement3()), 0);
				}

				if (config.isUseManagement4()) {
					newRow.addCell(getFlagWord(bean.isUseManagement4()), 0);
				}

				if (config.isUseManagement5()) {
					newRow.addCell(getFlagWord(bean.isUseManagement5()), 0);
				}

				if (config.isUseManagement6()) {
					newRow.addCell(getFlagWord(bean.isUseManagement6()), 0);
				}
			}

		}
	}

	/**
	 * フラグ文言の取得
	 * 
	 * @param value
	 * @return フラグ文言
	 */
	public String getFlagWord(boolean value) {
		// Every usage cell gets one of exactly two words: one for true and one for false.
		if (value) {
			return getWord("C02371");
		}
		return getWord("C01279");
	}
}
