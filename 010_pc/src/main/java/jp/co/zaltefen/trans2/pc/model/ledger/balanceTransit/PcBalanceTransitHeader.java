package jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Balance transition table: sheet header (company, fiscal year, month captions, half).
 */
public class PcBalanceTransitHeader extends LedgerSheetHeader {

	/** companyCode */
	protected String companyCode;

	/** companyName */
	protected String companyName;

	/** year */
	protected int year;

	/** month */
	protected String[] month;

	/** firstHalf */
	protected boolean firstHalf;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return companyName */
	public String getCompanyName() {
		return companyName;
	}

	/** @param companyName companyName */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/** @return year */
	public int getYear() {
		return year;
	}

	/** @param year year */
	public void setYear(int year) {
		this.year = year;
	}

	/** @return month */
	public String[] getMonth() {
		return month;
	}

	/** @param month month */
	public void setMonth(String[] month) {
		this.month = month;
	}

	/** @return firstHalf */
	public boolean isFirstHalf() {
		return firstHalf;
	}

	/** @param firstHalf firstHalf */
	public void setFirstHalf(boolean firstHalf) {
		this.firstHalf = firstHalf;
	}

}
