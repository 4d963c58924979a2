/*
 * Builds a one-sheet cash balance workbook and returns it as bytes. getExcel calls createReport
 * and then getBinary, and turns any exception into a TException. createReport adds 17 titled
 * columns and picks the currency that sets the precision of the last cells. It then walks every
 * ledger sheet's details, which come in pairs: an upper row holds the account and foreign-currency
 * figures, and the lower row that follows holds the report-currency figures. Each pair becomes one
 * spreadsheet row, with the department taken from the sheet header.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceBook;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 出納帳残高エクセルクラス
 */
public class CashBalanceExcel extends TExcel {

	/**
	 * エクセルイニシャライザ
	 * 
	 * @param lang 言語
	 */
	public CashBalanceExcel(String lang) {
		super(lang);
	}

	/**
	 * エクセル作成
	 * 
	 * @param reportData 帳簿データ
	 * @return エクセルBinary
	 * @throws TException 出力エラー
	 */
	public byte[] getExcel(CashBalanceBook reportData) throws TException {

		// Any failure while filling cells or serializing, checked or unchecked, is rethrown as a
		// TException that wraps the cause.
		try {
			createReport(reportData);

			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excel設定処理
	 * 
	 * @param reportData 帳簿データ
	 * @throws TException 出力エラー
	 */
	public void createReport(CashBalanceBook reportData) throws TException {

		// 条件
		CashBalanceGetterCondition condition = reportData.getCondition();

		// Sheet取得
		TExcelSheet sheet = addSheet(getWord("C00159"));

		// 会社情報
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// 列
		sheet.addColumn(getWord("C00698"), 4200);// 部門コード
		sheet.addColumn(getWord("C00723"), 8400);// 部門名称
		// The sub-item and item titles place the company's configured level names between two
		// localized words, so these headers follow the account configuration rather than fixed
		// text.
		sheet.addColumn(getWord("C00124") + "(" + ac.getSubItemName() + ")" + getWord("C00174"), 4200);// 補助科目コード
		sheet.addColumn(getWord("C00124") + "(" + ac.getSubItemName() + ")" + getWord("C00518"), 8400);// 補助科目名称
		sheet.addColumn(getWord("C01825") + "(" + ac.getItemName() + ")" + getWord("C00174"), 4200);// 科目コード
		sheet.addColumn(getWord("C01825") + "(" + ac.getItemName() + ")" + getWord("C00518"), 8400);// 科目名称
		sheet.addColumn(getWord("C00371"), 3000);// 通貨
		sheet.addColumn(getWord("C10923"), 6000);// 前年繰越外貨
		sheet.addColumn(getWord("C01814"), 6000);// 借方
		sheet.addColumn(getWord("C01815"), 6000);// 貸方
		sheet.addColumn(getWord("C10915"), 6000);// 残高
		sheet.addColumn(getWord("C10924"), 6000);// 前年繰越邦貨
		sheet.addColumn(getWord("C10925"), 6000);// 借方邦貨
		sheet.addColumn(getWord("C02935"), 6000);// 貸方邦貨
		sheet.addColumn(getWord("C02936"), 6000);// 邦貨発生
		sheet.addColumn(getWord("C10926"), 6000);// 邦貨残高
		sheet.addColumn(getWord("C10927"), 6000);// 会計帳簿通貨残高

		// The key currency is the default. Its code is passed to the format helpers together with
		// each row's currency code, and its decimal point sets the precision of the five lower-row
		// cells.
		Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// 機能通貨指定の場合のみ切替
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// 上段行(外貨)
		CashBalanceDetail upperBean = null;

		// upperBean is declared outside both loops, so a lower row is paired with the most recent
		// upper row seen, even one from an earlier ledger sheet.
		for (LedgerSheet sheetData : reportData.getSheet()) {

			CashBalanceHeader header = (CashBalanceHeader) sheetData.getHeader();

			for (LedgerSheetDetail d : sheetData.getDetail()) {

				CashBalanceDetail bean1 = (CashBalanceDetail) d;

				// 上段行を保持し、下段行と合わせて1行に出力
				if (CashBalanceDetail.RowType.DetailUpper == bean1.getRowType()) {
					upperBean = (CashBalanceDetail) d;

				} else if (CashBalanceDetail.RowType.DetailLower == bean1.getRowType()) {

					// Cells are positional: the 17 cells added here must keep the same count and
					// order as the columns declared above.
					TExcelRow r = sheet.addRow();
					r.addCell(header.getDepartmentCode());
					r.addCell(header.getDepartmentName());
					r.addCell(upperBean.getSubItemCode());
					r.addCell(upperBean.getSubItemName());
					r.addCell(upperBean.getItemCode());
					r.addCell(upperBean.getItemName());
					// The currency cell and the five foreign amounts are formatted against the
					// report currency code. The amounts use the upper row's own decimal point; the
					// currency cell uses 0.
					r.addCell(FormatUtil.currencyFormat(currency.getCode(), upperBean.getCurrencyCode()), 0);
					r.addCell(FormatUtil.foreingAmountDecimalFormat(currency.getCode(), upperBean.getCurrencyCode(), upperBean
						.getPreviousBalance()), upperBean.getDecimalPoint());
					r.addCell(FormatUtil.foreingAmountDecimalFormat(currency.getCode(), upperBean.getCurrencyCode(), upperBean
						.getDebit()), upperBean.getDecimalPoint());
					r.addCell(FormatUtil.foreingAmountDecimalFormat(currency.getCode(), upperBean.getCurrencyCode(), upperBean
						.getCredit()), upperBean.getDecimalPoint());
					r.addCell(FormatUtil.foreingAmountDecimalFormat(currency.getCode(), upperBean.getCurrencyCode(), upperBean
						.getOccur()), upperBean.getDecimalPoint());
					r.addCell(FormatUtil.foreingAmountDecimalFormat(currency.getCode(), upperBean.getCurrencyCode(), upperBean
						.getBalance()), upperBean.getDecimalPoint());
					// When the functional currency is selected, these cells take that currency's
					// decimal point, while the upper-row cells keep their own.
					r.addCell(bean1.getPreviousBalance(), currency.getDecimalPoint());
					r.addCell(bean1.getDebit(), currency.getDecimalPoint());
					r.addCell(bean1.getCredit(), currency.getDecimalPoint());
					r.addCell(bean1.getOccur(), currency.getDecimalPoint());
					r.addCell(bean1.getBalance(), currency.getDecimalPoint());
				}
			}
		}
	}
}
