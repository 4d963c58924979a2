/*
 * Carries the parameters for BalanceGetter.setBalance. These are the company, account
 * configuration, date range, company output condition, item level and organization, item range,
 * optional items, segment conditions, account book, currency type, user role and a company code,
 * plus several boolean switches. Every reference field starts as null except itemLevel, which
 * starts at ITEM, and every boolean starts false. Accessors store and return the given objects,
 * including lists, by reference, so changes a caller makes to a list after setting it are seen
 * through the getter.
 */
package jp.co.zaltefen.trans2.pc.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.UserRole;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

public class BalanceGetterCondition extends TransferBase {

	protected Company company = null;

	protected PcAccountConfig pcAccountConfig = null;

	protected Date dateFrom = null;

	protected Date dateTo = null;

	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/**
	 * The only field with a non-null default. A condition built without setItemLevel still reports
	 * ITEM.
	 */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	protected PcItemOrganization pcItemOrganization = null;

	/**
	 * itemFrom and itemTo are independent; no check here requires both to be set or keeps them in
	 * order.
	 */
	protected PcItem itemFrom = null;

	protected PcItem itemTo = null;

	/**
	 * Left null until set. A caller reading it should treat null as distinct from an empty list.
	 */
	protected List<PcItem> optionalItems = null;

	protected List<SegmentAngleSearchCondition> segmentAngleSearchConditions = null;

	/**
	 * Has no initialiser, so Java gives it false, the same as the explicitly initialised flags
	 * below.
	 */
	protected boolean isConSwk;

	/**
	 * The two consolidation switches are separate booleans; nothing here stops both from being
	 * true at once.
	 */
	protected boolean isConsoliInitialBalance = false;

	protected boolean isConsoliAccrualAmount = false;

	protected AccountBook accountBook = null;

	protected CurrencyType currencyType = null;

	/**
	 * initial, detailOccurGet and itemSum are plain switches. They take effect only through code
	 * that reads them via their is-accessors.
	 */
	protected boolean initial = false;

	protected boolean detailOccurGet = false;

	protected boolean itemSum = false;

	protected UserRole userRole = null;

	/**
	 * Kept as a plain String, separate from the company object, and not derived from it.
	 */
	protected String pcCompanyCode = null;

	public String getPcCompanyCode() {
		return pcCompanyCode;
	}

	public void setPcCompanyCode(String pcCompanyCode) {
		this.pcCompanyCode = pcCompanyCode;
	}

	public boolean isItemSum() {
		return itemSum;
	}

	public void setItemSum(boolean itemSum) {
		this.itemSum = itemSum;
	}

	public AccountBook getAccountBook() {
		return accountBook;
	}

	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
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

	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}

	public PcItem getItemFrom() {
		return itemFrom;
	}

	public void setItemFrom(PcItem itemFrom) {
		this.itemFrom = itemFrom;
	}

	public ItemLevel getItemLevel() {
		return itemLevel;
	}

	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	public PcItem getItemTo() {
		return itemTo;
	}

	public void setItemTo(PcItem itemTo) {
		this.itemTo = itemTo;
	}

	/**
	 * Returns the same list object that was stored, so callers share it with this condition.
	 */
	public List<SegmentAngleSearchCondition> getSegmentAngleSearchConditions() {
		return segmentAngleSearchConditions;
	}

	public void setSegmentAngleSearchConditions(List<SegmentAngleSearchCondition> managementAngleSearchConditions) {
		this.segmentAngleSearchConditions = managementAngleSearchConditions;
	}

	public List<PcItem> getOptionalItems() {
		return optionalItems;
	}

	public void setOptionalItems(List<PcItem> optionalItems) {
		this.optionalItems = optionalItems;
	}

	public boolean isInitial() {
		return initial;
	}

	public void setInitial(boolean initial) {
		this.initial = initial;
	}

	public boolean isDetailOccurGet() {
		return detailOccurGet;
	}

	public void setDetailOccurGet(boolean detailOccurGet) {
		this.detailOccurGet = detailOccurGet;
	}

	public UserRole getUserRole() {
		return userRole;
	}

	public void setUserRole(UserRole userRole) {
		this.userRole = userRole;
	}

	/**
	 * The boolean fields named isXxx expose accessors without the repeated prefix, so bean-style
	 * tools see the properties conSwk, consoliInitialBalance and consoliAccrualAmount.
	 */
	public boolean isConSwk() {
		return isConSwk;
	}

	public void setConSwk(boolean isConSwk) {
		this.isConSwk = isConSwk;
	}

	public PcItemOrganization getPcItemOrganization() {
		return pcItemOrganization;
	}

	public void setPcItemOrganization(PcItemOrganization pcItemOrganization) {
		this.pcItemOrganization = pcItemOrganization;
	}

	public PcAccountConfig getPcAccountConfig() {
		return pcAccountConfig;
	}

	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}

	/**
	 * Returns the field as stored; the default is false.
	 */
	public boolean isConsoliInitialBalance() {
		return isConsoliInitialBalance;
	}

	public void setConsoliInitialBalance(boolean isConsoliInitialBalance) {
		this.isConsoliInitialBalance = isConsoliInitialBalance;
	}

	public boolean isConsoliAccrualAmount() {
		return isConsoliAccrualAmount;
	}

	public void setConsoliAccrualAmount(boolean isConsoliAccrualAmount) {
		this.isConsoliAccrualAmount = isConsoliAccrualAmount;
	}

}
