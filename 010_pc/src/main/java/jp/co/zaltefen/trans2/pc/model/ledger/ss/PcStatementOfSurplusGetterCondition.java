/*
 * Carries every parameter of one statement-of-surplus request. PcStatementOfSurplusGetterImpl
 * copies the company, dates, output condition, item level, item organization, work-journal flag,
 * account book and currency type into a BalanceGetterCondition. It also uses the company and item
 * organization codes in its SQL filter and hands pageRowNo to the book as its maximum row count.
 * Defaults are ItemLevel.ITEM for itemLevel, 32 for pageRowNo, false for isConSwk and null for
 * every object field. Setters store values as given, with no checks.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ss;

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
 * 剰余金計算書 条件
 */
public class PcStatementOfSurplusGetterCondition extends TransferBase {

    /** 会社 */
    protected Company company = null;

    /** ユーザ */
    protected User user = null;

    /** 会計設定 */
    protected PcAccountConfig pcAccountConfig = null;

    /** 期間From */
    protected Date dateFrom = null;

    /** 期間To */
    protected Date dateTo = null;

    /** 会社出力条件 */
    protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

    /** 科目体系 */
    protected PcItemOrganization pcItemOrganization = null;

    /** 科目階層 */
    protected ItemLevel itemLevel = ItemLevel.ITEM;

    /** 仕訳ワークも含める */
    protected boolean isConSwk;

    /** 会計帳簿 */
    protected AccountBook accountBook = null;

    /** 通貨区分 */
    protected CurrencyType currencyType = null;

    /** 1ページ当たりの行数 */
    protected int pageRowNo = 32;

    /**
     * @return accountBook
     */
    public AccountBook getAccountBook() {
        return accountBook;
    }

    /**
     * @param accountBook 会計帳簿
     */
    public void setAccountBook(AccountBook accountBook) {
        // Forwarded unchanged to the balance condition; a null value is passed on as null.
        this.accountBook = accountBook;
    }

    /**
     * @return company
     */
    public Company getCompany() {
        // Must be set before the getter runs: getBook reads getCompany().getCode() for the WHERE
        // clause, so a null company throws there.
        return company;
    }

    /**
     * @param company 会社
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
     * @param currencyType 通貨区分
     */
    public void setCurrencyType(CurrencyType currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * @return dateFrom
     */
    public Date getDateFrom() {
        // Not used as-is: getBalanceGetterCondition passes it through DateUtil.getFirstDate before
        // it reaches the balance condition.
        return dateFrom;
    }

    /**
     * @param dateFrom fromDate
     */
    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    /**
     * @return dateTo
     */
    public Date getDateTo() {
        // Likewise passed through DateUtil.getLastDate before use.
        return dateTo;
    }

    /**
     * @param dateTo toDate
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
     * @param pcCompanyOutputCondition pcCompanyOutputCondition
     */
    public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
        this.pcCompanyOutputCondition = pcCompanyOutputCondition;
    }

    /**
     * @return itemLevel
     */
    public ItemLevel getItemLevel() {
        // Defaults to ItemLevel.ITEM when never set; the value goes straight into the balance
        // condition.
        return itemLevel;
    }

    /**
     * @param itemLevel 科目階層
     */
    public void setItemLevel(ItemLevel itemLevel) {
        this.itemLevel = itemLevel;
    }

    /**
     * @return pageRowNo
     */
    public int getPageRowNo() {
        // Becomes the book's maximum row count in mapping; the default is 32, and zero or negative
        // values are passed on without a check.
        return pageRowNo;
    }

    /**
     * @param pageRowNo pageRowNo
     */
    public void setPageRowNo(int pageRowNo) {
        this.pageRowNo = pageRowNo;
    }

    /**
     * @return user
     */
    public User getUser() {
        // The getter copies neither the user nor pcAccountConfig into the balance condition.
        return user;
    }

    /**
     * @param user user
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * @return pcItemOrganization
     */
    public PcItemOrganization getPcItemOrganization() {
        // Required like the company: its getCode() value filters PC_KMK_SUM_MST by KMT_CODE in
        // getBook.
        return pcItemOrganization;
    }

    /**
     * @param pcItemOrganization pcItemOrganization
     */
    public void setPcItemOrganization(PcItemOrganization pcItemOrganization) {
        this.pcItemOrganization = pcItemOrganization;
    }

    /**
     * @return isConSwk
     */
    public boolean isConSwk() {
        // False unless setConSwk(true) is called; forwarded to BalanceGetterCondition.setConSwk.
        return isConSwk;
    }

    /**
     * @param isConSwk isConSwk
     */
    public void setConSwk(boolean isConSwk) {
        this.isConSwk = isConSwk;
    }

    /**
     * @return pcAccountConfig
     */
    public PcAccountConfig getPcAccountConfig() {
        return pcAccountConfig;
    }

    /**
     * @param pcAccountConfig pcAccountConfig
     */
    public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
        this.pcAccountConfig = pcAccountConfig;
    }

}
