package jp.co.zaltefen.trans2.gl.model.othersystem;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 他システムの取込データ
 */
public class OtherSystemData extends TransferBase {

    /** 会社コード */
    protected String companyCode = null;

    /** リソース名 */
    protected String resorceName = null;

    /** 取込日付 */
    protected Date takenInDate = null;

    /** 他システム区分コード */
    protected String systemTypeCode = null;

    /** 他システム区分名 */
    protected String systemTypeName = null;

    /** 他システム伝票タイプ */
    protected String slipTypeCode = null;

    /** 他システム伝票タイプ名 */
    protected String slipTypeNames = null;

    /** 他システム伝票番号 */
    protected String slipNo = null;

    /** 他システム受付日付 */
    protected Date acceptDate = null;

    /** 他システムレコード件数 */
    protected int recordCount = 0;

    /** 伝票日付 */
    protected String slipDate = null;

    /** 行番号 */
    protected String rowNo = null;

    /** 受付部門コード */
    protected String receptionDepartmentCode = null;

    /** 伝票摘要コード */
    protected String slipRemarkCode = null;

    /** 伝票摘要 */
    protected String slipRemark = null;

    /** 他システム承認者 */
    protected String approverCode = null;

    /** 他システム承認日付 */
    protected String approveDate = null;

    /** 他システム依存コード */
    protected String dependCode = null;

    /** 他システム依存部門コード */
    protected String dependDepartmentCode = null;

    /** 他システム依存日付 */
    protected String dependDate = null;

    /** 他システム伝票状態 */
    protected BigDecimal slipState = null;

    /** 他システム決算処理区分 */
    protected BigDecimal closingDivision = null;

    /** 勘定科目 */
    protected String itemCode = null;

    /** 補助科目 */
    protected String subItemCode = null;

    /** 内訳科目 */
    protected String detailItemCode = null;

    /** 部門 */
    protected String departmentCode = null;

    /** 取引先 */
    protected String customerCode = null;

    /** 従業員 */
    protected String employeeCode = null;

    /** 通貨 */
    protected String currencyCode = null;

    /** レート */
    protected BigDecimal rate = null;

    /** 貸借 */
    protected BigDecimal dc = null;

    /** 消費税区分 */
    protected BigDecimal taxType = null;

    /** 消費税額 */
    protected BigDecimal taxAmount = null;

    /** 税区分 */
    protected String taxCode = null;

    /** 他システム摘要コード */
    protected String rowRemarkCode = null;

    /** 摘要 */
    protected String rowRemark = null;

    /** 管理1 */
    protected String management1Code = null;

    /** 管理2 */
    protected String management2Code = null;

    /** 管理3 */
    protected String management3Code = null;

    /** 管理4 */
    protected String management4Code = null;

    /** 管理5 */
    protected String management5Code = null;

    /** 管理6 */
    protected String management6Code = null;

    /** 非会計1 */
    protected String nonAccountDetail1 = null;

    /** 非会計2 */
    protected String nonAccountDetail2 = null;

    /** 非会計3 */
    protected String nonAccountDetail3 = null;

    /** 他システム仕訳区分 */
    protected String autoJournalDivision = null;

    /** 他システム発行日 */
    protected String issuerDay = null;

    /** 相手科目 */
    protected String partnerItemCode = null;

    /** 相手補助科目 */
    protected String partnerSubItemCode = null;

    /** 相手内訳科目 */
    protected String partnerDetailItemCode = null;

    /** 相手部門 */
    protected String partnerDepartmentCode = null;

    /** 分社コード */
    protected String kCompanyCode = null;

    /** 証憑No */
    protected String evidenceNo = null;

    /** 金額 */
    protected BigDecimal amount = null;

    /** 入力金額 */
    protected BigDecimal inputAmount = null;

    /** 支払区分 */
    protected String paymentDivision = null;

    /** 支払日 */
    protected String paymentDay = null;

    /** 支払方法 */
    protected String paymentMethod = null;

    /** 予約区分 */
    protected String reservationDivsion = null;

    /** 支払設定コード */
    protected String paymentSettingCode = null;

    /** 受取日 */
    protected String receiveDay = null;

