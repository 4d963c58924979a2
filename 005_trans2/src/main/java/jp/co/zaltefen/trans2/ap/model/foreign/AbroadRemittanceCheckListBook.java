/*
 * Ledger book for the in-house overseas remittance list. The constructor fixes its title to a word
 * code, and AbroadRemittanceCheckListManagerImpl.getBook stores the search condition in it beside
 * the header and detail rows.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 海外送金リスト（社内用）の帳票
 */
public class AbroadRemittanceCheckListBook extends LedgerBook {

	/** 条件 */
	protected AbroadRemittanceCheckListCondition condition = null;

	/**
	 * コンストラクタ.
	 */
	public AbroadRemittanceCheckListBook() {
		super();
		this.setTitle("C02626");
	}

	/**
	 * @return condition
	 */
	public AbroadRemittanceCheckListCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(AbroadRemittanceCheckListCondition condition) {
		this.condition = condition;
	}

}
