/*
 * Holds the screen settings for the consolidated profit and loss statement;
 * PcProfitAndLossStatementGetterImpl copies most of them into a BalanceGetterCondition and reads
 * the rest itself. Setters store values as given with no checks, so required values must be filled
 * in before the getter runs. Defaults are an item level of ITEM, settlement entries excluded, and
 * 32 rows per page; every object-typed setting except itemLevel starts as null.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.pl;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;

/**
 * Extends TransferBase, so instances are plain data carriers passed from the screen to the model
 * layer.
 */
public class PcProfitAndLossStatementGetterCondition extends TransferBase {
	
	/** 会社 */
	protected Company company = null;
	
	/** 実行者 */
	protected User user = null;
	
	/** PC連結科目設定マスタ */
	protected PcAccountConfig pcAccountConfig = null;
	
	/** 日付Fr */
	protected Date dateFrom = null;
	
	/** 日付To */
	protected Date dateTo = null;
	
	/** PC連結会社情報 */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;
	
	/** PC連結体系マスタ(ヘッダ情報) */
	protected PcItemOrganization pcItemOrganization = null;
	
	/** 出力区分 */
	protected ItemLevel itemLevel = ItemLevel.ITEM;
	
	/** true:連結精算仕訳分含む */
	protected boolean isConSwk;
	
	/** 会計帳簿 */
	protected AccountBook accountBook = null;
	
	/** 通貨区分 */
	protected CurrencyType currencyType = null;
	
	/** ページ行数 */
	protected int pageRowNo = 32;
	
	/**
	 * @return accountBook 会計帳簿
	 */
	public AccountBook getAccountBook() {
		// Passed unchanged into the balance condition that fills the work table.
		return accountBook;
	}
	
	/**
	 * @param accountBook
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}
	
	/**
	 * @return company
	 */
	public Company getCompany() {
		// Required: getBook calls getCode on it for the WHERE clause, so a null company ends in a
		// TException wrapping the NullPointerException.
		return company;
	}
	
	/**
	 * @param company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}
	
	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		// Passed unchanged into the balance condition; the statement query itself never filters by
		// currency.
		return currencyType;
	}
	
	/**
	 * @param currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}
	
	/**
	 * @return dateFrom
	 */
	public Date getDateFrom() {
		// Only the month counts: the getter sends DateUtil.getFirstDate of this value, described
		// there as the month start.
		return dateFrom;
	}
	
	/**
	 * @param dateFrom
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}
	
	/**
	 * @return dateTo
	 */
	public Date getDateTo() {
		// Likewise widened by DateUtil.getLastDate before use, so any day in the closing month
		// covers that whole month.
		return dateTo;
	}
	
	/**
	 * @param dateTo
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}
	
	/**
	 * @return pcCompanyOutputCondition
	 */
	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}
	
	/**
	 * @param pcCompanyOutputCondition
	 */
	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}
	
	/**
	 * @return itemLevel
	 */
	public ItemLevel getItemLevel() {
		// Defaults to ITEM and is forwarded to the balance condition; getBook does not read it
		// directly.
		return itemLevel;
	}
	
	/**
	 * @param itemLevel
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}
	
	/**
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		// Becomes the book's maximum row count in mapping; the default is 32.
		return pageRowNo;
	}
	
	/**
	 * @param pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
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
	 * @return isConSwk
	 */
	public boolean isConSwk() {
		// A primitive, so it is false unless set, meaning settlement entries are excluded by
		// default.
		return isConSwk;
	}
	
	/**
	 * @param isConSwk
	 */
	public void setConSwk(boolean isConSwk) {
		this.isConSwk = isConSwk;
	}
	
	/**
	 * @return pcItemOrganization
	 */
	public PcItemOrganization getPcItemOrganization() {
		// Required: its code selects the rows of PC_KMK_SUM_MST through KMT_CODE, and it is also
		// forwarded to the balance condition.
		return pcItemOrganization;
	}
	
	/**
	 * @param pcItemOrganization
	 */
	public void setPcItemOrganization(PcItemOrganization pcItemOrganization) {
		this.pcItemOrganization = pcItemOrganization;
	}
	
	/**
	 * @return pcAccountConfig PC連結科目設定マスタ
	 */
	public PcAccountConfig getPcAccountConfig() {
		// Forwarded only to the balance condition.
		return pcAccountConfig;
	}
	
	/**
	 * @param pcAccountConfig PC連結科目設定マスタ
	 */
	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}
	
}
