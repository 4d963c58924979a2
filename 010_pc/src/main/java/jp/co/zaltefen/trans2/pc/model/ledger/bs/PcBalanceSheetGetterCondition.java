/*
 * Carries the search parameters for the balance sheet, filled by the caller through its setters
 * and then read by PcBalanceSheetGetterImpl. Most fields are copied one-for-one into a
 * BalanceGetterCondition for the balance step. Company code and item organization code also become
 * bind parameters of the report query, and pageRowNo becomes the book's maximum row count. Fields
 * start null except itemLevel (ITEM), pageRowNo (32) and isConSwk (false).
 */
package jp.co.zaltefen.trans2.pc.model.ledger.bs;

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
 * 貸借対照表Getter用検索条件
 */
public class PcBalanceSheetGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** ユーザー */
	protected User user = null;

	/** 会社設定 */
	protected PcAccountConfig pcAccountConfig = null;

	/** 伝票日付開始 */
	protected Date dateFrom = null;

	/** 伝票日付終了 */
	protected Date dateTo = null;

	/** 出力対象 */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/** 管理別組織 */
	protected PcItemOrganization pcItemOrganization = null;

	/** 出力項目範囲 */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/**
	 * Forwarded unchanged to BalanceGetterCondition.setConSwk; as a primitive field it starts
	 * false.
	 */
	protected boolean isConSwk;

	/** 帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨 */
	protected CurrencyType currencyType = null;

	/** 1枚あたりの行数 */
	protected int pageRowNo = 32;

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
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
		// getBook calls getCompany().getCode() without a null check, so a null company throws
		// while the query is being built and surfaces to the caller as a TException.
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
		return currencyType;
	}

	/**
	 * @param currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return 伝票日付開始
	 */
	public Date getDateFrom() {
		// The getter passes this through DateUtil.getFirstDate before forwarding it, so the stored
		// value is not handed on as-is.
		return dateFrom;
	}

	/**
	 * @param dateFrom 伝票日付開始
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * @return 伝票日付終了
	 */
	public Date getDateTo() {
		// Likewise passed through DateUtil.getLastDate before it reaches the balance condition.
		return dateTo;
	}

	/**
	 * @param dateTo 伝票日付終了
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
		return pageRowNo;
	}

	/**
	 * @param pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		// No range check here; mapping hands the value straight to book.setMaxRowCount.
		this.pageRowNo = pageRowNo;
	}

	/**
	 * @return user
	 */
	public User getUser() {
		// getBalanceGetterCondition does not copy the user into the balance condition.
		return user;
	}

	/**
	 * @param user
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * @return pcItemOrganization
	 */
	public PcItemOrganization getPcItemOrganization() {
		// Must be set before the getter runs: its code filters kmksum.KMT_CODE, and a null value
		// fails the same way as a null company.
		return pcItemOrganization;
	}

	/**
	 * @param pcItemOrganization
	 */
	public void setPcItemOrganization(PcItemOrganization pcItemOrganization) {
		this.pcItemOrganization = pcItemOrganization;
	}

	/**
	 * @return isConSwk
	 */
	public boolean isConSwk() {
		return isConSwk;
	}

	/**
	 * @param isConSwk
	 */
	public void setConSwk(boolean isConSwk) {
		this.isConSwk = isConSwk;
	}

	/**
	 * @return the pcAccountConfig
	 */
	public PcAccountConfig getPcAccountConfig() {
		return pcAccountConfig;
	}

	/**
	 * @param pcAccountConfig the pcAccountConfig to set
	 */
	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}

}
