/*
 * Bundles the inputs for building a worksheet comparison: company, account configuration, date,
 * item organization, output condition, account book and currency type. WorkSheetCompareManagerImpl
 * passes it unchanged to the WorkSheetCompareGetter, and WorkSheetCompareBook can keep a reference
 * to it. Every field starts null and no setter checks its argument, so an input that is never set
 * reaches the getter as null.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;

public class WorkSheetCompareGetterCondition extends TransferBase {

	protected Company company = null;

	protected PcAccountConfig pcAccountConfig = null;

	protected Date date = null;

	protected PcItemOrganization pcItemOrganization = null;

	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	protected AccountBook accountBook = null;

	protected CurrencyType currencyType = null;

	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * Several setters here take parameters whose names differ from their fields; each setter still
	 * writes only its own field.
	 */
	public void setAccountBook(AccountBook organizationCode) {
		this.accountBook = organizationCode;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company loginCompany) {
		this.company = loginCompany;
	}

	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(CurrencyType currency) {
		this.currencyType = currency;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * The Date is kept by reference, so changing that object after this call also changes the
	 * condition.
	 */
	public void setDate(Date date) {
		this.date = date;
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

	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}

}
