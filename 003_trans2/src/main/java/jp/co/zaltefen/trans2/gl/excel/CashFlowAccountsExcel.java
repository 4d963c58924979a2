/*
 * Builds the cash flow workbook from a book whose sheets may hold two kinds of detail. createSheet
 * derives the columns, including one column per increase/decrease reason taken from the first
 * detail of the first sheet. createReport then writes one row per detail. Sheets with a
 * CashFlowAccountsHeader produce rows that include the reason amounts, sheets with a
 * CashFlowLedgerHeader produce rows of four cells, and sheets with any other header add nothing.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowAccountsBook;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowAccountsDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowAccountsHeader;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerHeader;

/**
 * 資金繰帳EXCELクラス
 */
public class CashFlowAccountsExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public CashFlowAccountsExcel(String lang) {
		super(lang);
	}

	/**
	 * 想定資金繰帳EXCELバイナリーを取得する
	 * 
	 * @param reportData 帳簿データ
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(CashFlowAccountsBook reportData) throws TException {
		try {
			// 帳票作成
			createReport(reportData);

			return getBinary();
		} catch (Exception e) {
			// Failures while building or serializing, including a failure in createSheet, are
			// rethrown as a TException.
			throw new TException(e);
		}
	}

	/**
	 * 帳票作成
	 * 
	 * @param reportData 帳簿データ
	 */
	public void createReport(CashFlowAccountsBook reportData) {

		TExcelSheet sheet = createSheet(reportData);

		TExcelRow newRow = null;

		for (LedgerSheet sheetData : reportData.getSheet()) {

			// 想定資金繰帳(現預金別)
			if (sheetData.getHeader() instanceof CashFlowAccountsHeader) {
				for (LedgerSheetDetail d : sheetData.getDetail()) {
					CashFlowAccountsDetail dtl = (CashFlowAccountsDetail) d;

					newRow = sheet.addRow();
					newRow.addCell(dtl.getItemName());
					newRow.addCell(dtl.getPreBalance(), dtl.getDecimalPoint());
					newRow.addCell(dtl.getBalance(), dtl.getDecimalPoint());
					newRow.addCell(dtl.getIncDec(), dtl.getDecimalPoint());

					// One amount is written per reason, in list order, so each detail's list must
					// have the same order and length as the first detail used for the headers.
					for (CashFlowAccountsDetail.IncDecAmount ida : dtl.getIncDecList()) {
						newRow.addCell(ida.getAmount(), dtl.getDecimalPoint());
					}
				}
			}

			// 想定資金繰帳(債権・債務)
			if (sheetData.getHeader() instanceof CashFlowLedgerHeader) {
				for (LedgerSheetDetail d : sheetData.getDetail()) {
					CashFlowLedgerDetail dtl = (CashFlowLedgerDetail) d;

					newRow = sheet.addRow();
					newRow.addCell(dtl.getName());
					// Ledger rows take their precision from each detail's own currency and leave
					// the reason columns empty.
					newRow.addCell(dtl.getPreBalance(), dtl.getCurrency().getDecimalPoint());
					newRow.addCell(dtl.getBalance(), dtl.getCurrency().getDecimalPoint());
					newRow.addCell(dtl.getIncAndDec(), dtl.getCurrency().getDecimalPoint());
				}
			}
		}
	}

	/**
	 * シート作成
	 * 
	 * @param reportData 帳簿データ
	 * @return シート
	 */
	protected TExcelSheet createSheet(CashFlowAccountsBook reportData) {
		TExcelSheet sheet = addSheet(getWord("C10929"));

		// 列
		sheet.addColumn(getWord("C00346"), 12000); // 科目名称
		sheet.addColumn(getWord("C03535"), 6000); // 繰越残高
		sheet.addColumn(getWord("C10930"), 6000); // 期末残高
		sheet.addColumn(getWord("C10931"), 6000); // 増加(+)･減少(-)

		// The reason columns come from this single detail, so the book needs at least one sheet
		// whose first detail is of the accounts type.
		CashFlowAccountsDetail detail = (CashFlowAccountsDetail) reportData.getSheetAt(0).getDetail().get(0);

		// 増減理由ごとの列
		for (CashFlowAccountsDetail.IncDecAmount mst : detail.getIncDecList()) {
			sheet.addColumn(mst.getIncDec().getReason(), 6000);
		}

		return sheet;
	}
}
