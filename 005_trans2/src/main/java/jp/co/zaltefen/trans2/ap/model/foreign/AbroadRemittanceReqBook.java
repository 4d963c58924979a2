/*
 * Ledger book for the overseas remittance request form. The constructor fixes its title to a word
 * code, and the book carries an AbroadRemittanceReqCondition set by the caller.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 海外送金申請書の帳票
 */
public class AbroadRemittanceReqBook extends LedgerBook {

	/** 条件 */
	protected AbroadRemittanceReqCondition condition = null;

	/**
	 * コンストラクタ.
	 */
	public AbroadRemittanceReqBook() {
		super();
		this.setTitle("C02574");
	}

	/**
	 * @return condition
	 */
	public AbroadRemittanceReqCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(AbroadRemittanceReqCondition condition) {
		this.condition = condition;
	}

}
