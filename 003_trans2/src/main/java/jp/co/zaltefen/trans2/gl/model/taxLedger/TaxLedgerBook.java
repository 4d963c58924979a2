/*
 * A LedgerBook whose constructor sets the title "C10949" and which holds the
 * TaxLedgerGetterCondition it was built from, through a plain getter and setter.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 仕入売上集計表出力
 */
public class TaxLedgerBook extends LedgerBook {

	/** 帳票用条件 */
	protected TaxLedgerGetterCondition condition;

	/**
	 * コンストラクタ
	 */
	public TaxLedgerBook() {
		super();
		setTitle("C10949");
	}

	/**
	 * @return condition
	 */
	public TaxLedgerGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(TaxLedgerGetterCondition condition) {
		this.condition = condition;
	}

}
