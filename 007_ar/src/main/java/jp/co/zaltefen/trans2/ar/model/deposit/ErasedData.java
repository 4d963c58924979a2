package jp.co.zaltefen.trans2.ar.model.deposit;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;

/**
 * 消込データ情報<br>
 */
public class ErasedData extends TransferBase implements Cloneable {

    /** fix serial id */
    private static final long serialVersionUID = 1201636486328477363L;

    /** 会社コード */
    protected String companyCode = null;

    /** 部門コード */
    protected String departmentCode;

    /** 部門名称 */
    protected String departmentName;

    /** 得意先コード */
    protected String customerCode;

    /** 得意先名称 */
    protected String clientName;

    /** 証憑番号 */
    protected String evidenceNo;

    /** 伝票日付 */
    protected Date slipDate;

    /** 伝票番号 */
    protected String slipNo;

    /** 行番号 */
    protected Integer slipRowNo = 0;

    /** データ区分 */
    protected String dataKind;

    /** 消込伝票日付 */
    protected Date erasedSlipDate;

    /** 消込伝票番号 */
    protected String erasedSlipNo;

    /** 消込行番号 */
    protected Integer erasedSlipRowNo = 0;

    /** 科目コード */
    protected String itemCode;

    /** 科目名称 */
    protected String itemName;

    /** 補助科目コード */
    protected String subItemCode;

    /** 内訳科目コード */
    protected String detailItemCode;

    /** 入金予定日(支払予定日) */
    protected Date paymentDate;

    /** 請求金額 */
    protected BigDecimal paymentAmount;

    /** 消込金額（消し込んだ金額を集計した金額） */
    protected BigDecimal erasedAmount;

    /** 得意先名称 */
    protected String customerName;

    /** 相殺フラグ */
    protected boolean offset;

    /** 相殺日付 */
    protected Date offsetDate;

    /** 請求日付区分 */
    protected PaymentDateType paymentDateType;

    /** 受付番号 */
    protected String paymentAcceptNo;

    /** 自社口座 */
    protected String bankAccountCode;

    /** 通貨 */
    protected String currencyCode;

    /** 消込通貨小数点桁数 */
    protected int eraseCurrencyDecimalPoint = 0;

    /** 通貨レート */
    protected BigDecimal rate;

    /** 請求入力通貨金額 */
    protected BigDecimal paymentInputAmount;

    /** 消込入力通貨金額 */
    protected BigDecimal erasedInputAmount;

    /** 入金受付番号 */
    protected String depositAcceptNo;

    /** 入金行番号 */
    protected Integer depositAcceptRowNo = 0;

    /** 入金消込金額 */
    protected BigDecimal depositErasedAmount;

    /** 入力日 */
    protected Date inputDate;

    /** 更新日 */
    protected Date updateDate;

    /** プログラムコード */
    protected String programCode;

    /** ユーザーコード */
    protected String userCode;

    /** 備考 */
    protected String remarks;

