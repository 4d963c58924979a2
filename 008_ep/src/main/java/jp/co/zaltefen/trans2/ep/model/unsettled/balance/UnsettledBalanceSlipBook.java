/*
 * Carries the rows of the unsettled balance list together with the search condition that produced
 * them. The constructor fixes the title word key, so every report built from this book gets the
 * same title.
 */
package jp.co.zaltefen.trans2.ep.model.unsettled.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 未払（仮払）残高一覧
 */
public class UnsettledBalanceSlipBook extends LedgerBook {

	/** 検索条件 */
	UnsettledBalanceSearchCondition condition;

	/**
	 * コンストラクタ
	 */
	public UnsettledBalanceSlipBook() {
		super();
		this.setTitle("C04245");
	}

	/**
	 * @return condition
	 */
	public UnsettledBalanceSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(UnsettledBalanceSearchCondition condition) {
		this.condition = condition;
	}
}
