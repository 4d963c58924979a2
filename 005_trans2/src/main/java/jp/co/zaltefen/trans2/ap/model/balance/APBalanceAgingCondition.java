/*
 * Holds the filter settings for a payables aging ledger request: company, reference date, whether
 * entered and approved items are included, department, payee code, row limit and summary-or-detail
 * type. Each field is a plain mutable property with a getter and setter and no validation, so
 * callers fill it in before passing it on. Object-valued fields and the payee code start null,
 * both flags start false, and the row limit starts at 20.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 買掛年齢表に関する条件
 */
public class APBalanceAgingCondition extends TransferBase {

    /**
     * 種別
     */
    public enum BookType {
        /** 集計 */
        SUMMARY,
        /** 明細 */
        DETAIL
    }

    /** 会社 */
    protected Company company = null;
    
    /** 現在日付 */
    protected Date slipDate = null;
    
    /** エントリー済みを含む */
    protected boolean entry = false;
    
    /** 承認済みを含む */
    protected boolean approve = false;
    
    /** 部門 */
    protected DepartmentOutputCondition departmentOutputCondition = null;

    /** 支払先コード */
    protected String sihaCode=null;
    
    /** MAX行数 */
    protected int maxRowCount = 20;

    /** 明細か集計か */
    protected BookType bookType = null;

    /**
     * @return maxRowCount
     */
    public int getMaxRowCount() {
        // Returns 20 when never set; the setter stores any int, including zero or negative values,
        // without checking.
        return maxRowCount;
    }

    /**
     * @param maxRowCount
     */
    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    /**
     * @return 承認済みを含む
     */
    public boolean isApprove() {
        // Stays false unless setApprove(true) is called, so by default approved items are not
        // included.
        return approve;
    }

    /**
     * @param approve
     */
    public void setApprove(boolean approve) {
        this.approve = approve;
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
     * @return 部門
     */
    public DepartmentOutputCondition getDepartmentOutputCondition() {
        return departmentOutputCondition;
    }

    /**
     * @param departmentOutputCondition 部門
     */
    public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
        this.departmentOutputCondition = departmentOutputCondition;
    }

    /**
     * @return エントリー済みを含む
     */
    public boolean isEntry() {
        return entry;
    }

    /**
     * @param entry
     */
    public void setEntry(boolean entry) {
        this.entry = entry;
    }

    /**
     * @return 現在日付
     */
    public Date getSlipDate() {
        // Null until set, since no default date is supplied.
        return slipDate;
    }

    /**
     * @param slipDate 現在日付
     */
    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * @return 支払先コード
     */
    public String getSihaCode() {
        return sihaCode;
    }

    /**
     * @param sihaCode 支払先コード
     */
    public void setSihaCode(String sihaCode) {
        this.sihaCode = sihaCode;
    }


    /**
     * @return 種別
     */
    public BookType getBookType() {
        // Null until set, because the field has no default, so readers must handle a value that is
        // neither SUMMARY nor DETAIL.
        return bookType;
    }

    /**
     * @param bookType 種別
     */
    public void setBookType(BookType bookType) {
        this.bookType = bookType;
    }

}
