package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Condition of the external payment bank transfer request (AP0220): the company and the
 * acceptance numbers chosen.
 */
public class ExternalPayBankTrsfCondition extends TransferBase {

	/** Company */
	protected Company company;

	/** Acceptance numbers */
	protected List ukeCodeList;

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public List getUkeCodeList() {
		return ukeCodeList;
	}

	public void setUkeCodeList(List ukeCodeList) {
		this.ukeCodeList = ukeCodeList;
	}
}
