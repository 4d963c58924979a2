package jp.co.zaltefen.trans2.vs.logic.ledger;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMst;

/**
 * 有価証券台帳ビジネスクラス用Condition
 */
public class VsLedgerGetterCondition extends TransferBase {

    /** シリアル */
    private static final long serialVersionUID = -1027099133758274315L;

    /** 会社 */
    protected Company company;

    /** 対象日付 */
    protected Date date;

    /** 有価証券コードFrom */
    protected String fromVsID;

    /** 有価証券コードTo */
    protected String toVsID;

    /** 帳簿 */
    protected VsBookMst book;

    /** 通貨 */
    protected CurrencyType currencyType;

    /** 帳票行数 */
    protected int pageRowNo = 30;

    /**
     * @return 帳票行数
     */
    public int getPageRowNo() {
        // Defaults to 30 rows per page when never set.
        return pageRowNo;
    }

    /**
     * @param pageRowNo 帳票行数
     */
    public void setPageRowNo(int pageRowNo) {
        // Stored unchecked, so zero or negative values reach callers as given.
        this.pageRowNo = pageRowNo;
    }

    /**
     * @return 会社
     */
    public Company getCompany() {
        return company;
    }

    /**
     * @param company 会社
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * @return date 対象日付
     */
    public Date getDate() {
        // Returns the stored Date object itself, so a caller changing it also changes this
        // condition.
        return date;
    }

    /**
     * @param date 対象日付
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return fromVsID 有価証券コードFrom
     */
    public String getFromVsID() {
        // Together with toVsID this bounds the range of security codes; either is null until set.
        return fromVsID;
    }

    /**
     * @param fromVsID 有価証券コードFrom
     */
    public void setFromVsID(String fromVsID) {
        this.fromVsID = fromVsID;
    }

    /**
     * @return toVsID 有価証券コードTo
     */
    public String getToVsID() {
        return toVsID;
    }

    /**
     * @param toVsID 有価証券コードTo
     */
    public void setToVsID(String toVsID) {
        this.toVsID = toVsID;
    }

    /**
     * @return currencyType 通貨区分
     */
    public CurrencyType getCurrencyType() {
        // Null until set; no default currency is chosen here.
        return currencyType;
    }

    /**
     * @param currencyType 通貨区分
     */
    public void setCurrencyType(CurrencyType currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * @return book 帳簿
     */
    public VsBookMst getBook() {
        return book;
    }

    /**
     * @param book 帳簿
     */
    public void setBook(VsBookMst book) {
        this.book = book;
    }

}
