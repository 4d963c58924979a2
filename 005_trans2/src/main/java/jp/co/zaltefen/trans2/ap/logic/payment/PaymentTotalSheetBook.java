/*
 * Ledger book for the payment total sheet, whose constructor fixes the title to the code C02549
 * and which keeps the search condition used to fill it, returned unchanged by getCondition.
 */
package jp.co.zaltefen.trans2.ap.logic.payment;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 支払合計表Book
 */
public class PaymentTotalSheetBook extends LedgerBook {

	/** 検索条件 */
	protected PaymentTotalSheetSearchCondition condition;

	/**
	 * コンストラクタ
	 */
	public PaymentTotalSheetBook() {
		this.setTitle("C02549"); // 支払合計表
	}

	/**
	 * 検索条件を取得する
	 * 
	 * @return 検索条件
	 */
	public PaymentTotalSheetSearchCondition getCondition() {
		return condition;
	}

	/**
	 * 検索条件を設定する
	 * 
	 * @param condition 検索条件
	 */
	public void setCondition(PaymentTotalSheetSearchCondition condition) {
		this.condition = condition;
	}
}
