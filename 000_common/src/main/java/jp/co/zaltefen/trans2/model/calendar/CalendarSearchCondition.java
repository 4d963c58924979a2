package jp.co.zaltefen.trans2.model.calendar;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of the calendar.
 */
public class CalendarSearchCondition extends TransferBase {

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
