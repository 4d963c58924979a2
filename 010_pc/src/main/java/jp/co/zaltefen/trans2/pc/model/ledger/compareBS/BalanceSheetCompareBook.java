/*
 * Ledger book for the balance sheet compared with the prior period. It carries a
 * BalanceSheetCompareGetterCondition alongside the inherited book data.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.compareBS;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 前期比較貸借対照表
 */
public class BalanceSheetCompareBook extends LedgerBook {

	/** 条件 */
	protected BalanceSheetCompareGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public BalanceSheetCompareBook() {
		// Every new book starts with this fixed title value. The condition stays null until
		// setCondition is called.
		setTitle("C11353");
	}

	/**
	 * @return condition
	 */
	public BalanceSheetCompareGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(BalanceSheetCompareGetterCondition condition) {
		this.condition = condition;
	}

}
