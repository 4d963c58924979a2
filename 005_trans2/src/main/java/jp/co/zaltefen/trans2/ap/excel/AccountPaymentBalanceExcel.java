/*
 * Writes an account-payment balance ledger book to a single Excel sheet and returns it as bytes.
 * getExcel runs createReport to declare fifteen columns and add rows, then serializes the result
 * through getBinary. Each output row joins the department from a ledger sheet's header with an
 * upper/lower detail pair. The upper row supplies the two grouping codes and names plus four
 * amounts in the row's own currency. The lower row supplies the same four amounts in the company
 * key currency, and every other detail row is skipped.
 */
package jp.co.zaltefen.trans2.ap.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBook;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookDetail;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 買掛･未払金残高Excel
 */
public class AccountPaymentBalanceExcel extends TExcel {
	
	/**
	 * コンストラクタ.
	 * 
	 * @param language
	 */
	public AccountPaymentBalanceExcel(String language) {
		super(language);
	}
	
	/**
	 * 集計表作成.
	 * 
	 * @param ledgerBook
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(AccountPaymentBalanceBook ledgerBook) throws TException {
		try {
			// createReport must finish before getBinary so the returned bytes contain the filled
			// sheet.
			createReport(ledgerBook);
			
			return getBinary();
		} catch (Exception e) {
			// Any failure, including a TException thrown by createReport, is rewrapped in a new
			// TException, so callers see one exception type.
			throw new TException(e);
		}
	}
	
	/**
	 * データ出力
	 * 
	 * @param ledgerBook
	 * @throws TException
	 */
	public void createReport(AccountPaymentBalanceBook ledgerBook) throws TException {
		
		AccountPaymentBalanceBookGetterCondition condition = ledgerBook.getCondition();
		
		TExcelSheet sheet = addSheet(getWord("C02494"));
		// Widths are written as 60 times a base figure: code columns use 70 (4200) and name
		// columns use 140 (8400). Columns are positional, so each row below must add its cells in
		// exactly this order.
		sheet.addColumn(getWord("C00698"), 60 * 70);
		sheet.addColumn(getWord("C00723"), 60 * 140);
		
		// Needs at least two management-angle search conditions. Entries 0 and 1 label the two
		// grouping column pairs, which are filled from group1 and group2 of the upper row.
		String spg = ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0).getManagementAngle(),
			condition.getCompany());
		// For a customer angle, the name from ManagementAngle.getName is replaced by a fixed word,
		// which then prefixes both the code suffix and the name suffix.
		if (condition.getManagementAngleSearchConditions().get(0).getManagementAngle().equals(ManagementAngle.CUSTOMER)) {
			spg = getWord("C01690");
		}
		
		sheet.addColumn(spg + getWord("C00174"), 60 * 70);
		sheet.addColumn(spg + getWord("C00518"), 60 * 140);
		
		spg = ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1).getManagementAngle(),
			condition.getCompany());
		if (condition.getManagementAngleSearchConditions().get(1).getManagementAngle().equals(ManagementAngle.CUSTOMER)) {
			spg = getWord("C01690");
		}
		
		sheet.addColumn(spg + getWord("C00174"), 60 * 70);
		sheet.addColumn(spg + getWord("C00518"), 60 * 140);
		
		sheet.addColumn(getWord("C00371"), 60 * 60);
		sheet.addColumn(getWord("C02488"), 60 * 100);
		sheet.addColumn(getWord("C02490"), 60 * 100);
		sheet.addColumn(getWord("C02492"), 60 * 100);
		sheet.addColumn(getWord("C02493"), 60 * 100);
		sheet.addColumn(getWord("C01817"), 60 * 100);
		sheet.addColumn(getWord("C02489"), 60 * 100);
		sheet.addColumn(getWord("C02491"), 60 * 100);
		sheet.addColumn(getWord("C01818"), 60 * 100);
		
		// The key currency is read once and used twice: to format the upper-row foreign amounts
		// and as the decimal places for every lower-row amount.
		Currency keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();
		
		for (LedgerSheet obj : ledgerBook.getSheet()) {
			
			AccountPaymentBalanceBookHeader loHeader = (AccountPaymentBalanceBookHeader) obj.getHeader();
			
			for (int i = 0; i < obj.getDetail().size(); i++) {
				
				AccountPaymentBalanceBookDetail lbean = (AccountPaymentBalanceBookDetail) obj.getDetail().get(i);
				// Only a lower row triggers output, so each upper/lower pair yields exactly one
				// Excel row. The lookup below expects the matching upper row at index i - 1, so a
				// lower row never comes first in the list.
				if (AccountPaymentBalanceBookDetail.RowType.detailLower != lbean.getRowType()) {
					continue;
				}
				
				// 下段行の直前が対応する上段行
				AccountPaymentBalanceBookDetail ubean = (AccountPaymentBalanceBookDetail) obj.getDetail().get(i - 1);
				
				TExcelRow row = sheet.addRow();
				row.addCell(loHeader.getDepartmentCode());
				row.addCell(loHeader.getDepartmentName());
				
				row.addCell(ubean.getGroup1Code());
				row.addCell(ubean.getGroup1Name());
				row.addCell(ubean.getGroup2Code());
				row.addCell(ubean.getGroup2Name());
				
				// The currency and the four foreign amounts go through FormatUtil with both the
				// key currency code and the row currency code, so the cell text depends on both.
				// Each foreign amount carries the upper row's own decimal places.
				row.addCell(FormatUtil.currencyFormat(keyCurrency.getCode(), ubean.getCurrencyCode()), 0);
				row.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), ubean.getCurrencyCode(),
					ubean.getPreviousBalance()), ubean.getDecimalPoint());
				row.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), ubean.getCurrencyCode(),
					ubean.getOccur()), ubean.getDecimalPoint());
				row.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), ubean.getCurrencyCode(),
					ubean.getCashOut()), ubean.getDecimalPoint());
				row.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), ubean.getCurrencyCode(),
					ubean.getBalance()), ubean.getDecimalPoint());
				
				// Key-currency amounts come from the lower row and use the key currency's decimal
				// places rather than the row's.
				row.addCell(lbean.getPreviousBalance(), keyCurrency.getDecimalPoint());
				row.addCell(lbean.getOccur(), keyCurrency.getDecimalPoint());
				row.addCell(lbean.getCashOut(), keyCurrency.getDecimalPoint());
				row.addCell(lbean.getBalance(), keyCurrency.getDecimalPoint());
			}
		}
	}
}
