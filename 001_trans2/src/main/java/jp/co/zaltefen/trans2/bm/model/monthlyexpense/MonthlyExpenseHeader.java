package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 船舶燃料月次払出出力クラス
 */
public class MonthlyExpenseHeader extends LedgerSheetHeader {

	/** 日付 */
	protected String keyDenDate;

	/**
	 * 日付を返します。
	 * 
	 * @return keyDenDate 日付
	 */
	public String getDenDate() {
		// The property is named denDate but is backed by the field keyDenDate.
		return this.keyDenDate;
	}

	/**
	 * 日付を設定します。
	 * 
	 * @param keyDenDate 日付
	 */
	public void setDenDate(String keyDenDate) {
		this.keyDenDate = keyDenDate;
	}

}
