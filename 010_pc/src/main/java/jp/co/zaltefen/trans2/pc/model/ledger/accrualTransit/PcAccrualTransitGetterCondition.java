/*
 * Carries the input for building the accrual transition book: company, account configuration,
 * user, slip date, settlement term, output settings, item organization, item level, account book,
 * currency type and item kind. It is a plain holder with no validation. Every field except
 * itemLevel starts as null and stays null until its setter is called. PcAccrualTransitManagerImpl
 * passes the instance straight to PcAccrualTransitGetter.get, and PcAccrualTransitBook can keep it
 * through setCondition.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;

/**
 * データ取得条件
 */
public class PcAccrualTransitGetterCondition extends TransferBase {

    /** 会社Condition */
    protected Company company = null;

    /** 会計設定情報Condition */
    protected PcAccountConfig pcAccountConfig = null;

    /** ユーザーCondition */
    protected User user = null;

    /** 伝票日付Condition */
    protected Date slipDate = null;

    /** 会計期間Condition */
    protected SettlementTerm settlementTerm = null;

    /** 会社出力設定Condition */
    protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

    /** 標準財務諸表組織Condition */
    protected PcItemOrganization pcItemOrganization = null;

    /** 勘定科目Condition */
    protected ItemLevel itemLevel = ItemLevel.ITEM;

    /** 会計区分Condition */
    protected AccountBook accountBook = null;

    /** 通貨タイプCondition */
    protected CurrencyType currencyType = null;

    /** 科目タイプCondition */
    protected ItemKind itemKind = null;

    /**
     * @return itemKind
     */
    public ItemKind getItemKind() {
        // May be null, since the field has no default and nothing here requires it to be set.
        return itemKind;
    }

    /**
     * @param itemKind 設定 itemKind
     */
    public void setItemKind(ItemKind itemKind) {
        this.itemKind = itemKind;
    }

    /**
     * 会社Condition Getter
     *
     * @return 会社Condition
     */
    public Company getCompany() {
        // All fields are protected, so subclasses and classes in this package can read or change
        // them without going through these accessors.
        return company;
    }

    /**
     * 会社Condition Setter
     *
     * @param company 会社Condition
     */
    public void setCompany(Company company) {
        // Stores the reference as given. The Company object is shared with the caller, not copied.
        this.company = company;
    }

    /**
     * 会計設定情報Condition Getter
     *
     * @return 会計設定情報Condition
     */
    public PcAccountConfig getPcAccountConfig() {
        return pcAccountConfig;
    }

    /**
     * 会計設定情報Condition Setter
     *
     * @param pcAccountConfig 会計設定情報Condition
     */
    public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
        this.pcAccountConfig = pcAccountConfig;
    }

    /**
     * ユーザーCondition Getter
     *
     * @return ユーザーCondition
     */
    public User getUser() {
        return user;
    }

    /**
     * ユーザーCondition Setter
     *
     * @param user ユーザーCondition
     */
    public void setUser(User user) {
        // This user is separate from the one PcAccrualTransitManagerImpl reads through its
        // inherited getUser() to pick the output language, so setting it here does not change that
        // language.
        this.user = user;
    }

    /**
     * 伝票日付Condition Getter
     *
     * @return 伝票日付Condition
     */
    public Date getSlipDate() {
        return slipDate;
    }

    /**
     * 伝票日付Condition Setter
     *
     * @param slipDate 伝票日付Condition
     */
    public void setSlipDate(Date slipDate) {
        // Date is mutable and is stored without a copy, so later changes to the caller's Date
        // object also show up in this condition.
        this.slipDate = slipDate;
    }

    /**
     * 会計期間Condition
     *
     * @return settlementTerm
     */
    public SettlementTerm getSettlementTerm() {
        return settlementTerm;
    }

    /**
     * @param settlementTerm 設定 settlementTerm
     */
    public void setSettlementTerm(SettlementTerm settlementTerm) {
        // Accepts null like every other setter here; this class checks no field.
        this.settlementTerm = settlementTerm;
    }

    /**
     * @return pcCompanyOutputCondition
     */
    public PcCompanyOutputCondition getPcCompanyOutputCondition() {
        return pcCompanyOutputCondition;
    }

    /**
     * @param pcCompanyOutputCondition 設定 pcCompanyOutputCondition
     */
    public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
        this.pcCompanyOutputCondition = pcCompanyOutputCondition;
    }

    /**
     * @return pcItemOrganization
     */
    public PcItemOrganization getPcItemOrganization() {
        return pcItemOrganization;
    }

    /**
     * @param pcItemOrganization 設定 pcItemOrganization
     */
    public void setPcItemOrganization(PcItemOrganization pcItemOrganization) {
        this.pcItemOrganization = pcItemOrganization;
    }

    /**
     * @return itemLevel
     */
    public ItemLevel getItemLevel() {
        // Returns ItemLevel.ITEM unless a setter changed it, because that is the field's initial
        // value.
        return itemLevel;
    }

    /**
     * @param itemLevel 設定 itemLevel
     */
    public void setItemLevel(ItemLevel itemLevel) {
        // Passing null replaces the ITEM default, and nothing in this class restores it.
        this.itemLevel = itemLevel;
    }

    /**
     * @return accountBook
     */
    public AccountBook getAccountBook() {
        return accountBook;
    }

    /**
     * @param accountBook 設定 accountBook
     */
    public void setAccountBook(AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    /**
     * @return currencyType
     */
    public CurrencyType getCurrencyType() {
        return currencyType;
    }

    /**
     * @param currencyType 設定 currencyType
     */
    public void setCurrencyType(CurrencyType currencyType) {
        // The currency type is only stored here; any use of it happens in the getter that receives
        // this condition.
        this.currencyType = currencyType;
    }
}
