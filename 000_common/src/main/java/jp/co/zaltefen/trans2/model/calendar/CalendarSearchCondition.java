package jp.co.zaltefen.trans2.model.calendar;

import java.util.Date;
import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the calendar.
 */
public class CalendarSearchCondition extends MasterCondition {

	/** dateFrom */
	protected Date dateFrom;

	/** dateTo */
	protected Date dateTo;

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

	@Override
	public CalendarSearchCondition clone() {
		return (CalendarSearchCondition) super.clone();
	}
}
