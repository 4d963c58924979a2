package jp.co.zaltefen.trans2.gl.model.evaluation;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * ＧＬ　外貨評価明細
 * 
 * @see jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail
 */
public class EvaluationDetail extends LedgerSheetDetail {

    /** 行の種類 */
    public static enum RowType {

        /** */
        DetailUpper,

        /** */
        DetailLower,

        /** */
        CurSum,

        /** */
        ItemSum,

        /** */
        Sum
    }

    /** 部門コード */
    protected String departmentCode = null;

    /** 部門名 */
    protected String departmentName = null;

    /** 取引先コード */
    protected String customerCode = null;

    /** 取引先名 */
    protected String customerName = null;

    /** 社員コード */
    protected String employeeCode = null;

    /** 社員名 */
    protected String employeeName = null;

    /** 管理１コード */
    protected String management1Code = null;

    /** 管理１名 */
    protected String management1Name = null;

    /** 管理２コード */
    protected String management2Code = null;

    /** 管理２名 */
    protected String management2Name = null;

    /** 管理３コード */
    protected String management3Code = null;

    /** 管理３名 */
    protected String management3Name = null;

    /** 管理４コード */
    protected String management4Code = null;

    /** 管理４名 */
    protected String management4Name = null;

    /** 管理５コード */
    protected String management5Code = null;

    /** 管理５名 */
    protected String management5Name = null;

    /** 管理６コード */
    protected String management6Code = null;

    /** 管理６名 */
    protected String management6Name = null;

    /** 通貨コード */
    protected String currencyCode = null;

    /** 小数点以下桁数 */
    protected int decimalPoint = 0;

    /** 外貨残 */
    protected BigDecimal foreignBalance = null;

    /** キー更新前残 */
    protected BigDecimal beforeKeyBalance = null;

    /** レート */
    protected BigDecimal rate = null;

    /** キー更新後残 */
    protected BigDecimal afterKeyBalance = null;

    /** 評価損 */
    protected BigDecimal exchangeLoss = null;

    /** 評価益 */
    protected BigDecimal exchangeGain = null;

    /** 行の種類 */
    protected EvaluationDetail.RowType rowType = null;

    /**
     * @return afterKeyBalance を戻します。
     */
    public BigDecimal getAfterKeyBalance() {
        // This is null until set. None of the amounts default to zero, so code that sums rows must
        // handle null.
        return afterKeyBalance;
    }

    /**
     * @param afterKeyBalance afterKeyBalance を設定します。
     */
    public void setAfterKeyBalance(BigDecimal afterKeyBalance) {
        // The value is stored as given. It is not checked against beforeKeyBalance, rate or
        // foreignBalance, so any consistency between them is up to whoever fills the row.
        this.afterKeyBalance = afterKeyBalance;
    }

    /**
     * @return beforeKeyBalance を戻します。
     */
    public BigDecimal getBeforeKeyBalance() {
        return beforeKeyBalance;
    }

    /**
     * @param beforeKeyBalance beforeKeyBalance を設定します。
     */
    public void setBeforeKeyBalance(BigDecimal beforeKeyBalance) {
        // BigDecimal is immutable, so keeping the caller's reference cannot let later arithmetic
        // change this row.
        this.beforeKeyBalance = beforeKeyBalance;
    }

    /**
     * @return currencyCode を戻します。
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode currencyCode を設定します。
     */
    public void setCurrencyCode(String currencyCode) {
        // Only the code is stored here. Its scale comes separately through decimalPoint, which is
        // never derived from the code here.
        this.currencyCode = currencyCode;
    }

    /**
     * @return customerCode を戻します。
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * @param customerCode customerCode を設定します。
     */
    public void setCustomerCode(String customerCode) {
        // Code and name are independent fields. Setting a code neither looks up nor clears the
        // name, and the same holds for department and employee.
        this.customerCode = customerCode;
    }

    /**
     * @return customerName を戻します。
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * @param customerName customerName を設定します。
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * @return decimalPoint を戻します。
     */
    public int getDecimalPoint() {
        // This defaults to 0 when never set. Zero is also a valid scale, so an unset value cannot
        // be told apart from a currency with no decimals.
        return decimalPoint;
    }

    /**
     * @param decimalPoint decimalPoint を設定します。
     */
    public void setDecimalPoint(int decimalPoint) {
        // The value is not range-checked; a negative number is stored as given.
        this.decimalPoint = decimalPoint;
    }

    /**
     * @return departmentCode を戻します。
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    /**
     * @param departmentCode departmentCode を設定します。
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * @return departmentName を戻します。
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * @param departmentName departmentName を設定します。
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * @return employeeCode を戻します。
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    /**
     * @param employeeCode employeeCode を設定します。
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * @return employeeName を戻します。
     */
    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * @param employeeName employeeName を設定します。
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * @return exchangeGain を戻します。
     */
    public BigDecimal getExchangeGain() {
        return exchangeGain;
    }

