/*
 * Ledger sheet header for the long/short table that adds only a currency code to the fields it
 * inherits.
 */
package jp.co.zaltefen.trans2.lm.model.longshort;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 長短表ヘッダクラス
 */
public class LongShortHeader extends LedgerSheetHeader {

	/** 通貨コード */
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
