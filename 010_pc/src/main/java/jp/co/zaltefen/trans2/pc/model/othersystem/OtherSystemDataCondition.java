package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * Carries the login company, user, year, accept date, PC department and flags that the importers
 * and DAOs read.
 */
public class OtherSystemDataCondition extends TransferBase {

	protected Company loginCompany;

	protected User user;

	/**
	 * Unset, the year stays 0 and the flags below stay false.
	 */
	protected int fiscalyear;

	protected Date acceptDate;

	protected String pcDepartmentCode;

	protected boolean entry;

	protected boolean approve;
	
	protected boolean deleteCashFlowData;
	
	/**
	 * @return fiscalyear
	 */
	public int getFiscalyear() {
		return fiscalyear;
	}

	/**
	 * @param fiscalyear
	 */
	public void setFiscalyear(int fiscalyear) {
		this.fiscalyear = fiscalyear;
	}

	/**
	 * @return loginCompanyCode
	 */
	public String getLoginCompanyCode() {
		// loginCompany must be set first, or this throws NullPointerException; error-data reads
		// and deletes depend on it.
		return loginCompany.getCode();
	}

	/**
	 * @return loginCompany
	 */
	public Company getLoginCompany() {
		return loginCompany;
	}

	/**
	 * @param loginCompany
	 */
	public void setLoginCompany(Company loginCompany) {
		this.loginCompany = loginCompany;
	}

	/**
	 * @return user
	 */
	public User getUser() {
		return user;
	}

	/**
	 * @param user
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * @return the approve
	 */
	public boolean isApprove() {
		return approve;
	}

	/**
	 * @param approve the approve to set
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return the entry
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * @param entry the entry to set
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return acceptDate
	 */
	public Date getAcceptDate() {
		return acceptDate;
	}

	/**
	 * @param acceptDate
	 */
	public void setAcceptDate(Date acceptDate) {
		this.acceptDate = acceptDate;
	}

	/**
	 * @return pcDepartmentCode
	 */
	public String getPcDepartmentCode() {
		return pcDepartmentCode;
	}

	/**
	 * @param departmentCode
	 */
	public void setPcDepartmentCode(String departmentCode) {
		this.pcDepartmentCode = departmentCode;
	}

	/**
	 * @return deleteCashFlowData
	 */
	public boolean isDeleteCashFlowData() {
		return deleteCashFlowData;
	}

	/**
	 * @param deleteCashFlowData
	 */
	public void setDeleteCashFlowData(boolean deleteCashFlowData) {
		this.deleteCashFlowData = deleteCashFlowData;
	}


}
