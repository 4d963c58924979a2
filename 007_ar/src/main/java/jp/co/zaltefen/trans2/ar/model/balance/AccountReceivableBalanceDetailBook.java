/*
 * Holds a receivable breakdown ledger together with the search condition it was built from, so
 * renderers can read both from one object.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 売掛金内訳書
 * 
 */
public class AccountReceivableBalanceDetailBook extends LedgerBook {

	/** 条件 */
	protected AccountReceivableBalanceDetailBookGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public AccountReceivableBalanceDetailBook() {
		// The title is fixed when the book is created, so every new instance starts titled.
		setTitle("C02507"); // 売掛金内訳書
	}

	/**
	 * @return condition
	 */
	public AccountReceivableBalanceDetailBookGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(AccountReceivableBalanceDetailBookGetterCondition condition) {
		this.condition = condition;
	}

}
