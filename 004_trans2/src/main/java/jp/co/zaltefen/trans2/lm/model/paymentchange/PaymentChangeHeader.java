/*
 * Sheet header for the repayment list that adds only a currency code to LedgerSheetHeader; the
 * code stays null until set, and nothing here checks its value.
 */
package jp.co.zaltefen.trans2.lm.model.paymentchange;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 元利金返済表帳票用ヘッダー
 */
public class PaymentChangeHeader extends LedgerSheetHeader {

	/** 通貨コード */
	protected String currencyCode;

	/**
	 * 通貨を取得する
	 * @return 通貨
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * 通貨を設定する
	 * @param currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
