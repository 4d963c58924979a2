/*
 * Book for the cash-in delay statement. It keeps the getter condition that produced it, and its
 * constructor sets a fixed title code after the LedgerBook setup.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 経理管理台帳-入金遅延明細書
 */
public class CashInDelayDetailBook extends LedgerBook {

	/** 条件 */
	protected CashInDelayDetailGetterCondition condition = null;

	/**
	 * 初期化
	 */
	public CashInDelayDetailBook() {
		super();

		setTitle("C10105");
	}

	/**
	 * @return condition
	 */
	public CashInDelayDetailGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(CashInDelayDetailGetterCondition condition) {
		this.condition = condition;
	}
}
