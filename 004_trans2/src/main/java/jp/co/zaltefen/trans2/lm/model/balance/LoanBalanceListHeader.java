/*
 * Sheet header for the loan balance list that adds a LongShort value to LedgerSheetHeader. The
 * value starts as null and is set only through its setter.
 */
package jp.co.zaltefen.trans2.lm.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.lm.define.LongShort;

/**
 * 借入残高一覧表ヘッダー
 */
public class LoanBalanceListHeader extends LedgerSheetHeader {

	/** LongShort */
	protected LongShort longShort = null;

	/**
	 * @return longShort
	 */
	public LongShort getLongShort() {
		return longShort;
	}

	/**
	 * longShort を設定します。
	 * 
	 * @param longShort longShort
	 */
	public void setLongShort(LongShort longShort) {
		this.longShort = longShort;
	}
	
}
