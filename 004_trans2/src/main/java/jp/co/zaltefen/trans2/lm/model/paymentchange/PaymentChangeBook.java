/*
 * Report book for the principal and interest repayment list: extends LedgerBook, sets its title
 * key on construction, and carries the extraction condition it was built from, which stays null
 * until set.
 */
package jp.co.zaltefen.trans2.lm.model.paymentchange;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 元利金返済表帳票用クラス
 */
public class PaymentChangeBook extends LedgerBook {

	/** 条件 */
	protected PaymentChangeGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public PaymentChangeBook() {
		super();
		setTitle("C02828");// 元利金返済一覧表
	}

	/**
	 * @return condition
	 */
	public PaymentChangeGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(PaymentChangeGetterCondition condition) {
		this.condition = condition;
	}
}