    /** 銀行口座 */
    protected String bankAccountCode = null;

    /** 振替区分 */
    protected String transferDivision = null;

    /** 他システム入力消費税金額 */
    protected BigDecimal inputTaxAmount = null;

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        // Every field starts as null except recordCount, and no setter rejects null or checks a
        // format, so any getter here may return null until its value has been set.
        return companyCode;
    }

    /**
     * @param companyCode 設定する companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return resorceName
     */
    public String getResorceName() {
        // The accessor names keep the field's spelling exactly; renaming the field's getter or
        // setter changes the bean property name that anything binding by property name would see.
        return resorceName;
    }

    /**
     * @param resorceName 設定する resorceName
     */
    public void setResorceName(String resorceName) {
        this.resorceName = resorceName;
    }

    /**
     * @return takenInDate
     */
    public Date getTakenInDate() {
        // This returns the same Date instance this object holds. Date is mutable, so a caller that
        // changes the returned object also changes takenInDate here.
        return takenInDate;
    }

    /**
     * @param takenInDate 設定する takenInDate
     */
    public void setTakenInDate(Date takenInDate) {
        // The reference is stored as passed, not copied, so later changes to the caller's Date
        // object show through this field.
        this.takenInDate = takenInDate;
    }

    /**
     * @return systemTypeCode
     */
    public String getSystemTypeCode() {
        return systemTypeCode;
    }

    /**
     * @param systemTypeCode 設定する systemTypeCode
     */
    public void setSystemTypeCode(String systemTypeCode) {
        this.systemTypeCode = systemTypeCode;
    }

    /**
     * @return systemTypeName
     */
    public String getSystemTypeName() {
        return systemTypeName;
    }

    /**
     * @param systemTypeName 設定する systemTypeName
     */
    public void setSystemTypeName(String systemTypeName) {
        this.systemTypeName = systemTypeName;
    }

    /**
     * @return slipTypeCode
     */
    public String getSlipTypeCode() {
        return slipTypeCode;
    }

    /**
     * @param slipTypeCode 設定する slipTypeCode
     */
    public void setSlipTypeCode(String slipTypeCode) {
        this.slipTypeCode = slipTypeCode;
    }

    /**
     * @return slipTypeNames
     */
    public String getSlipTypeNames() {
        // The field and its accessors use the plural form slipTypeNames, unlike systemTypeName; a
        // lookup by property name must use slipTypeNames.
        return slipTypeNames;
    }

    /**
     * @param slipTypeNames 設定する slipTypeNames
     */
    public void setSlipTypeNames(String slipTypeNames) {
        this.slipTypeNames = slipTypeNames;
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
     * @return acceptDate
     */
    public Date getAcceptDate() {
        // acceptDate is returned by reference like takenInDate, so the same mutability rule
        // applies.
        return acceptDate;
    }

    /**
     * @param acceptDate 設定する acceptDate
     */
    public void setAcceptDate(Date acceptDate) {
        // The caller's Date is kept by reference, not copied.
        this.acceptDate = acceptDate;
    }

    /**
     * @return recordCount
     */
    public int getRecordCount() {
        // recordCount is a primitive int that defaults to 0, so an unset count cannot be told
        // apart from a real count of zero.
        return recordCount;
    }

    /**
     * @param recordCount 設定する recordCount
     */
    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * @return slipDate
     */
    public String getSlipDate() {
        // Unlike takenInDate and acceptDate, slipDate is held as a String. The same is true of
        // approveDate, dependDate, issuerDay, paymentDay and receiveDay. No format is enforced
        // here, so parsing depends entirely on whoever reads the value.
        return slipDate;
    }

    /**
     * @param slipDate 設定する slipDate
     */
    public void setSlipDate(String slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * @return rowNo
     */
    public String getRowNo() {
        return rowNo;
    }

    /**
     * @param rowNo 設定する rowNo
     */
    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }

    /**
     * @return receptionDepartmentCode
     */
    public String getReceptionDepartmentCode() {
        return receptionDepartmentCode;
    }

    /**
     * @param receptionDepartmentCode 設定する receptionDepartmentCode
     */
    public void setReceptionDepartmentCode(String receptionDepartmentCode) {
        this.receptionDepartmentCode = receptionDepartmentCode;
    }

    /**
     * @return slipRemarkCode
     */
    public String getSlipRemarkCode() {
        return slipRemarkCode;
    }

    /**
     * @param slipRemarkCode 設定する slipRemarkCode
     */
    public void setSlipRemarkCode(String slipRemarkCode) {
        this.slipRemarkCode = slipRemarkCode;
    }

    /**
     * @return slipRemark
     */
    public String getSlipRemark() {
        return slipRemark;
    }

    /**
     * @param slipRemark 設定する slipRemark
     */
    public void setSlipRemark(String slipRemark) {
        this.slipRemark = slipRemark;
    }

    /**
     * @return approverCode
     */
    public String getApproverCode() {
        return approverCode;
    }

    /**
     * @param approverCode 設定する approverCode
     */
    public void setApproverCode(String approverCode) {
        this.approverCode = approverCode;
    }

    /**
     * @return approveDate
     */
    public String getApproveDate() {
        return approveDate;
    }

    /**
     * @param approveDate 設定する approveDate
     */
    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    /**
     * @return dependCode
     */
    public String getDependCode() {
        return dependCode;
    }

    /**
     * @param dependCode 設定する dependCode
     */
    public void setDependCode(String dependCode) {
        this.dependCode = dependCode;
    }

    /**
     * @return dependDepartmentCode
     */
    public String getDependDepartmentCode() {
        return dependDepartmentCode;
    }

    /**
     * @param dependDepartmentCode 設定する dependDepartmentCode
     */
    public void setDependDepartmentCode(String dependDepartmentCode) {
        this.dependDepartmentCode = dependDepartmentCode;
    }

    /**
     * @return dependDate
     */
    public String getDependDate() {
        return dependDate;
    }

    /**
     * @param dependDate 設定する dependDate
     */
    public void setDependDate(String dependDate) {
        this.dependDate = dependDate;
    }

    /**
     * @return slipState
     */
    public BigDecimal getSlipState() {
        // slipState, closingDivision, dc and taxType are codes held as BigDecimal.
        // BigDecimal.equals also compares scale, so 1 and 1.0 are unequal, while compareTo treats
        // them as equal.
        return slipState;
    }

    /**
     * @param slipState 設定する slipState
     */
    public void setSlipState(BigDecimal slipState) {
        this.slipState = slipState;
    }

    /**
     * @return closingDivision
     */
    public BigDecimal getClosingDivision() {
        return closingDivision;
    }

    /**
     * @param closingDivision 設定する closingDivision
     */
    public void setClosingDivision(BigDecimal closingDivision) {
        this.closingDivision = closingDivision;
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
     * @return employeeCode
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    /**
     * @param employeeCode 設定する employeeCode
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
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
     * @return rate
     */
    public BigDecimal getRate() {
        // rate has no default value and may be null, so any arithmetic that uses it must deal with
        // null first.
        return rate;
    }

    /**
     * @param rate 設定する rate
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * @return dc
     */
    public BigDecimal getDc() {
        return dc;
    }

    /**
     * @param dc 設定する dc
     */
    public void setDc(BigDecimal dc) {
        this.dc = dc;
    }

    /**
     * @return taxType
     */
    public BigDecimal getTaxType() {
        return taxType;
    }

    /**
     * @param taxType 設定する taxType
     */
    public void setTaxType(BigDecimal taxType) {
        this.taxType = taxType;
    }

    /**
     * @return taxAmount
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * @param taxAmount 設定する taxAmount
     */
    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * @return taxCode
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * @param taxCode 設定する taxCode
     */
    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * @return rowRemarkCode
     */
    public String getRowRemarkCode() {
        return rowRemarkCode;
    }

    /**
     * @param rowRemarkCode 設定する rowRemarkCode
     */
    public void setRowRemarkCode(String rowRemarkCode) {
        this.rowRemarkCode = rowRemarkCode;
    }

    /**
     * @return rowRemark
     */
    public String getRowRemark() {
        return rowRemark;
    }

    /**
     * @param rowRemark 設定する rowRemark
     */
    public void setRowRemark(String rowRemark) {
        this.rowRemark = rowRemark;
    }

    /**
     * @return management1Code
     */
    public String getManagement1Code() {
        // The six management codes are separate fields with no shared structure. Adding a seventh
        // means adding a new field and new accessors, and nothing here checks which of the six are
        // filled.
        return management1Code;
    }

    /**
     * @param management1Code 設定する management1Code
     */
    public void setManagement1Code(String management1Code) {
        this.management1Code = management1Code;
    }

    /**
     * @return management2Code
     */
    public String getManagement2Code() {
        return management2Code;
    }

    /**
     * @param management2Code 設定する management2Code
     */
    public void setManagement2Code(String management2Code) {
        this.management2Code = management2Code;
    }

    /**
     * @return management3Code
     */
    public String getManagement3Code() {
        return management3Code;
    }

    /**
     * @param management3Code 設定する management3Code
     */
    public void setManagement3Code(String management3Code) {
        this.management3Code = management3Code;
    }

    /**
     * @return management4Code
     */
    public String getManagement4Code() {
        return management4Code;
    }

    /**
     * @param management4Code 設定する management4Code
     */
    public void setManagement4Code(String management4Code) {
        this.management4Code = management4Code;
    }

    /**
     * @return management5Code
     */
    public String getManagement5Code() {
        return management5Code;
    }

    /**
     * @param management5Code 設定する management5Code
     */
    public void setManagement5Code(String management5Code) {
        this.management5Code = management5Code;
    }

    /**
     * @return management6Code
     */
    public String getManagement6Code() {
        return management6Code;
    }

    /**
     * @param management6Code 設定する management6Code
     */
    public void setManagement6Code(String management6Code) {
        this.management6Code = management6Code;
    }

    /**
     * @return nonAccountDetail1
     */
    public String getNonAccountDetail1() {
        // The three nonAccountDetail values are plain independent Strings, and nothing in this
        // class relates them to the management codes.
        return nonAccountDetail1;
    }

    /**
     * @param nonAccountDetail1 設定する nonAccountDetail1
     */
    public void setNonAccountDetail1(String nonAccountDetail1) {
        this.nonAccountDetail1 = nonAccountDetail1;
    }

    /**
     * @return nonAccountDetail2
     */
    public String getNonAccountDetail2() {
        return nonAccountDetail2;
    }

    /**
     * @param nonAccountDetail2 設定する nonAccountDetail2
     */
    public void setNonAccountDetail2(String nonAccountDetail2) {
        this.nonAccountDetail2 = nonAccountDetail2;
    }

    /**
     * @return nonAccountDetail3
     */
    public String getNonAccountDetail3() {
        return nonAccountDetail3;
    }

    /**
     * @param nonAccountDetail3 設定する nonAccountDetail3
     */
    public void setNonAccountDetail3(String nonAccountDetail3) {
        this.nonAccountDetail3 = nonAccountDetail3;
    }

    /**
     * @return autoJournalDivision
     */
    public String getAutoJournalDivision() {
        return autoJournalDivision;
    }

    /**
     * @param autoJournalDivision 設定する autoJournalDivision
     */
    public void setAutoJournalDivision(String autoJournalDivision) {
        this.autoJournalDivision = autoJournalDivision;
    }

    /**
     * @return issuerDay
     */
    public String getIssuerDay() {
        return issuerDay;
    }

    /**
     * @param issuerDay 設定する issuerDay
     */
    public void setIssuerDay(String issuerDay) {
        this.issuerDay = issuerDay;
    }

    /**
     * @return partnerItemCode
     */
    public String getPartnerItemCode() {
        // The partner codes are not tied to itemCode, subItemCode, detailItemCode or
        // departmentCode by this class; each is set and read on its own.
        return partnerItemCode;
    }

    /**
     * @param partnerItemCode 設定する partnerItemCode
     */
    public void setPartnerItemCode(String partnerItemCode) {
        this.partnerItemCode = partnerItemCode;
    }

    /**
     * @return partnerSubItemCode
     */
    public String getPartnerSubItemCode() {
        return partnerSubItemCode;
    }

    /**
     * @param partnerSubItemCode 設定する partnerSubItemCode
     */
    public void setPartnerSubItemCode(String partnerSubItemCode) {
        this.partnerSubItemCode = partnerSubItemCode;
    }

    /**
     * @return partnerDetailItemCode
     */
    public String getPartnerDetailItemCode() {
        return partnerDetailItemCode;
    }

    /**
     * @param partnerDetailItemCode 設定する partnerDetailItemCode
     */
    public void setPartnerDetailItemCode(String partnerDetailItemCode) {
        this.partnerDetailItemCode = partnerDetailItemCode;
    }

    /**
     * @return partnerDepartmentCode
     */
    public String getPartnerDepartmentCode() {
        return partnerDepartmentCode;
    }

    /**
     * @param partnerDepartmentCode 設定する partnerDepartmentCode
     */
    public void setPartnerDepartmentCode(String partnerDepartmentCode) {
        this.partnerDepartmentCode = partnerDepartmentCode;
    }

    /**
     * @return kCompanyCode
     */
    public String getKCompanyCode() {
        // By the JavaBeans naming rule, getKCompanyCode yields the property name KCompanyCode,
        // with both leading letters in upper case, not kCompanyCode. Code that looks the property
        // up by name must use that form.
        return kCompanyCode;
    }

    /**
     * @param kCompanyCode 設定する kCompanyCode
     */
    public void setKCompanyCode(String kCompanyCode) {
        this.kCompanyCode = kCompanyCode;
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
     * @return amount
     */
    public BigDecimal getAmount() {
        // amount and inputAmount are kept independently; setting one never updates the other.
        return amount;
    }

    /**
     * @param amount 設定する amount
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * @return inputAmount
     */
    public BigDecimal getInputAmount() {
        return inputAmount;
    }

    /**
     * @param inputAmount 設定する inputAmount
     */
    public void setInputAmount(BigDecimal inputAmount) {
        this.inputAmount = inputAmount;
    }

    /**
     * @return paymentDivision
     */
    public String getPaymentDivision() {
        return paymentDivision;
    }

    /**
     * @param paymentDivision 設定する paymentDivision
     */
    public void setPaymentDivision(String paymentDivision) {
        this.paymentDivision = paymentDivision;
    }

    /**
     * @return paymentDay
     */
    public String getPaymentDay() {
        return paymentDay;
    }

    /**
     * @param paymentDay 設定する paymentDay
     */
    public void setPaymentDay(String paymentDay) {
        this.paymentDay = paymentDay;
    }

    /**
     * @return paymentMethod
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * @param paymentMethod 設定する paymentMethod
     */
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * @return reservationDivsion
     */
    public String getReservationDivsion() {
        // As with resorceName, the accessors follow the field spelling reservationDivsion, and
        // that spelling is the property name.
        return reservationDivsion;
    }

    /**
     * @param reservationDivsion 設定する reservationDivsion
     */
    public void setReservationDivsion(String reservationDivsion) {
        this.reservationDivsion = reservationDivsion;
    }

    /**
     * @return paymentSettingCode
     */
    public String getPaymentSettingCode() {
        return paymentSettingCode;
    }

    /**
     * @param paymentSettingCode 設定する paymentSettingCode
     */
    public void setPaymentSettingCode(String paymentSettingCode) {
        this.paymentSettingCode = paymentSettingCode;
    }

    /**
     * @return receiveDay
     */
    public String getReceiveDay() {
        return receiveDay;
    }

    /**
     * @param receiveDay 設定する receiveDay
     */
    public void setReceiveDay(String receiveDay) {
        this.receiveDay = receiveDay;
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
     * @return transferDivision
     */
    public String getTransferDivision() {
        return transferDivision;
    }

    /**
     * @param transferDivision 設定する transferDivision
     */
    public void setTransferDivision(String transferDivision) {
        this.transferDivision = transferDivision;
    }

    /**
     * @return inputTaxAmount
     */
    public BigDecimal getInputTaxAmount() {
        // inputTaxAmount is independent of taxAmount; neither is derived from the other in this
        // class.
        return inputTaxAmount;
    }

    /**
     * @param inputTaxAmount 設定する inputTaxAmount
     */
    public void setInputTaxAmount(BigDecimal inputTaxAmount) {
        this.inputTaxAmount = inputTaxAmount;
    }

}
