/*
 * Builds a one-sheet Excel workbook that lists cash-flow occurrence details for a search condition
 * and returns it as bytes. The column headers are declared first, and each result then adds one
 * row whose cells are appended in the same order. The company's AccountConfig is read once. It
 * supplies the header labels for the item, sub-item and detail-item columns, decides whether the
 * detail-item pair appears, and gives the currency's decimal places for the amount cells.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetterCondition;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * Excel出力クラス
 */
public class CashFlowDialogExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param language
	 */
	public CashFlowDialogExcel(String language) {
		super(language);
	}

	/**
	 * ExcelデータのGetter
	 * 
	 * @param condition 検索条件
	 * @param resultList 検索結果
	 * @return Excelデータ
	 * @throws TException
	 */
	public byte[] getExcel(CashFlowGetterCondition condition, List<OccurDetail> resultList) throws TException {
		try {
			// The report must be filled before getBinary serializes it; any exception from either
			// step, including runtime ones, is rethrown wrapped in TException.
			createReport(condition, resultList);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * ExcelデータCreator
	 * 
	 * @param condition 検索条件
	 * @param resultList 検索結果
	 */
	public void createReport(CashFlowGetterCondition condition, List<OccurDetail> resultList) {

		TExcelSheet sheet = addSheet(getWord("C10935"));

		AccountConfig ac = condition.getCompany().getAccountConfig();

		// Cells are matched to columns only by position, so any column added, removed or moved
		// here needs the same change in the row loop below.
		sheet.addColumn(getWord("C00599"), 3200);
		sheet.addColumn(getWord("C00605"), 5400);
		sheet.addColumn(getWord("C00119"), 14000);
		sheet.addColumn(getWord("C00328"), 4200);
		sheet.addColumn(getWord("C00161"), 4200);
		sheet.addColumn(getWord("C10936"), 3200);
		sheet.addColumn(getWord("C10937"), 9000);
		// These headers join the company's configured item or sub-item name with a fixed word, so
		// the labels follow the account configuration.
		sheet.addColumn(ac.getItemName() + getWord("C00174"), 3200);
		sheet.addColumn(ac.getItemName() + getWord("C00518"), 6200);
		sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 3200);
		sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 6200);

		// With detail items enabled the sheet has 15 columns, otherwise 13; the row loop tests the
		// same flag so every row has as many cells as there are headers.
		if (ac.isUseDetailItem()) {
			sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 3200);
			sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 6200);
		}

		sheet.addColumn(getWord("C10938"), 3200);
		sheet.addColumn(getWord("C10939"), 5400);

		// 小数点
		int decimalPoint = ac.getCurrency(condition.getCurrencyType()).getDecimalPoint();

		// An empty result list still yields a sheet holding only the header row.
		for (OccurDetail occur : resultList) {
			TExcelRow newRow = sheet.addRow();

			// Excelにデータ設定
			newRow.addCell(occur.getSlipDate());
			newRow.addCell(occur.getSlipNo());
			newRow.addCell(occur.getRemark());
			// Both amount cells use the single decimal-place count taken from the condition's
			// currency type, so every row shares one scale.
			newRow.addCell(occur.getIncrease(), decimalPoint);
			newRow.addCell(occur.getDecrease(), decimalPoint);
			newRow.addCell(occur.getCashflowCode());
			newRow.addCell(occur.getCashflowName());
			newRow.addCell(occur.getItemCode());
			newRow.addCell(occur.getItemName());
			newRow.addCell(occur.getSubItemCode());
			newRow.addCell(occur.getSubItemName());

			// This must mirror the header check above, or every later cell in the row would shift
			// one column.
			if (ac.isUseDetailItem()) {
				newRow.addCell(occur.getDetailItemCode());
				newRow.addCell(occur.getDetailItemName());
			}

			newRow.addCell(occur.getCashSlipDate());
			newRow.addCell(occur.getCashSlipNo());
		}
	}
}
