/*
 * Ledger book for the cash balance table that also carries the condition it was read with. Its
 * constructor sets the title to a fixed word code.
 */
package jp.co.zaltefen.trans2.gl.model.depositLedger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 資金残高表印刷帳票クラス
 */
public class CashBalanceBook extends LedgerBook {

	/**
	 * 条件クラス
	 */
	protected CashBalanceGetterCondition condition = null;

	/**
	 * コンストラクター
	 */
	public CashBalanceBook() {
		// 資金残高表
		setTitle("C00159");
	}

	/**
	 * 条件を返す
	 * 
	 * @return 条件
	 */
	public CashBalanceGetterCondition getCondition() {
		return this.condition;
	}

	/**
	 * 条件を設定する
	 * 
	 * @param condition 条件
	 */
	public void setCondition(CashBalanceGetterCondition condition) {
		this.condition = condition;
	}

}
