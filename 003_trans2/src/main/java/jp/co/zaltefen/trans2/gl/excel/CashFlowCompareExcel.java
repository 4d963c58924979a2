/*
 * Writes a comparison workbook with one row per detail, setting each detail's occurrence and
 * balance figures beside their prior values, difference and percentage. getExcel runs
 * createReport, serializes the result and wraps any exception in a TException. createReport builds
 * the twelve columns through createSheet and resolves one decimal precision for the whole report.
 * It then copies every detail of every sheet, together with that sheet header's department.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareBook;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareDetail;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareHeader;

/**
 * 資金計画（想定）との比較帳エクセルクラス
 */
public class CashFlowCompareExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public CashFlowCompareExcel(String lang) {
		super(lang);
	}

	/**
	 * エクセル作成
	 * 
	 * @param data 帳簿データ
	 * @return エクセルBinary
	 * @throws TException 出力エラー
	 */
	public byte[] getExcel(CashFlowCompareBook data) throws TException {

		try {
			createReport(data);

			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excel設定処理
	 * 
	 * @param data 帳簿データ
	 */
	public void createReport(CashFlowCompareBook data) {

		CashFlowCompareGetterCondition condition = data.getCondition();
		TExcelSheet sheet = createSheet();

		// 通貨種別に応じた小数点桁数
		int decimalpoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		for (LedgerSheet header : data.getSheet()) {
			CashFlowCompareHeader dataHeader = (CashFlowCompareHeader) header.getHeader();

			List<LedgerSheetDetail> details = header.getDetail();
			// The index is used only to fetch each detail in order.
			for (int i = 0; i < details.size(); i++) {

				CashFlowCompareDetail dtl = (CashFlowCompareDetail) details.get(i);
				TExcelRow newRow = sheet.addRow();
				newRow.addCell(dataHeader.getDepartmentCode());
				newRow.addCell(dataHeader.getDepartmentName());
				newRow.addCell(dtl.getItemCode());
				newRow.addCell(dtl.getItemName());
				newRow.addCell(dtl.getOccur(), decimalpoint);
				newRow.addCell(dtl.getPreOccur(), decimalpoint);
				newRow.addCell(dtl.getOccurDif(), decimalpoint);
				// The percentage is formatted with 0 decimal places and written as text with a %
				// suffix, not as a numeric value.
				newRow.addCell(NumberFormatUtil.formatNumber(dtl.getOccurDifPer(), 0) + "%", 4);
				// The balance group repeats the four-cell pattern of the occurrence group:
				// current, prior, difference and percentage.
				newRow.addCell(dtl.getBalance(), decimalpoint);
				newRow.addCell(dtl.getPreBalance(), decimalpoint);
				newRow.addCell(dtl.getBalanceDif(), decimalpoint);
				newRow.addCell(NumberFormatUtil.formatNumber(dtl.getBalanceDifPer(), 0) + "%", 4);

			}
		}
	}

	/**
	 * シート作成
	 * 
	 * @return シート
	 */
	protected TExcelSheet createSheet() {
		TExcelSheet sheet = addSheet(getWord("C10932"));

		// 列
		sheet.addColumn(getWord("C03679"), 4200); // 部門コード
		sheet.addColumn(getWord("C00723"), 8400); // 部門名称
		sheet.addColumn(getWord("C00627"), 4200); // 科目コード
		sheet.addColumn(getWord("C00872"), 8400); // 科目名称
		// Each figure group has four columns. The last two word codes are reused in both groups,
		// matching the difference and percentage cells written in createReport.
		sheet.addColumn(getWord("C01799"), 8400);
		sheet.addColumn(getWord("C10933"), 8400);
		sheet.addColumn(getWord("C01571"), 8400);
		sheet.addColumn(getWord("C10907"), 4200);
		sheet.addColumn(getWord("C01614"), 8400);
		sheet.addColumn(getWord("C10934"), 8400);
		sheet.addColumn(getWord("C01571"), 8400);
		sheet.addColumn(getWord("C10907"), 4200);

		return sheet;
	}
}
