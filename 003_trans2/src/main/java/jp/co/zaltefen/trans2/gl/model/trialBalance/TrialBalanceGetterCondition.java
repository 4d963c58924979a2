/*
 * Mutable search condition for a trial balance: company, date range, output scope, item
 * organization and level, management angle filters, currency options, account book and page size.
 * It is a plain bean that is filled in by callers and passed to the getter. Only the department
 * accessors add logic: they treat the department condition as one kind of the general output
 * condition, so both setters write one shared field and the last call wins.
 */
package jp.co.zaltefen.trans2.gl.model.trialBalance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

public class TrialBalanceGetterCondition extends TransferBase {

	protected Company company = null;

	protected Date dateFrom = null;

	protected Date dateTo = null;

	/**
	 * Shared by setOutputCondition and setDepartmentOutputCondition; holds whichever was set last.
	 */
	protected BasicOutputCondition outputCondition = null;

	protected ItemOrganization itemOrganization = null;

	/**
	 * Item level unless a caller sets another level.
	 */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/**
	 * Null until set, so readers must allow for null as well as an empty list.
	 */
	protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

	protected boolean entry = false;

	protected boolean approve = false;

	protected int settlementStage = 0;

	protected Currency currency = null;

	/**
	 * Independent of currency and currencyType; setting one of these does not change the others.
	 */
	protected boolean byCurrency = false;

	protected AccountBook accountBook = null;

	protected CurrencyType currencyType = null;

	/**
	 * Rows per page, 32 unless set; nothing here checks that the value is positive.
	 */
	protected int pageRowNo = 32;

	public AccountBook getAccountBook() {
		return accountBook;
	}

	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	public boolean isApprove() {
		return approve;
	}

	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	public boolean isByCurrency() {
		return byCurrency;
	}

	public void setByCurrency(boolean byCurrency) {
		this.byCurrency = byCurrency;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTo() {
		return dateTo;
	}

	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * Returns the shared output condition only when it is a DepartmentOutputCondition; a null
	 * field or any other kind of condition gives null.
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
			return (DepartmentOutputCondition) outputCondition;
		}
		return null;
	}

	/**
	 * Writes the same field as setOutputCondition, so it replaces any output condition set
	 * earlier.
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		outputCondition = departmentOutputCondition;
	}

	public BasicOutputCondition getOutputCondition() {
		return outputCondition;
	}

	/**
	 * Accepts any BasicOutputCondition; getDepartmentOutputCondition afterwards returns null
	 * unless the object is the department kind.
	 */
	public void setOutputCondition(BasicOutputCondition outputCondition) {
		this.outputCondition = outputCondition;
	}

	public boolean isEntry() {
		return entry;
	}

	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	public ItemLevel getItemLevel() {
		return itemLevel;
	}

	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	public ItemOrganization getItemOrganization() {
		return itemOrganization;
	}

	public void setItemOrganization(ItemOrganization itemOrganization) {
		this.itemOrganization = itemOrganization;
	}

	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return managementAngleSearchConditions;
	}

	public void setManagementAngleSearchConditions(List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	public int getPageRowNo() {
		return pageRowNo;
	}

	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

	public int getSettlementStage() {
		return settlementStage;
	}

	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}

}
