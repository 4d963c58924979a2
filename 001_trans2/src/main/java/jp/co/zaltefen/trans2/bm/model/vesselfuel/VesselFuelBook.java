/*
 * Holds the ledger produced for a vessel fuel search, together with the search condition that
 * produced it.
 */
package jp.co.zaltefen.trans2.bm.model.vesselfuel;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 船別燃料金銭台帳
 */
public class VesselFuelBook extends LedgerBook {

	/** 条件 */
	protected VesselFuelCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public VesselFuelBook() {
		// The title is set to a fixed code string when the book is created.
		this.setTitle("CBM0080"); // 船別燃料金銭台帳
	}

	/**
	 * @return 条件
	 */
	public VesselFuelCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 条件
	 */
	public void setCondition(VesselFuelCondition condition) {
		this.condition = condition;
	}

}
