/*
 * Payment schedule ledger that extends LedgerBook and holds the search condition it was built for;
 * the constructor sets the title to a fixed word code.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 支払予定帳
 */
public class PaymentScheduleLedgerBook extends LedgerBook {

	/** 検索条件 */
	protected PaymentScheduleLedgerCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public PaymentScheduleLedgerBook() {
		this.setTitle("C02827");
	}

	/**
	 * 条件取得
	 * @return 条件
	 */
	public PaymentScheduleLedgerCondition getCondition() {
		return condition;
	}

	/**
	 * 条件設定
	 * @param condition 条件
	 */
	public void setCondition(PaymentScheduleLedgerCondition condition) {
		this.condition = condition;
	}

}
