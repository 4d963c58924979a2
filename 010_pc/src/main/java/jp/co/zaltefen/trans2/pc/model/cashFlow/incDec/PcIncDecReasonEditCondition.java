package jp.co.zaltefen.trans2.pc.model.cashFlow.incDec;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;

/**
 * 増加(減少)理由の設定画面のcondition
 */
public class PcIncDecReasonEditCondition extends TransferBase {

    /** serialVersionUID */
    private static final long serialVersionUID = -1027099133758274315L;

    /** 画面上の会社名 */
    protected Company company = null;

    /** 画面上の日付FROM */
    protected Date dateFrom = null;

    /** 画面上の日付To */
    protected Date dateTo = null;

    /** 画面上の帳簿名 */
    protected AccountBook accountBook = null;

    /** 画面上の通貨種別 */
    protected CurrencyType currencyType = null;

    /** 画面上の科目 */
    protected PcItem item = null;

    /** 画面上の1ページ表示数 */
    protected int pageRowNo = 32;

    /**
     * @return accountBook
     */
    public AccountBook getAccountBook() {
        return accountBook;
    }

    /**
     * @param accountBook 設定する accountBook
     */
    public void setAccountBook(AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    /**
     * @return company
     */
    public Company getCompany() {
        // company, item, accountBook and currencyType start null, so callers must check them
        // before use.
        return company;
    }

    /**
     * @param company 設定する company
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
     * @param currencyType 設定する currencyType
     */
    public void setCurrencyType(CurrencyType currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * @return dateFrom
     */
    public Date getDateFrom() {
        return dateFrom;
    }

    /**
     * @param dateFrom 設定する dateFrom
     */
    public void setDateFrom(Date dateFrom) {
        // Dates are kept by reference, and nothing checks that dateFrom is not after dateTo, so an
        // inverted range is stored unchanged.
        this.dateFrom = dateFrom;
    }

    /**
     * @return dateTo
     */
    public Date getDateTo() {
        return dateTo;
    }

    /**
     * @param dateTo 設定する dateTo
     */
    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * @return pageRowNo
     */
    public int getPageRowNo() {
        // Defaults to 32 rows per page when never set.
        return pageRowNo;
    }

    /**
     * @param pageRowNo 設定する pageRowNo
     */
    public void setPageRowNo(int pageRowNo) {
        // Stored as given with no range check, so zero or a negative row count is accepted here.
        this.pageRowNo = pageRowNo;
    }

    /**
     * @return item
     */
    public PcItem getItem() {
        return item;
    }

    /**
     * @param item 設定する item
     */
    public void setItem(PcItem item) {
        this.item = item;
    }

}
