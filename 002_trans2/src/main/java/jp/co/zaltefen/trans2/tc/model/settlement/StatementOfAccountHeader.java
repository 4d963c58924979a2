package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.Date;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 清算書 ヘッダ 管理的なエンティティ
 */
public class StatementOfAccountHeader extends LedgerSheetHeader implements Cloneable {

    // 会社コード
    protected String companyCode = null;

    // 得意先コード
    protected String customerCode = null;

    // 得意先名
    protected String customerName = null;

    // 伝票日付
    protected Date voucherDate = null;

    // 表示伝票日付
    protected String displaySlipDate = null;

    // 伝票番号／キー
    protected String voucherNo = null;

    // 契約タイプ
    protected VesselFeeType contractType = null;

    // 通貨コード
    protected String currencyCode = null;

    // 表示通貨コード
    protected String displayCurrencyCode = null;

    // 船コード
    protected String vesselCode = null;

    // 船名
    protected String vesselName = null;

    // C/P日付
    protected Date cpDate = null;

    // 引渡日
    protected Date deliveryDate = null;

    // 計上区分
    protected int timeCountUnit = -1;

    // 計上区分名称
    protected String timeCountUnitName = null;

    // Invoice No
    protected String invoiceNo = null;

    // ヘッダ情報
    protected TC_HDR tcHdr = null;

    /**
     * @return displayCurrencyCode 表示通貨コード
     */
    public String getDisplayCurrencyCode() {
        // Kept separately from currencyCode. Setting one never updates the other.
        return displayCurrencyCode;
    }

    /**
     * @param displayCurrencyCode
     */
    public void setDisplayCurrencyCode(String displayCurrencyCode) {
        this.displayCurrencyCode = displayCurrencyCode;
    }

    /**
     * @return cpDate C/P日付
     */
    public Date getCpDate() {
        return cpDate;
    }

    /**
     * @param cpDate
     */
    public void setCpDate(Date cpDate) {
        this.cpDate = cpDate;
    }

    /**
     * @return deliveryDate 引渡日
     */
    public Date getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * @param deliveryDate
     */
    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * @return timeCountUnit 計上区分
     */
    public int getTimeCountUnit() {
        // Holds -1 until it is set. Nothing here keeps it consistent with timeCountUnitName; each
        // must be set on its own.
        return timeCountUnit;
    }

    /**
     * @param timeCountUnit
     */
    public void setTimeCountUnit(int timeCountUnit) {
        this.timeCountUnit = timeCountUnit;
    }

    /**
     * @return timeCountUnitName 計上区分名称
     */
    public String getTimeCountUnitName() {
        return timeCountUnitName;
    }

    /**
     * @param timeCountUnitName
     */
    public void setTimeCountUnitName(String timeCountUnitName) {
        this.timeCountUnitName = timeCountUnitName;
    }

    /**
     * @return vesselCode 船コード
     */
    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * @param vesselCode
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * @return vesselName 船名
     */
    public String getVesselName() {
        return vesselName;
    }

    /**
     * @param vesselName
     */
    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    /**
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public StatementOfAccountHeader clone() {
        try {
            // This method adds no deep copy. The clone shares the same Date objects (voucherDate,
            // cpDate, deliveryDate) and the same TC_HDR instance as the original, so changing one
            // of those objects shows through both headers.
            return (StatementOfAccountHeader) super.clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so this catch is reached only if a superclass clone
            // throws. The checked exception is wrapped in the unchecked TRuntimeException so that
            // clone() needs no throws clause.
            throw (new TRuntimeException(e));
        }
    }

    /**
     * @return Returns the customerName.
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * @param customerName The customerName to set.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * @return Returns the customerCode.
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * @param customerCode The customerCode to set.
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * @return Returns the voucherDate.
     */
    public Date getVoucherDate() {
        return voucherDate;
    }

    /**
     * @param voucherDate The voucherDate to set.
     */
    public void setVoucherDate(Date voucherDate) {
        this.voucherDate = voucherDate;
    }

    /**
     * @return Returns the companyCode.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode The companyCode to set.
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return Returns the displaySlipDate.
     */
    public String getDisplaySlipDate() {
        // A preformatted string that is not derived from voucherDate here, so the two can disagree
        // unless callers set both.
        return displaySlipDate;
    }

    /**
     * @param displaySlipDate The displaySlipDate to set.
     */
    public void setDisplaySlipDate(String displaySlipDate) {
        this.displaySlipDate = displaySlipDate;
    }

    /**
     * @return Returns the voucherNo.
     */
    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * @param voucherNo The voucherNo to set.
     */
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * @return VesselFeeType
     */
    public VesselFeeType getVesselFeeType() {
        // The accessor is named after VesselFeeType but reads the contractType field. Code that
        // searches for "contractType" will not find this getter.
        return contractType;
    }

    /**
     * @param vesselFeeType VesselFeeType
     */
    public void setVesselFeeType(VesselFeeType vesselFeeType) {
        // Writes the contractType field; there is no setter named after contractType.
        this.contractType = vesselFeeType;
    }

    /**
     * @return Invoice No
     */
    public String getInvoiceNo() {
        return invoiceNo;
    }

    /**
     * @param invoiceNo Invoice No
     */
    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * @return tcHdr ヘッダ情報
     */
    public TC_HDR getTcHdr() {
        return tcHdr;
    }

    /**
     * @param tcHdr
     */
    public void setTcHdr(TC_HDR tcHdr) {
        // Stores the given TC_HDR reference; the header and the caller then share the same object.
        this.tcHdr = tcHdr;
    }

}
