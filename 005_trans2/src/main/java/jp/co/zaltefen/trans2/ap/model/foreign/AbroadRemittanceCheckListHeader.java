package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Header of the foreign remittance check list: title, company, remittance date range and key
 * currency.
 */
public class AbroadRemittanceCheckListHeader extends LedgerSheetHeader {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** Title (word id) */
	protected String title;

	/** Company code */
	protected String companyCode;

	/** Company name */
	protected String companyName;

	/** Remittance date from */
	protected Date payDateFrom;

	/** Remittance date to */
	protected Date payDateTo;

	/** Key currency code */
	protected String baseCur;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Date getPayDateFrom() {
		return payDateFrom;
	}

	public void setPayDateFrom(Date payDateFrom) {
		this.payDateFrom = payDateFrom;
	}

	public Date getPayDateTo() {
		return payDateTo;
	}

	public void setPayDateTo(Date payDateTo) {
		this.payDateTo = payDateTo;
	}

	public String getBaseCur() {
		return baseCur;
	}

	public void setBaseCur(String baseCur) {
		this.baseCur = baseCur;
	}
}
