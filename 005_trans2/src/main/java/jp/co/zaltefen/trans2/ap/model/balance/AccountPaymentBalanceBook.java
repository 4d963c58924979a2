/*
 * Holds the result of the payment balance query, keeping its fixed title and the condition that
 * produced it.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * アカウント支払残高マスターDTO
 */
public class AccountPaymentBalanceBook extends LedgerBook {

	/** アカウント支払残高マスター表取得条件 */
	protected AccountPaymentBalanceBookGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public AccountPaymentBalanceBook() {
		// Each new book gets this fixed title code, so the getter need not set one.
		setTitle("C02494");
	}

	/**
	 * @return condition
	 */
	public AccountPaymentBalanceBookGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(AccountPaymentBalanceBookGetterCondition condition) {
		// Stores the condition reference as given, without copying it.
		this.condition = condition;
	}
}
