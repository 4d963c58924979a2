/*
 * Holds the payment breakdown result, keeping its fixed title and the condition that produced it.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * アカウント支払残高マスター表（支払内訳）
 */
public class AccountPaymentBalanceDetailBook extends LedgerBook {

	/** アカウント支払残高マスター表出力条件 */
	protected AccountPaymentBalanceDetailBookGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public AccountPaymentBalanceDetailBook() {
		// Each new book gets this fixed title code, which differs from the one on the summary
		// book.
		setTitle("C02495");
	}

	/**
	 * @return condition
	 */
	public AccountPaymentBalanceDetailBookGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(AccountPaymentBalanceDetailBookGetterCondition condition) {
		// Stores the condition reference as given, without copying it.
		this.condition = condition;
	}
}
