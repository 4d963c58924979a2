/*
 * Holds the search conditions for payment method modification: company, department, memo, the
 * seiNo and zanCurCode values, payee codes, slip number, payment dates and payment method name.
 * Callers fill it through the setters and pass it to the get, getSlip and getAPSumData methods of
 * PaymentMethodModifyLogic. Each accessor reads or writes its own field with no checks or
 * defaults, so any String or Date field that is never set stays null. clone returns a copy already
 * typed as this class.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 支払方法修正
 */
public class PaymentMethodModifyCondition extends TransferBase implements Cloneable {

    /**
     * companyCode
     */
    protected String companyCode;
    /**
     * depCode
     */
    protected String depCode;
    /**
     * slipMemo
     */
    protected String slipMemo;
    /**
     * zanCurCode
     */
    protected String zanCurCode;
    /**
     * seiNo
     */
    protected String seiNo;

    /**
     * 支払先コード
     */
    protected String payeeCode;
    /**
     * 支払日
     */
    protected Date paymentDate;
    /**
     * slipNo
     */
    protected String slipNo;
    /**
     * searchPayeeCode
     */
    protected String searchPayeeCode;
    /**
     * 支払内部先コード
     */
    protected String payeeMethodInsideCode;
    /**
     * 検索支払日
     */
    protected Date searchPaymentDate;
    /**
     * 支払方法名
     */
    protected String paymentMethodName;


    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public PaymentMethodModifyCondition clone() {
        // The result is cast here so callers get a PaymentMethodModifyCondition without casting it
        // themselves. Implementing Cloneable is what lets Object.clone succeed if this call
        // reaches it.
        try {
            return (PaymentMethodModifyCondition) super.clone();
        } catch (CloneNotSupportedException ex) {
            // CloneNotSupportedException is a checked exception. Wrapping it in TRuntimeException
            // lets this override drop the throws clause.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * @return seiNo
     */
    public String getSeiNo() {
        return seiNo;
    }

    /**
     * @param seiNo
     */
    public void setSeiNo(String seiNo){
        this.seiNo = seiNo;
    }

    /**
     * @return depCode
     */
    public String getDepCode() {
        return depCode;
    }

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode
     */
    public void setCompanyCode(String companyCode){
        this.companyCode = companyCode;
    }

    /**
     * @param depCode
     */
    public void setDepCode(String depCode){
        this.depCode = depCode;
    }

    /**
     * @return slipMemo
     */
    public String getSlipMemo() {
        return slipMemo;
    }

    /**
     * @param slipMemo
     */
    public void setSlipMemo(String slipMemo) {
        this.slipMemo = slipMemo;
    }

    /**
     * @return zanCurCode
     */
    public String getZanCurCode() {
        return zanCurCode;
    }

    /**
     * @param zanCurCode
     */
    public void setZanCurCode(String zanCurCode) {
        this.zanCurCode = zanCurCode;
    }

    /**
     * @return paymentDate
     */
    public Date getPaymentDate() {
        return paymentDate;
    }

    /**
     * @param paymentDate
     */
    public void setPaymentDate(Date paymentDate) {
        // Keeps the caller's Date reference rather than a copy, so later changes to that Date
        // object also change this condition. This field is separate from searchPaymentDate, and
        // setting one leaves the other unchanged.
        this.paymentDate = paymentDate;
    }

    /**
     * @return payeeCode
     */
    public String getPayeeCode() {
        return payeeCode;
    }

    /**
     * @param payeeCode
     */
    public void setPayeeCode(String payeeCode) {
        this.payeeCode = payeeCode;
    }

    /**
     * @return slipNo
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * @param slipNumber スリップ番号
     */
    public void setSlipNo(String slipNumber) {
        // The parameter is named slipNumber but is stored in slipNo, the field that getSlipNo
        // returns.
        this.slipNo = slipNumber;
    }

    /**
     * 支払方法名を取得する
     *
     * @return paymentMethodName
     */
    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    /**
     * 支払方法名を設定する
     *
     * @param paymentMethodName
     */
    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    /**
     * searchPayeeCodeを取得する
     *
     * @return searchPayeeCode
     */
    public String getSearchPayeeCode() {
        return searchPayeeCode;
    }

    /**
     * searchPayeeCodeを設定する
     *
     * @param searchPayeeCode
     */
    public void setSearchPayeeCode(String searchPayeeCode) {
        // searchPayeeCode is a separate field from payeeCode, and setting one leaves the other
        // unchanged.
        this.searchPayeeCode = searchPayeeCode;
    }

    /**
     * 支払内部先コードを取得する
     *
     * @return payeeMethodInsideCode
     */
    public String getPayeeMethodInsideCode() {
        return payeeMethodInsideCode;
    }

    /**
     * 支払内部先コードを設定する
     *
     * @param payeeMethodInsideCode
     */
    public void setPayeeMethodInsideCode(String payeeMethodInsideCode) {
        this.payeeMethodInsideCode = payeeMethodInsideCode;
    }

    /**
     * 検索支払日を取得する
     *
     * @return searchPaymentDate
     */
    public Date getSearchPaymentDate() {
        // Returns the stored Date reference itself, so a caller that changes the returned object
        // also changes this condition.
        return searchPaymentDate;
    }

    /**
     * 検索支払日を設定する
     *
     * @param searchPaymentDate
     */
    public void setSearchPaymentDate(Date searchPaymentDate) {
        this.searchPaymentDate = searchPaymentDate;
    }

}
