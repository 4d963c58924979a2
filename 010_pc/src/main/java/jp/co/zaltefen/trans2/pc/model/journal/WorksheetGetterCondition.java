/*
 * Bundles the filters for loading Worksheet lines through WorksheetManager.get: company code,
 * date, two company codes, item kind, account book, currency type and account configuration. All
 * fields start null and the setters store values without checks, so a filter that is never set
 * reaches the loader as null.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;

public class WorksheetGetterCondition extends TransferBase {

	protected String companyCode;

	protected Date date;

	/**
	 * compCode1 and compCode2 are independent slots; nothing here requires them to differ or puts
	 * them in any order.
	 */
	protected String compCode1;

	protected String compCode2;

	protected ItemKind itemKind;

	protected AccountBook accountBook;

	protected CurrencyType currencyType;

	protected PcAccountConfig accountConfig;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompCode1() {
		return compCode1;
	}

	public void setCompCode1(String compCode1) {
		this.compCode1 = compCode1;
	}

	public String getCompCode2() {
		return compCode2;
	}

	public void setCompCode2(String compCode2) {
		this.compCode2 = compCode2;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * The Date is kept by reference, so changing it afterwards also changes this condition.
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	public ItemKind getItemKind() {
		return itemKind;
	}

	public void setItemKind(ItemKind itemKind) {
		this.itemKind = itemKind;
	}

	public void setAccountConfig(PcAccountConfig accountConfig) {
		this.accountConfig = accountConfig;
	}

	public PcAccountConfig getAccountConfig() {
		return this.accountConfig;
	}

	public AccountBook getAccountBook() {
		return accountBook;
	}

	public void setAccountBook(AccountBook pAccountBook) {
		this.accountBook = pAccountBook;
	}

	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(CurrencyType pCurrencyType) {
		this.currencyType = pCurrencyType;
	}

}