    /**
     * @see jp.co.zaltefen.trans.common.dt.TransferBase#clone()
     */
    @Override
    public ErasedData clone() {
        try {
            // No field is copied here beyond what super.clone() does. The Date fields are mutable,
            // so if that copy is shallow, the clone and the original share them.
            ErasedData clone = (ErasedData) super.clone();
            return clone;
        } catch (CloneNotSupportedException ex) {
            // The checked exception is wrapped in an unchecked one, so this override declares no
            // throws and callers need no try block.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * @return bankAccountCode
     */
    public String getBankAccountCode() {
        return bankAccountCode;
    }

    /**
     * @param bankAccountCode 設定する bankAccountCode
     */
    public void setBankAccountCode(String bankAccountCode) {
        this.bankAccountCode = bankAccountCode;
    }

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode 設定する companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode 設定する currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return customerCode
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * @param customerCode 設定する customerCode
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * @return customerName
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * @param customerName 設定する customerName
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * @return dataKind
     */
    public String getDataKind() {
        return dataKind;
    }

    /**
     * @param dataKind 設定する dataKind
     */
    public void setDataKind(String dataKind) {
        this.dataKind = dataKind;
    }

    /**
     * @return departmentCode
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    /**
     * @param departmentCode 設定する departmentCode
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * @return depositAcceptNo
     */
    public String getDepositAcceptNo() {
        return depositAcceptNo;
    }

    /**
     * @param depositAcceptNo 設定する depositAcceptNo
     */
    public void setDepositAcceptNo(String depositAcceptNo) {
        this.depositAcceptNo = depositAcceptNo;
    }

    /**
     * @return depositAcceptRowNo
     */
    public Integer getDepositAcceptRowNo() {
        // The field starts at 0, but this setter accepts null, so callers cannot assume a non-null
        // value.
        return depositAcceptRowNo;
    }

    /**
     * @param depositAcceptRowNo 設定する depositAcceptRowNo
     */
    public void setDepositAcceptRowNo(Integer depositAcceptRowNo) {
        this.depositAcceptRowNo = depositAcceptRowNo;
    }

    /**
     * @return depositErasedAmount
     */
    public BigDecimal getDepositErasedAmount() {
        return depositErasedAmount;
    }

    /**
     * @param depositErasedAmount 設定する depositErasedAmount
     */
    public void setDepositErasedAmount(BigDecimal depositErasedAmount) {
        this.depositErasedAmount = depositErasedAmount;
    }

    /**
     * @return detailItemCode
     */
    public String getDetailItemCode() {
        return detailItemCode;
    }

    /**
     * @param detailItemCode 設定する detailItemCode
     */
    public void setDetailItemCode(String detailItemCode) {
        this.detailItemCode = detailItemCode;
    }

    /**
     * @return erasedAmount
     */
    public BigDecimal getErasedAmount() {
        return erasedAmount;
    }

    /**
     * @param erasedAmount 設定する erasedAmount
     */
    public void setErasedAmount(BigDecimal erasedAmount) {
        this.erasedAmount = erasedAmount;
    }

    /**
     * @return erasedInputAmount
     */
    public BigDecimal getErasedInputAmount() {
        return erasedInputAmount;
    }

    /**
     * @param erasedInputAmount 設定する erasedInputAmount
     */
    public void setErasedInputAmount(BigDecimal erasedInputAmount) {
        this.erasedInputAmount = erasedInputAmount;
    }

    /**
     * @return erasedSlipDate
     */
    public Date getErasedSlipDate() {
        return erasedSlipDate;
    }

    /**
     * @param erasedSlipDate 設定する erasedSlipDate
     */
    public void setErasedSlipDate(Date erasedSlipDate) {
        this.erasedSlipDate = erasedSlipDate;
    }

    /**
     * @return erasedSlipNo
     */
    public String getErasedSlipNo() {
        return erasedSlipNo;
    }

    /**
     * @param erasedSlipNo 設定する erasedSlipNo
     */
    public void setErasedSlipNo(String erasedSlipNo) {
        this.erasedSlipNo = erasedSlipNo;
    }

    /**
     * @return erasedSlipRowNo
     */
    public Integer getErasedSlipRowNo() {
        // The field defaults to 0 rather than null. It is passed unchanged into nothing in
        // toAR_ZAN, since only the deposit and slip row numbers are mapped there.
        return erasedSlipRowNo;
    }

    /**
     * @param erasedSlipRowNo 設定する erasedSlipRowNo
     */
    public void setErasedSlipRowNo(Integer erasedSlipRowNo) {
        this.erasedSlipRowNo = erasedSlipRowNo;
    }

    /**
     * @return evidenceNo
     */
    public String getEvidenceNo() {
        return evidenceNo;
    }

    /**
     * @param evidenceNo 設定する evidenceNo
     */
    public void setEvidenceNo(String evidenceNo) {
        this.evidenceNo = evidenceNo;
    }

    /**
     * @return inputDate
     */
    public Date getInputDate() {
        return inputDate;
    }

    /**
     * @param inputDate 設定する inputDate
     */
    public void setInputDate(Date inputDate) {
        this.inputDate = inputDate;
    }

    /**
     * @return itemCode
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * @param itemCode 設定する itemCode
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * @return offset
     */
    public boolean isOffset() {
        // This is a primitive flag, false until set. toAR_ZAN stores it as an int in
        // ZAN_SOUSAI_FLG.
        return offset;
    }

    /**
     * @param offset 設定する offset
     */
    public void setOffset(boolean offset) {
        this.offset = offset;
    }

    /**
     * @return offsetDate
     */
    public Date getOffsetDate() {
        return offsetDate;
    }

    /**
     * @param offsetDate 設定する offsetDate
     */
    public void setOffsetDate(Date offsetDate) {
        this.offsetDate = offsetDate;
    }

    /**
     * @return paymentAcceptNo
     */
    public String getPaymentAcceptNo() {
        return paymentAcceptNo;
    }

    /**
     * @param paymentAcceptNo 設定する paymentAcceptNo
     */
    public void setPaymentAcceptNo(String paymentAcceptNo) {
        this.paymentAcceptNo = paymentAcceptNo;
    }

    /**
     * @return paymentAmount
     */
    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * @param paymentAmount 設定する paymentAmount
     */
    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * @return paymentDate
     */
    public Date getPaymentDate() {
        return paymentDate;
    }

    /**
     * @param paymentDate 設定する paymentDate
     */
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * @return paymentDateType
     */
    public PaymentDateType getPaymentDateType() {
        return paymentDateType;
    }

    /**
     * @param paymentDateType 設定する paymentDateType
     */
    public void setPaymentDateType(PaymentDateType paymentDateType) {
        this.paymentDateType = paymentDateType;
    }

    /**
     * @return paymentInputAmount
     */
    public BigDecimal getPaymentInputAmount() {
        return paymentInputAmount;
    }

    /**
     * @param paymentInputAmount 設定する paymentInputAmount
     */
    public void setPaymentInputAmount(BigDecimal paymentInputAmount) {
        this.paymentInputAmount = paymentInputAmount;
    }

    /**
     * @return programCode
     */
    public String getProgramCode() {
        return programCode;
    }

    /**
     * @param programCode 設定する programCode
     */
    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    /**
     * @return rate
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * @param rate 設定する rate
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * @return slipDate
     */
    public Date getSlipDate() {
        return slipDate;
    }

    /**
     * @param slipDate 設定する slipDate
     */
    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * @return slipNo
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * @param slipNo 設定する slipNo
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * @return slipRowNo
     */
    public Integer getSlipRowNo() {
        // The field defaults to 0. toAR_ZAN copies it to ZAN_SEI_GYO_NO, including a null if one
        // was set.
        return slipRowNo;
    }

    /**
     * @param slipRowNo 設定する slipRowNo
     */
    public void setSlipRowNo(Integer slipRowNo) {
        this.slipRowNo = slipRowNo;
    }

    /**
     * @return subItemCode
     */
    public String getSubItemCode() {
        return subItemCode;
    }

    /**
     * @param subItemCode 設定する subItemCode
     */
    public void setSubItemCode(String subItemCode) {
        this.subItemCode = subItemCode;
    }

    /**
     * @return updateDate
     */
    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * @param updateDate 設定する updateDate
     */
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * @return userCode
     */
    public String getUserCode() {
        return userCode;
    }

    /**
     * @param userCode 設定する userCode
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * @return remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param remarks 設定する remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 本クラスをAR_ZANクラスへ変換します
     * 
     * @return AR_ZAN
     */
    public AR_ZAN toAR_ZAN() {
        // Only the fields below are carried over. Company code, names other than customerName, the
        // erase decimal point, dates of input and update, program, user and remarks are not
        // copied. A new field reaches AR_ZAN only if it is mapped here.
        AR_ZAN zan = new AR_ZAN();
        zan.setZAN_DEP_CODE(departmentCode);
        zan.setZAN_TRI_CODE(customerCode);
        zan.setZAN_SEI_NO(evidenceNo);
        zan.setZAN_SEI_DEN_DATE(slipDate);
        zan.setZAN_SEI_DEN_NO(slipNo);
        // The Integer is passed as is, so a null set through setSlipRowNo goes through unchanged.
        zan.setZAN_SEI_GYO_NO(slipRowNo);
        zan.setZAN_DATA_KBN(dataKind);
        zan.setZAN_KMK_CODE(itemCode);
        zan.setZAN_HKM_CODE(subItemCode);
        zan.setZAN_UKM_CODE(detailItemCode);
        zan.setZAN_AR_DATE(paymentDate);
        zan.setZAN_SEI_KIN(paymentAmount);
        // erasedAmount is the aggregated erased total, not a single erase. It goes to
        // ZAN_KESI_KIN, while depositErasedAmount goes separately to ZAN_NYU_KESI_KIN.
        zan.setZAN_KESI_KIN(erasedAmount);
        // ZAN_TRI_NAME takes customerName. clientName is a separate field and is not mapped.
        zan.setZAN_TRI_NAME(customerName);
        // The boolean is converted to an int because the AR_ZAN flag column is numeric.
        zan.setZAN_SOUSAI_FLG(BooleanUtil.toInt(offset));
        zan.setZAN_SOUSAI_DATE(offsetDate);
        // When no payment date type is set, ZAN_SIHA_KBN is left as AR_ZAN's default instead of
        // being dereferenced.
        if (!Util.isNullOrEmpty(paymentDateType)) {
            zan.setZAN_SIHA_KBN(paymentDateType.value);
        }
        zan.setZAN_UTK_NO(paymentAcceptNo);
        zan.setZAN_CBK_CODE(bankAccountCode);
        zan.setZAN_CUR_CODE(currencyCode);
        zan.setZAN_CUR_RATE(rate);
        // The input-currency amounts are mapped next to the converted ones. Rate and currency code
        // above belong to them.
        zan.setZAN_SEI_IN_KIN(paymentInputAmount);
        zan.setZAN_KESI_IN_KIN(erasedInputAmount);
        zan.setZAN_NYU_UTK_NO(depositAcceptNo);
        zan.setZAN_NYU_GYO_NO(depositAcceptRowNo);
        zan.setZAN_NYU_KESI_KIN(depositErasedAmount);
        return zan;
    }

    /**
     * @return clientName
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * @param clientName 設定する clientName
     */
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * @return departmentName
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * @param departmentName 設定する departmentName
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * @return itemName
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * @param itemName 設定する itemName
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * @return 消込通貨小数点桁数。
     */
    public int getEraseCurrencyDecimalPoint() {
        // The value defaults to 0. The erasing result report reads it to set the decimal places of
        // the erased input amount.
        return eraseCurrencyDecimalPoint;
    }

    /**
     * @param eraseCurrencyDecimalPoint 消込通貨小数点桁数を設定します。
     */
    public void setEraseCurrencyDecimalPoint(int eraseCurrencyDecimalPoint) {
        this.eraseCurrencyDecimalPoint = eraseCurrencyDecimalPoint;
    }

}
