/*
 * Ledger book that also keeps the query condition it was produced for. The constructor sets a
 * fixed title code.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 消込情報詳細
 */
public class PcGeneralLedgerBook extends LedgerBook {

	/** 条件 */
	protected PcGeneralLedgerGetterCondition condition = null;

	public PcGeneralLedgerBook() {
		setTitle("C11369");
	}

	/**
	 * @return condition
	 */
	public PcGeneralLedgerGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(PcGeneralLedgerGetterCondition condition) {
		this.condition = condition;
	}

}