    /**
     * @param exchangeGain exchangeGain を設定します。
     */
    public void setExchangeGain(BigDecimal exchangeGain) {
        // Gain and loss are kept in separate fields. Nothing here stops both from being set on one
        // row or requires either to be positive.
        this.exchangeGain = exchangeGain;
    }

    /**
     * @return exchangeLoss を戻します。
     */
    public BigDecimal getExchangeLoss() {
        return exchangeLoss;
    }

    /**
     * @param exchangeLoss exchangeLoss を設定します。
     */
    public void setExchangeLoss(BigDecimal exchangeLoss) {
        // As with exchangeGain, the value is stored without any sign, scale or rounding
        // adjustment.
        this.exchangeLoss = exchangeLoss;
    }

    /**
     * @return foreignBalance を戻します。
     */
    public BigDecimal getForeignBalance() {
        return foreignBalance;
    }

    /**
     * @param foreignBalance foreignBalance を設定します。
     */
    public void setForeignBalance(BigDecimal foreignBalance) {
        this.foreignBalance = foreignBalance;
    }

    /**
     * @return management1Code を戻します。
     */
    public String getManagement1Code() {
        return management1Code;
    }

    /**
     * @param management1Code management1Code を設定します。
     */
    public void setManagement1Code(String management1Code) {
        // The six management slots all follow this code/name pattern. A name set without its code,
        // or a code without its name, is accepted.
        this.management1Code = management1Code;
    }

    /**
     * @return management1Name を戻します。
     */
    public String getManagement1Name() {
        return management1Name;
    }

    /**
     * @param management1Name management1Name を設定します。
     */
    public void setManagement1Name(String management1Name) {
        this.management1Name = management1Name;
    }

    /**
     * @return management2Code を戻します。
     */
    public String getManagement2Code() {
        return management2Code;
    }

    /**
     * @param management2Code management2Code を設定します。
     */
    public void setManagement2Code(String management2Code) {
        this.management2Code = management2Code;
    }

    /**
     * @return management2Name を戻します。
     */
    public String getManagement2Name() {
        return management2Name;
    }

    /**
     * @param management2Name management2Name を設定します。
     */
    public void setManagement2Name(String management2Name) {
        this.management2Name = management2Name;
    }

    /**
     * @return management3Code を戻します。
     */
    public String getManagement3Code() {
        return management3Code;
    }

    /**
     * @param management3Code management3Code を設定します。
     */
    public void setManagement3Code(String management3Code) {
        this.management3Code = management3Code;
    }

    /**
     * @return management3Name を戻します。
     */
    public String getManagement3Name() {
        return management3Name;
    }

    /**
     * @param management3Name management3Name を設定します。
     */
    public void setManagement3Name(String management3Name) {
        this.management3Name = management3Name;
    }

    /**
     * @return management4Code を戻します。
     */
    public String getManagement4Code() {
        return management4Code;
    }

    /**
     * @param management4Code management4Code を設定します。
     */
    public void setManagement4Code(String management4Code) {
        this.management4Code = management4Code;
    }

    /**
     * @return management4Name を戻します。
     */
    public String getManagement4Name() {
        return management4Name;
    }

    /**
     * @param management4Name management4Name を設定します。
     */
    public void setManagement4Name(String management4Name) {
        this.management4Name = management4Name;
    }

    /**
     * @return management5Code を戻します。
     */
    public String getManagement5Code() {
        return management5Code;
    }

    /**
     * @param management5Code management5Code を設定します。
     */
    public void setManagement5Code(String management5Code) {
        this.management5Code = management5Code;
    }

    /**
     * @return management5Name を戻します。
     */
    public String getManagement5Name() {
        return management5Name;
    }

    /**
     * @param management5Name management5Name を設定します。
     */
    public void setManagement5Name(String management5Name) {
        this.management5Name = management5Name;
    }

    /**
     * @return management6Code を戻します。
     */
    public String getManagement6Code() {
        return management6Code;
    }

    /**
     * @param management6Code management6Code を設定します。
     */
    public void setManagement6Code(String management6Code) {
        this.management6Code = management6Code;
    }

    /**
     * @return management6Name を戻します。
     */
    public String getManagement6Name() {
        return management6Name;
    }

    /**
     * @param management6Name management6Name を設定します。
     */
    public void setManagement6Name(String management6Name) {
        this.management6Name = management6Name;
    }

    /**
     * @return rate を戻します。
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * @param rate rate を設定します。
     */
    public void setRate(BigDecimal rate) {
        // The rate is stored with whatever scale the caller gives, and no rounding is applied
        // here.
        this.rate = rate;
    }

    /**
     * @return rowType を戻します。
     */
    public RowType getRowType() {
        // This is null until set, so the row matches none of DetailUpper, DetailLower, CurSum,
        // ItemSum or Sum. A switch on a null value throws NullPointerException, so check for null
        // first.
        return rowType;
    }

    /**
     * @param rowType rowType を設定します。
     */
    public void setRowType(RowType rowType) {
        // Null is accepted, which returns the row to the unassigned state.
        this.rowType = rowType;
    }
}
