/*
 * Holds the loan balance list ledger together with the search condition attached to it, extending
 * LedgerBook. The condition stays null until setCondition is called.
 */
package jp.co.zaltefen.trans2.lm.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 借入残高一覧表ブック
 */
public class LoanBalanceListBook extends LedgerBook {

	/** 検索条件 */
	protected LoanBalanceListCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public LoanBalanceListBook() {
		setTitle("C02713");
	}

	/**
	 * 検索条件を取得する。
	 * 
	 * @return 検索条件
	 */
	public LoanBalanceListCondition getCondition() {
		return condition;
	}

	/**
	 * 検索条件を設定する。
	 * 
	 * @param condition 検索条件
	 */
	public void setCondition(LoanBalanceListCondition condition) {
		this.condition = condition;
	}
	
}
