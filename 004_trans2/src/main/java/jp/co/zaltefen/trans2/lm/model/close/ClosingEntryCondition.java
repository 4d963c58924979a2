package jp.co.zaltefen.trans2.lm.model.close;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 期末借入金/貸付金一括条件
 */
public class ClosingEntryCondition extends TransferBase {

    /** 会社情報 */
    protected Company company;

    /** 基準日付 */
    protected Date date;

    /** 振替月 */
    protected int stage;

    /** true:借入金/貸付金振替伝票を起票する */
    protected boolean longShortEntry;

    /** true:支払利息一括振替伝票を起票する */
    protected boolean interestEntry;

    /** true:一覧を印刷する */
    protected boolean print;

    /** true:振替伝票を起票する */
    protected boolean entry;

    /** 契約種別 */
    protected ContractType contractType = null;

    /** 資本区分 */
    protected CapitalType capitalType = null;

    /**
     * 会社情報を取得
     * 
     * @return 会社情報
     */
    public Company getCompany() {
        return company;
    }

    /**
     * 会社情報を設定
     * 
     * @param company 会社情報
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * @param date 日付
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return 日付
     */
    public Date getDate() {
        return date;
    }

    /**
     * @param stage 月数
     */
    public void setStage(int stage) {
        // Stored as given, with no range check.
        this.stage = stage;
    }

    /**
     * @return stage 月数
     */
    public int getStage() {
        return stage;
    }

    /**
     * @param transferEntry 借入金/貸付金振替伝票を起票する
     */
    public void setLongShortEntry(boolean transferEntry) {
        this.longShortEntry = transferEntry;
    }

    /**
     * @return longShortEntry 借入金/貸付金振替伝票を起票する
     */
    public boolean isLongShortEntry() {
        return longShortEntry;
    }

    /**
     * @param paymentEntry 支払利息一括振替伝票を起票する
     */
    public void setInterestEntry(boolean paymentEntry) {
        this.interestEntry = paymentEntry;
    }

    /**
     * @return interestEntry 支払利息一括振替伝票を起票する
     */
    public boolean isInterestEntry() {
        return interestEntry;
    }

    /**
     * @param print 一覧を印刷する
     */
    public void setPrint(boolean print) {
        this.print = print;
    }

    /**
     * @return print 一覧を印刷する
     */
    public boolean isPrint() {
        return print;
    }

    /**
     * @param entry 振替伝票を起票する
     */
    public void setEntry(boolean entry) {
        // When false, slips are still built, checked and printed, but not entered and no history
        // is recorded.
        this.entry = entry;
    }

    /**
     * @return entry 振替伝票を起票する
     */
    public boolean isEntry() {
        return entry;
    }

    /**
     * @return 契約種別
     */
    public ContractType getContractType() {
        return contractType;
    }

    /**
     * @param contractType 契約種別
     */
    public void setContractType(ContractType contractType) {
        // entry overwrites this with LOAN, CREDIT and LEASE in turn. After a run with either slip
        // flag set, the caller's value is gone.
        this.contractType = contractType;
    }

    /**
     * @return 資本区分
     */
    public CapitalType getCapitalType() {
        return capitalType;
    }

    /**
     * @param capitalType 資本区分
     */
    public void setCapitalType(CapitalType capitalType) {
        // createInterestSlip sets this to each swap type for loan contracts and sets it back to
        // null afterwards.
        this.capitalType = capitalType;
    }
}
