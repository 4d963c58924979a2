/*
 * Carries the filters for a listing of deleted slips: a company, a slip-date range whose two ends
 * both count, and a switch for the user columns. The accessors store and return values with no
 * checks or defaults.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/** Condition of the list of deleted slips. */
public class DeleteSlipListCondition extends TransferBase {

	protected Company company;
	protected Date slipDateFrom;
	protected Date slipDateTo;
	/**
	 * Defaults to false, so only the first five columns are produced.
	 */
	protected boolean showUserInfo;

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	public void setSlipDateFrom(Date slipDateFrom) {
		this.slipDateFrom = slipDateFrom;
	}

	public Date getSlipDateTo() {
		return slipDateTo;
	}

	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	public boolean isShowUserInfo() {
		return showUserInfo;
	}

	public void setShowUserInfo(boolean showUserInfo) {
		this.showUserInfo = showUserInfo;
	}

}
