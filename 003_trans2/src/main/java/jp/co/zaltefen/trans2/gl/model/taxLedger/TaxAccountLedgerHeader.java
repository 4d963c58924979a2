package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Tax account ledger header.
 */
public class TaxAccountLedgerHeader extends LedgerSheetHeader {

	/** firstHalf */
	protected boolean firstHalf;

	/** month */
	protected String[] month;

	/** @return firstHalf */
	public boolean isFirstHalf() {
		return firstHalf;
	}

	/** @param firstHalf firstHalf */
	public void setFirstHalf(boolean firstHalf) {
		this.firstHalf = firstHalf;
	}

	/** @return month */
	public String[] getMonth() {
		return month;
	}

	/** @param month month */
	public void setMonth(String[] month) {
		this.month = month;
	}
}
