/*
 * Holds one payment detail row as plain fields with camelCase getters and setters. It also offers
 * a second, read-only set of upper-case getters, each of which delegates to a camelCase getter so
 * the same values can be read under column-style names. Values enter only through the setters.
 * Because the upper-case getters add no logic, overriding a camelCase getter also changes what its
 * alias returns. PaymentControl reads the first row's paymentBankMemo and drawBankAccountNumber to
 * answer its own two derived getters.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 貿易外決済明細
 */
public class ExternalPaymentDetail extends TransferBase {

    /**
     * Readable both through getCompanyCode and through getKAI_CODE, which delegates to it.
     */
    protected String companyCode;

    /**
     * Also returned by getHFR_HOH_CODE.
     */
    protected String paymentMethodCode;

    /**
     * Also returned by getHFR_FURI_DATE. It stays null until setPaymentDate is called.
     */
    protected Date paymentDate;

    /**
     * Returned by getCBK_YKN_NO. PaymentControl.getDrawBankAccountCode returns this value from the
     * first detail in its list.
     */
    protected String drawBankAccountNumber;

    /**
     * Has no upper-case alias, so getDrawBankBranchCode is the only reader in this class.
     */
    protected String drawBankBranchCode;

    /**
     * Has no upper-case alias either; only getDrawClientNameE returns it.
     */
    protected String drawClientNameE;

    /**
     * Kept apart from currencyCode, so the account currency and the amount currency are stored
     * independently. It is exposed as getCBK_CUR_CODE.
     */
    protected String bankAccountCurrencyCode;

    /**
     * Exposed as getHFR_CUR_CODE. This is a different field from bankAccountCurrencyCode, although
     * both hold currency codes.
     */
    protected String currencyCode;

    /**
     * Primitive int, so it reads 0 rather than null when never set, which cannot be told apart
     * from a genuine zero. getDEC_KETA returns the same value.
     */
    protected int decimalPoint;

    /**
     * Exposed as getHFR_FURI_KIN. It is null until set, so code doing BigDecimal arithmetic on it
     * must set it first.
     */
    protected BigDecimal paymentAmount;

    /**
     * getYKN_KANA returns this value unchanged.
     */
    protected String recipientName;

    /**
     * Exposed as getUKE_COU_NAME.
     */
    protected String recipientCountryName;

    /**
     * Exposed as getUKE_ADR.
     */
    protected String recipientAddress;

    /**
     * Exposed as getSIHA_BNK_CODE.
     */
    protected String paymentBankCode;

    /**
     * Exposed as getSIHA_BNK_NAME.
     */
    protected String paymentBankName;

    /** 職員カナ名 */
    protected String paymentBankMemo;

    /**
     * Exposed as getSIHA_BNK_STN_CODE.
     */
    protected String paymentBankBranchCode;

    /**
     * Exposed as getSIHA_STN_NAME.
     */
    protected String paymentBankBranchEnName;

    /**
     * getSIHA_BNK_ADR returns this value.
     */
    protected String paymentBankAddress;

    /**
     * Exposed as getSIHA_COU_NAME.
     */
    protected String paymentBankCountryName;

    /**
     * Has no upper-case alias, unlike the country name field next to it; only
     * getPaymentBankCountryCode reads it.
     */
    protected String paymentBankCountryCode;

    /**
     * Exposed as getSIHA_BNK_SWIFT_CODE.
     */
    protected String paymentBankSwiftCode;

    /**
     * Exposed as getSIHA_YKN_NO.
     */
    protected String paymentBankAccountNumber;

    /**
     * This field and the four after it each have a KEIYU_ alias; this one is returned by
     * getKEIYU_BNK_NAME.
     */
    protected String intermediaryBankName;

    /**
     * Exposed as getKEIYU_STN_NAME.
     */
    protected String intermediaryBankBranchName;

    /**
     * Exposed as getKEIYU_BNK_ADR.
     */
    protected String intermediaryBankAddress;

    /**
     * Exposed as getKEIYU_COU_NAME.
     */
    protected String intermediaryBankCountryName;

    /**
     * Exposed as getKEIYU_BNK_SWIFT_CODE.
     */
    protected String intermediaryBankSwiftCode;

