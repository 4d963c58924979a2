/*
 * Ledger book for the payment data report. The constructor sets the title from message key C02548,
 * and the book carries the search condition object used to build the report.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 支払データ帳票クラス
 */
public class PaymentDetailBook extends LedgerBook {

	/** 検索条件情報クラス */
	protected PaymentDetailCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public PaymentDetailBook() {
		super();
		setTitle("C02548");
	}

	/**
	 * @return PaymentDetailCondition
	 */
	public PaymentDetailCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(PaymentDetailCondition condition) {
		this.condition = condition;
	}

}
