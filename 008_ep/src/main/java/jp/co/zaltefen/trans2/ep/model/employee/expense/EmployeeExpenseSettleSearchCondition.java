package jp.co.zaltefen.trans2.ep.model.employee.expense;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 経費精算検索条件
 */
public class EmployeeExpenseSettleSearchCondition extends TransferBase {

    /** 会社 */
    protected Company company;

    /** 対象日付From */
    protected Date targetDateFrom;

    /** 対象日付To */
    protected Date targetDateTo;

    /** 部門コード */
    protected String departmentCode;

    /** 社員コード */
    protected String employeeCode;

    /** 通常分ありを表示チェックボックス */
    protected boolean usual;

    /** 仮払無し仕訳を表示チェックボックス */
    protected boolean accept;

    /** 繰越精算分を表示チェックボックス */
    protected boolean finishingpayment;

    /** 入力中を表示チェックボックス */
    protected boolean entry;

    /** 検索種別 true:承認、false:本データ */
    protected boolean approve;

    /** 部門並び順 */
    protected DepartmentOutputCondition departmentOutputCondition = null;

    /** 支払方法 */
    protected String paymentMethodCode = null;

    /** 社員コード順(姓名カナ順) */
    protected boolean sortEmp;

    /**
     * @return Company
     */
    public Company getCompany() {
        // A new condition holds null for the company, dates and codes and false for every flag.
        // Until a setter runs, it therefore asks for main data rather than approval data.
        return company;
    }

    /**
     * @param company company
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * @return Date
     */
    public Date getTargetDateFrom() {
        return targetDateFrom;
    }

    /**
     * @param targetDateFrom targetDateFrom
     */
    public void setTargetDateFrom(Date targetDateFrom) {
        // The Date is kept by reference, not copied, so changing the passed object later also
        // changes this condition's range start.
        this.targetDateFrom = targetDateFrom;
    }

    /**
     * @return Date
     */
    public Date getTargetDateTo() {
        return targetDateTo;
    }

    /**
     * @param targetDateTo targetDateTo
     */
    public void setTargetDateTo(Date targetDateTo) {
        // Like the start date, this reference is stored as is. Nothing here checks that From is on
        // or before To, or that either date is set.
        this.targetDateTo = targetDateTo;
    }

    /**
     * @return DepartmentCode
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    /**
     * @param departmentCode departmentCode
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * @return EmployeeCode
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    /**
     * @param employeeCode employeeCode
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * @return true:有効 false:無効
     */
    public boolean isUsual() {
        return usual;
    }

    /**
     * @param usual true:有効 false:無効を設定します。
     */
    public void setUsual(boolean usual) {
        // Each display flag is independent, and setting one leaves the others unchanged, so
        // callers set every flag they need.
        this.usual = usual;
    }

    /**
     * @return true:有効 false:無効
     */
    public boolean isAccept() {
        return accept;
    }

    /**
     * @param accept true:有効 false:無効を設定します。
     */
    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    /**
     * @return true:有効 false:無効
     */
    public boolean isFinishingPayment() {
        return finishingpayment;
    }

    /**
     * @param finishingpayment true:有効 false:無効を設定します。
     */
    public void setFinishingpayment(boolean finishingpayment) {
        this.finishingpayment = finishingpayment;
    }

    /**
     * @return true:有効 false:無効
     */
    public boolean isEntry() {
        return entry;
    }

    /**
     * @param entry true:有効 false:無効を設定します。
     */
    public void setEntry(boolean entry) {
        this.entry = entry;
    }

    /**
     * @return 承認ならtrue
     */
    public boolean isApprove() {
        return approve;
    }

    /**
     * @param approve 承認ならtrue
     */
    public void setApprove(boolean approve) {
        this.approve = approve;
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
        // This stays null unless set, and paymentMethodCode likewise starts as an explicit null.
        this.departmentOutputCondition = departmentOutputCondition;
    }

    /**
     * @return paymentMethodCode
     */
    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    /**
     * @param paymentMethodCode 設定する paymentMethodCode
     */
    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    /**
     * 社員コード順(姓名カナ順)
     * @param sortEmp 社員コード順ならtrue
     */
    public void setSortEmp(boolean sortEmp) {
        this.sortEmp = sortEmp;
    }

    /**
     * 社員コード順(姓名カナ順)
     * @return 並び順
     */
    public boolean isSortEmp() {
        return sortEmp;
    }
}
