/*
 * Carries the parameters that each CashFlowGetter method takes as its param argument when building
 * cash flow data, such as the company, a From/To date range and the rows per page. It adds only
 * plain getters and setters, so nothing here checks values or the order of the dates. Every field
 * starts null except pageRowNo, which defaults to 32.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 資金収支分析表取得条件を格納するコンテナです。 本クラスには取得するために必要なパラメーターが定義されています。
 * 
 */
public class CashFlowGetterCondition extends TransferBase {

    /** シリアルバージョンID */
    private static final long serialVersionUID = -1027099133758274315L;

    /** 会社 */
    protected Company company = null;

    /** From */
    protected Date dateFrom = null;

    /** To */
    protected Date dateTo = null;

    /**
     * 集計条件
     */
    protected DepartmentOutputCondition departmentOutputCondition = null;

    /** 帳簿種別 */
    protected AccountBook accountBook = null;

    /** 通貨種別 */
    protected CurrencyType currencyType = null;

    /** 科目 */
    protected Item item = null;

    /** ページあたりの行数 */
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
        // Returns the stored Date reference itself, so a caller that mutates it also changes this
        // condition.
        return dateFrom;
    }

    /**
     * @param dateFrom 設定する dateFrom
     */
    public void setDateFrom(Date dateFrom) {
        // Stores the reference as given, null included; no check ties it to dateTo, so a From
        // later than To is kept as set.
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
     * @return departmentOutputCondition
     */
    public DepartmentOutputCondition getDepartmentOutputCondition() {
        return departmentOutputCondition;
    }

    /**
     * @param departmentOutputCondition 設定する departmentOutputCondition
     */
    public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
        this.departmentOutputCondition = departmentOutputCondition;
    }

    /**
     * @return pageRowNo
     */
    public int getPageRowNo() {
        // Gives 32 unless setPageRowNo has been called.
        return pageRowNo;
    }

    /**
     * @param pageRowNo 設定する pageRowNo
     */
    public void setPageRowNo(int pageRowNo) {
        // Any int is stored as is, including zero or a negative value, since nothing here
        // validates it.
        this.pageRowNo = pageRowNo;
    }

    /**
     * @return item
     */
    public Item getItem() {
        return item;
    }

    /**
     * @param item 設定する item
     */
    public void setItem(Item item) {
        // Null is accepted and kept, the same as the field's default.
        this.item = item;
    }

}
