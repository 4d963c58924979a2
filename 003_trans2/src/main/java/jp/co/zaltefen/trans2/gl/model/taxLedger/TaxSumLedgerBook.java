/*
 * Holds a tax summary ledger result as a LedgerBook together with the TaxSumLedgerGetterCondition
 * that produced it; the constructor sets its title key after LedgerBook's own initialization.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 税別集計表
 */
public class TaxSumLedgerBook extends LedgerBook {
	
	/** 条件 */
	protected TaxSumLedgerGetterCondition condition;
	
	/**
	 * コンストラクタ
	 *
	 */
	public TaxSumLedgerBook() {
		super();
		setTitle("C11056");
	}

	/**
	 * @return condition
	 */
	public TaxSumLedgerGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(TaxSumLedgerGetterCondition condition) {
		this.condition = condition;
	}

}
