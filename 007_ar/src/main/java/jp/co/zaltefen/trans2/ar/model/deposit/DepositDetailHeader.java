/*
 * Sheet header for one bank account group of the detail ledger, holding the account that getHeader
 * fills from master columns.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

public class DepositDetailHeader extends LedgerSheetHeader {

	protected BankAccount bankAccount = null;

	public BankAccount getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

}
