/*
 * Extends the base ledger book with the output condition for a customers ledger, which
 * setCondition stores and getCondition returns unchanged.
 */
package jp.co.zaltefen.trans2.gl.model.customersledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 得意先元帳
 */
public class CustomersLedgerBook extends LedgerBook {

	/** 条件 */
	protected CustomersLedgerCondition condition = null;

	/**
	 * 条件の取得
	 * 
	 * @return 条件
	 */
	public CustomersLedgerCondition getCondition() {
		// Null until setCondition is first called.
		return condition;
	}

	/**
	 * 条件の設定
	 * 
	 * @param condition 条件
	 */
	public void setCondition(CustomersLedgerCondition condition) {
		// Keeps the caller's object itself, so later changes to it show here.
		this.condition = condition;
	}
}
