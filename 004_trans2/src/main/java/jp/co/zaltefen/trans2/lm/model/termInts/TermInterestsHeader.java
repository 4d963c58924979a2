/*
 * Header part of the term interest ledger sheet, adding only a currency code to the inherited
 * header fields.
 */
package jp.co.zaltefen.trans2.lm.model.termInts;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 期間利息帳簿.ヘッダ部情報
 * 
 */
public class TermInterestsHeader extends LedgerSheetHeader {

	/**通貨コード*/
	protected String currencyCode;

	/**
	 * @return 通貨コード
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

}