    /**
     * Exposed as getHFR_G_MSG.
     */
    protected String message;

    /**
     * The field keeps this exact spelling, and its accessors getCusotmerCode and setCusotmerCode
     * follow it. getHFR_G_TRI_NO returns it.
     */
    protected String cusotmerCode;

    /**
     * Exposed as getFURI_TESU_KBN.
     */
    protected String commissionDivision;

    /**
     * Exposed as getHFR_SIHA_CODE. It is a separate field from cusotmerCode.
     */
    protected String paymentCustomerCode;

    /**
     * Exposed as getHFR_TJK_CODE.
     */
    protected String paymentTermsCode;

    // 請求書番号
    protected String seiNo = null;

    /** マーケットコード */
    protected String MKT_CODE = null;

    /** マーケット名 */
    protected String MKT_NAME = null;

    /**
     * Unlike the camelCase fields, this one has its own getter and setter rather than a delegating
     * alias. The explicit null is the same as the default value.
     */
    protected String SIHA_COU_CODE2 = null;

    /** 決済指図書（貿易（借方））.名称（英字） */
    protected String CBK_IRAI_NAME_E;

    /** 銀行決済種別フラグ */
    protected Integer TRI_TYPE_BANK_FLG;

    /** 統計国コード2 */
    protected String COU_CODE2;

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        // Getter and setter pairs from here on simply read or assign their field; none of them
        // validates or transforms its value.
        return companyCode;
    }

    /**
     * @param companyCode companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return paymentMethodCode
     */
    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    /**
     * @param paymentMethodCode paymentMethodCode
     */
    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    /**
     * @return paymentDate
     */
    public Date getPaymentDate() {
        return paymentDate;
    }

    /**
     * @param paymentDate paymentDate
     */
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * @return drawBankAccountNumber
     */
    public String getDrawBankAccountNumber() {
        return drawBankAccountNumber;
    }

    /**
     * @param drawBankAccountNumber drawBankAccountNumber
     */
    public void setDrawBankAccountNumber(String drawBankAccountNumber) {
        this.drawBankAccountNumber = drawBankAccountNumber;
    }

    /**
     * @return drawBankBranchCode
     */
    public String getDrawBankBranchCode() {
        return drawBankBranchCode;
    }

    /**
     * @param drawBankBranchCode drawBankBranchCode
     */
    public void setDrawBankBranchCode(String drawBankBranchCode) {
        this.drawBankBranchCode = drawBankBranchCode;
    }

    /**
     * @return drawClientNameE
     */
    public String getDrawClientNameE() {
        return drawClientNameE;
    }

    /**
     * @param drawClientNameE drawClientNameE
     */
    public void setDrawClientNameE(String drawClientNameE) {
        this.drawClientNameE = drawClientNameE;
    }

    /**
     * @return bankAccountCurrencyCode
     */
    public String getBankAccountCurrencyCode() {
        return bankAccountCurrencyCode;
    }

    /**
     * @param bankAccountCurrencyCode bankAccountCurrencyCode
     */
    public void setBankAccountCurrencyCode(String bankAccountCurrencyCode) {
        this.bankAccountCurrencyCode = bankAccountCurrencyCode;
    }

    /**
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return decimalPoint
     */
    public int getDecimalPoint() {
        // Returns 0 when setDecimalPoint was never called, because the field is a primitive int.
        return decimalPoint;
    }

    /**
     * @param decimalPoint decimalPoint
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * @return paymentAmount
     */
    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * @param paymentAmount paymentAmount
     */
    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * @return recipientName
     */
    public String getRecipientName() {
        return recipientName;
    }

    /**
     * @param recipientName recipientName
     */
    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    /**
     * @return recipientCountryName
     */
    public String getRecipientCountryName() {
        return recipientCountryName;
    }

    /**
     * @param recipientCountryName recipientCountryName
     */
    public void setRecipientCountryName(String recipientCountryName) {
        this.recipientCountryName = recipientCountryName;
    }

    /**
     * @return recipientAddress
     */
    public String getRecipientAddress() {
        return recipientAddress;
    }

    /**
     * @param recipientAddress recipientAddress
     */
    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    /**
     * @return paymentBankCode
     */
    public String getPaymentBankCode() {
        return paymentBankCode;
    }

    /**
     * @param paymentBankCode paymentBankCode
     */
    public void setPaymentBankCode(String paymentBankCode) {
        this.paymentBankCode = paymentBankCode;
    }

    /**
     * @return paymentBankName
     */
    public String getPaymentBankName() {
        return paymentBankName;
    }

    /**
     * @param paymentBankName paymentBankName
     */
    public void setPaymentBankName(String paymentBankName) {
        this.paymentBankName = paymentBankName;
    }

    /**
     * @return paymentBankBranchCode
     */
    public String getPaymentBankBranchCode() {
        return paymentBankBranchCode;
    }

    /**
     * @param paymentBankBranchCode paymentBankBranchCode
     */
    public void setPaymentBankBranchCode(String paymentBankBranchCode) {
        this.paymentBankBranchCode = paymentBankBranchCode;
    }

    /**
     * @return paymentBankBranchEnName
     */
    public String getPaymentBankBranchEnName() {
        return paymentBankBranchEnName;
    }

    /**
     * @param paymentBankBranchEnName paymentBankBranchEnName
     */
    public void setPaymentBankBranchEnName(String paymentBankBranchEnName) {
        this.paymentBankBranchEnName = paymentBankBranchEnName;
    }

    /**
     * @return paymentBankAddress
     */
    public String getPaymentBankAddress() {
        return paymentBankAddress;
    }

    /**
     * @param paymentBankAddress paymentBankAddress
     */
    public void setPaymentBankAddress(String paymentBankAddress) {
        this.paymentBankAddress = paymentBankAddress;
    }

    /**
     * @return paymentBankCountryName
     */
    public String getPaymentBankCountryName() {
        return paymentBankCountryName;
    }

    /**
     * @param paymentBankCountryName paymentBankCountryName
     */
    public void setPaymentBankCountryName(String paymentBankCountryName) {
        this.paymentBankCountryName = paymentBankCountryName;
    }

    /**
     * @return paymentBankCountryCode
     */
    public String getPaymentBankCountryCode() {
        return paymentBankCountryCode;
    }

    /**
     * @param paymentBankCountryCode paymentBankCountryCode
     */
    public void setPaymentBankCountryCode(String paymentBankCountryCode) {
        this.paymentBankCountryCode = paymentBankCountryCode;
    }

    /**
     * @return paymentBankSwiftCode
     */
    public String getPaymentBankSwiftCode() {
        return paymentBankSwiftCode;
    }

    /**
     * @param paymentBankSwiftCode paymentBankSwiftCode
     */
    public void setPaymentBankSwiftCode(String paymentBankSwiftCode) {
        this.paymentBankSwiftCode = paymentBankSwiftCode;
    }

    /**
     * @return paymentBankAccountNumber
     */
    public String getPaymentBankAccountNumber() {
        return paymentBankAccountNumber;
    }

    /**
     * @param paymentBankAccountNumber paymentBankAccountNumber
     */
    public void setPaymentBankAccountNumber(String paymentBankAccountNumber) {
        this.paymentBankAccountNumber = paymentBankAccountNumber;
    }

    /**
     * @return intermediaryBankName
     */
    public String getIntermediaryBankName() {
        return intermediaryBankName;
    }

    /**
     * @param intermediaryBankName intermediaryBankName
     */
    public void setIntermediaryBankName(String intermediaryBankName) {
        this.intermediaryBankName = intermediaryBankName;
    }

    /**
     * @return intermediaryBankBranchName
     */
    public String getIntermediaryBankBranchName() {
        return intermediaryBankBranchName;
    }

    /**
     * @param intermediaryBankBranchName intermediaryBankBranchName
     */
    public void setIntermediaryBankBranchName(String intermediaryBankBranchName) {
        this.intermediaryBankBranchName = intermediaryBankBranchName;
    }

    /**
     * @return intermediaryBankAddress
     */
    public String getIntermediaryBankAddress() {
        return intermediaryBankAddress;
    }

    /**
     * @param intermediaryBankAddress intermediaryBankAddress
     */
    public void setIntermediaryBankAddress(String intermediaryBankAddress) {
        this.intermediaryBankAddress = intermediaryBankAddress;
    }

    /**
     * @return intermediaryBankCountryName
     */
    public String getIntermediaryBankCountryName() {
        return intermediaryBankCountryName;
    }

    /**
     * @param intermediaryBankCountryName intermediaryBankCountryName
     */
    public void setIntermediaryBankCountryName(String intermediaryBankCountryName) {
        this.intermediaryBankCountryName = intermediaryBankCountryName;
    }

    /**
     * @return intermediaryBankSwiftCode
     */
    public String getIntermediaryBankSwiftCode() {
        return intermediaryBankSwiftCode;
    }

    /**
     * @param intermediaryBankSwiftCode intermediaryBankSwiftCode
     */
    public void setIntermediaryBankSwiftCode(String intermediaryBankSwiftCode) {
        this.intermediaryBankSwiftCode = intermediaryBankSwiftCode;
    }

    /**
     * @return message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return cusotmerCode
     */
    public String getCusotmerCode() {
        return cusotmerCode;
    }

    /**
     * @param cusotmerCode cusotmerCode
     */
    public void setCusotmerCode(String cusotmerCode) {
        this.cusotmerCode = cusotmerCode;
    }

    /**
     * @return commissionDivision
     */
    public String getCommissionDivision() {
        return commissionDivision;
    }

    /**
     * @param commissionDivision commissionDivision
     */
    public void setCommissionDivision(String commissionDivision) {
        this.commissionDivision = commissionDivision;
    }

    /**
     * @return paymentBankMemo
     */
    public String getPaymentBankMemo() {
        return paymentBankMemo;
    }

    /**
     * @param paymentBankMemo paymentBankMemo
     */
    public void setPaymentBankMemo(String paymentBankMemo) {
        this.paymentBankMemo = paymentBankMemo;
    }

    /**
     * @return paymentCustomerCode
     */
    public String getPaymentCustomerCode() {
        return paymentCustomerCode;
    }

    /**
     * @param paymentCustomerCode paymentCustomerCode
     */
    public void setPaymentCustomerCode(String paymentCustomerCode) {
        this.paymentCustomerCode = paymentCustomerCode;
    }

    /**
     * @return paymentTermsCode
     */
    public String getPaymentTermsCode() {
        return paymentTermsCode;
    }

    /**
     * @param paymentTermsCode paymentTermsCode
     */
    public void setPaymentTermsCode(String paymentTermsCode) {
        this.paymentTermsCode = paymentTermsCode;
    }

    /**
     * @return seiNo
     */
    public String getSeiNo() {
        return seiNo;
    }

    /**
     * @param seiNo seiNo
     */
    public void setSeiNo(String seiNo) {
        this.seiNo = seiNo;
    }

    /**
     * @return MKT_CODE
     */
    public String getMKT_CODE() {
        return MKT_CODE;
    }

    /**
     * @param mKT_CODE mKT_CODE
     */
    public void setMKT_CODE(String mKT_CODE) {
        // The parameter is spelled mKT_CODE, so the bare name MKT_CODE resolves to the field
        // without needing this.
        MKT_CODE = mKT_CODE;
    }

    /**
     * @return MKT_NAME
     */
    public String getMKT_NAME() {
        return MKT_NAME;
    }

    /**
     * @param mKT_NAME mKT_NAME
     */
    public void setMKT_NAME(String mKT_NAME) {
        // The lower-case first letter of the parameter keeps it distinct from the MKT_NAME field.
        MKT_NAME = mKT_NAME;
    }

    /**
     * @return SIHA_COU_CODE2
     */
    public String getSIHA_COU_CODE2() {
        return SIHA_COU_CODE2;
    }

    /**
     * @param SIHA_COU_CODE2 SIHA_COU_CODE2
     */
    public void setSIHA_COU_CODE2(String SIHA_COU_CODE2) {
        // Here the parameter has the same name as the field, so this. is required, or the
        // assignment would only touch the parameter.
        this.SIHA_COU_CODE2 = SIHA_COU_CODE2;
    }

    /**
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // The upper-case getters that follow have no matching setters, so their values can only be
        // changed through the camelCase setters.
        return getCompanyCode();
    }

    public String getHFR_HOH_CODE() {
        return getPaymentMethodCode();
    }

    public Date getHFR_FURI_DATE() {
        return getPaymentDate();
    }

    public String getCBK_YKN_NO() {
        return getDrawBankAccountNumber();
    }

    public String getCBK_CUR_CODE() {
        return getBankAccountCurrencyCode();
    }

    public String getHFR_CUR_CODE() {
        return getCurrencyCode();
    }

    public int getDEC_KETA() {
        return getDecimalPoint();
    }

    public BigDecimal getHFR_FURI_KIN() {
        // Returns the same BigDecimal reference held in paymentAmount, so callers share that
        // object.
        return getPaymentAmount();
    }

    public String getYKN_KANA() {
        return getRecipientName();
    }

    public String getUKE_COU_NAME() {
        return getRecipientCountryName();
    }

    public String getUKE_ADR() {
        return getRecipientAddress();
    }

    public String getSIHA_BNK_CODE() {
        return getPaymentBankCode();
    }

    public String getSIHA_BNK_NAME() {
        return getPaymentBankName();
    }

    public String getSIHA_BNK_STN_CODE() {
        return getPaymentBankBranchCode();
    }

    public String getSIHA_STN_NAME() {
        return getPaymentBankBranchEnName();
    }

    public String getSIHA_BNK_ADR() {
        return getPaymentBankAddress();
    }

    public String getYKN_NAME() {
        return getPaymentBankAddress();
    }

    public String getSIHA_COU_NAME() {
        return getPaymentBankCountryName();
    }

    public String getSIHA_BNK_SWIFT_CODE() {
        return getPaymentBankSwiftCode();
    }

    public String getSIHA_YKN_NO() {
        return getPaymentBankAccountNumber();
    }

    public String getKEIYU_BNK_NAME() {
        return getIntermediaryBankName();
    }

    public String getKEIYU_STN_NAME() {
        return getIntermediaryBankBranchName();
    }

    public String getKEIYU_BNK_ADR() {
        return getIntermediaryBankAddress();
    }

    public String getKEIYU_COU_NAME() {
        return getIntermediaryBankCountryName();
    }

    public String getKEIYU_BNK_SWIFT_CODE() {
        return getIntermediaryBankSwiftCode();
    }

    public String getHFR_G_MSG() {
        return getMessage();
    }

    public String getHFR_G_TRI_NO() {
        return getCusotmerCode();
    }

    public String getFURI_TESU_KBN() {
        return getCommissionDivision();
    }

    public String getHFR_SIHA_CODE() {
        return getPaymentCustomerCode();
    }

    public String getHFR_TJK_CODE() {
        return getPaymentTermsCode();
    }

    /**
     * @return 決済指図書（貿易（借方））.名称（英字）
     */
    public String getCBK_IRAI_NAME_E() {
        // Read directly from its own field, not through a camelCase delegate.
        return CBK_IRAI_NAME_E;
    }

    /**
     * @param cBK_IRAI_NAME_E 決済指図書（貿易（借方））.名称（英字）
     */
    public void setCBK_IRAI_NAME_E(String cBK_IRAI_NAME_E) {
        // The parameter name differs from the field name only in case, so the bare name refers to
        // the field.
        CBK_IRAI_NAME_E = cBK_IRAI_NAME_E;
    }

    /**
     * @return TRI_TYPE_BANK_FLG
     */
    public Integer getTRI_TYPE_BANK_FLG() {
        // Returns a boxed Integer that is null until set. Assigning it straight to an int would
        // throw NullPointerException on unboxing.
        return TRI_TYPE_BANK_FLG;
    }

    /**
     * @param tRI_TYPE_BANK_FLG TRI_TYPE_BANK_FLG
     */
    public void setTRI_TYPE_BANK_FLG(Integer tRI_TYPE_BANK_FLG) {
        TRI_TYPE_BANK_FLG = tRI_TYPE_BANK_FLG;
    }

    /**
     * @return COU_CODE2
     */
    public String getCOU_CODE2() {
        return COU_CODE2;
    }

    /**
     * @param cOU_CODE2 COU_CODE2
     */
    public void setCOU_CODE2(String cOU_CODE2) {
        // The lower-case first letter of the parameter is what lets the bare COU_CODE2 name the
        // field.
        COU_CODE2 = cOU_CODE2;
    }

}
