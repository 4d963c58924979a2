package jp.co.zaltefen.trans2.model;

import java.util.Date;

/**
 * Base of the master rows of one company that are valid over a term (from, to).
 */
public class TMasterBase extends TReferableBase {

	private static final long serialVersionUID = 1L;

	/** companyCode */
	protected String companyCode;

	/** dateFrom */
	protected Date dateFrom;

	/** dateTo */
	protected Date dateTo;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return dateFrom */
	public Date getDateFrom() {
		return dateFrom;
	}

	/** @param dateFrom dateFrom */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/** @return dateTo */
	public Date getDateTo() {
		return dateTo;
	}

	/** @param dateTo dateTo */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}
}
