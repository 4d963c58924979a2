package jp.co.zaltefen.trans2.lm.model.borrow;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CreateType;

/**
 * 条件
 */
public class BorrowSearchCondition extends TransferBase implements Cloneable {

    /** clone */
    @Override
    protected BorrowSearchCondition clone() throws CloneNotSupportedException {
        // super.clone gives a shallow copy, so a clone shares the same fromDate and toDate
        // instances with the original.
        return (BorrowSearchCondition) super.clone();
    }

    /** 会社コード */
    protected String companyCode = null;

    /** 取得期間(FROM) */
    protected Date fromDate = null;

    /** 取得期間(TO) */
    protected Date toDate = null;

    /** 部門コード */
    protected String departmentCode = null;

    /** 利息部門コード */
    protected String interestDepartmentCode = null;

    /** 管理１コード */
    protected String management1Code = null;

    /** 管理２コード */
    protected String management2Code = null;

    /** 管理３コード */
    protected String management3Code = null;

    /** 管理４コード */
    protected String management4Code = null;

    /** 管理５コード */
    protected String management5Code = null;

    /** 管理６コード */
    protected String management6Code = null;

    /** 区分 */
    protected ContractType contractType = null;

    /** 伝票作成区分 */
    protected CreateType createType = null;

    /**
     * 会社コードの取得
     * @return 会社コード
     */
    public String getCompanyCode() {
        // BorrowManagerImpl.get copies this into the KAI_CODE filter as it is, with no null check.
        return companyCode;
    }

    /**
     * 会社コードの設定
     * @param companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * From日付を取得します。
     * @return Date
     */
    public Date getFromDate() {
        // Returns the stored Date itself, so changing it changes this condition too.
        // BorrowManagerImpl.get uses it as the lower bank-date bound only when it is not null or
        // empty.
        return fromDate;
    }

    /**
     * From日付を設定します。
     * @param fromDate
     */
    public void setFromDate(Date fromDate) {
        // Stores the caller's Date reference, not a copy.
        this.fromDate = fromDate;
    }

    /**
     * To日付を取得します。
     * @return Date
     */
    public Date getToDate() {
        // Upper bank-date bound, applied under the same non-empty rule as fromDate.
        return toDate;
    }

    /**
     * To日付を設定します。
     * @param toDate
     */
    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    /**
     * 部門コードを取得します。
     * @return 部門コード
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    /**
     * 部門コードを設定します。
     * @param departmentCode 部門コード
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * 利息計上部門コードを取得します。
     * @return 利息計上部門コード
     */
    public String getInterestDepartmentCode() {
        return interestDepartmentCode;
    }

    /**
     * 利息計上部門コードを設定します。
     * @param interestDepartmentCode 利息計上部門コード
     */
    public void setInterestDepartmentCode(String interestDepartmentCode) {
        this.interestDepartmentCode = interestDepartmentCode;
    }

    /**
     * 管理コード１を取得します。
     * @return 管理コード１
     */
    public String getManagement1Code() {
        return management1Code;
    }

    /**
     * 管理コード１を設定します。
     * @param management1Code 管理コード１
     */
    public void setManagement1Code(String management1Code) {
        this.management1Code = management1Code;
    }

    /**
     * 管理コード２を取得します。
     * @return 管理コード２
     */
    public String getManagement2Code() {
        return management2Code;
    }

    /**
     * 管理コード２を設定します。
     * @param management2Code 管理コード２
     */
    public void setManagement2Code(String management2Code) {
        this.management2Code = management2Code;
    }

    /**
     * 管理コード３を取得します。
     * @return 管理コード３
     */
    public String getManagement3Code() {
        return management3Code;
    }

    /**
     * 管理コード３を設定します。
     * @param management3Code 管理コード３
     */
    public void setManagement3Code(String management3Code) {
        this.management3Code = management3Code;
    }

    /**
     * 管理コード４を取得します。
     * @return 管理コード４
     */
    public String getManagement4Code() {
        return management4Code;
    }

    /**
     * 管理コード４を設定します。
     * @param management4Code 管理コード４
     */
    public void setManagement4Code(String management4Code) {
        this.management4Code = management4Code;
    }

    /**
     * 管理コード５を取得します。
     * @return 管理コード５
     */
    public String getManagement5Code() {
        return management5Code;
    }

    /**
     * 管理コード５を設定します。
     * @param management5Code 管理コード５
     */
    public void setManagement5Code(String management5Code) {
        this.management5Code = management5Code;
    }

    /**
     * 管理コード６を取得します。
     * @return 管理コード６
     */
    public String getManagement6Code() {
        return management6Code;
    }

    /**
     * 管理コード６を設定します。
     * @param management6Code 管理コード６
     */
    public void setManagement6Code(String management6Code) {
        this.management6Code = management6Code;
    }

    /**
     * 区分を取得します。
     * @return 区分
     */
    public ContractType getContractType() {
        // Passed to LoanParam unchanged; null is passed on as null.
        return contractType;
    }

    /**
     * 区分を設定します。
     * @param contractType 区分
     */
    public void setContractType(ContractType contractType) {
        this.contractType = contractType;
    }

    /**
     * ローン作成方法を取得します。
     * @return ローン作成方法
     */
    public CreateType getCreateType() {
        // Passed to LoanParam as the create type without checking.
        return createType;
    }

    /**
     * ローン作成方法を設定します。
     * @param createType ローン作成方法
     */
    public void setCreateType(CreateType createType) {
        this.createType = createType;
    }
}
