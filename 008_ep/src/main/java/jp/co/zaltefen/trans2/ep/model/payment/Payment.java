/*
 * Carries one payment row between the DAOs and EpPaymentManagerImpl as plain fields with getter
 * and setter pairs, and no logic of its own. The manager reads only a few fields: slipNo to build
 * lock conditions, acceptNo for cancelling, paymentSlipNo for deleting an earlier slip, and
 * paymentMethodNaiCode to decide whether an FB file is made. Every object field starts out null.
 * lineNo starts at 0, and the three boolean flags start at false.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.ep.define.EpUtil;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * Extends TransferBase, so anything that base class defines is inherited as well.
 */
public class Payment extends TransferBase {

    protected String companyCode = null;
    protected String employeeCode = null;
    protected String employeeNames = null;
    /**
     * Key used everywhere in the manager: get, close, lock, unlock and makeAutoSlip all put this
     * value into a PaymentDataSearchCondition.
     */
    protected String slipNo = null;
    protected Date slipDate = null;
    protected String voucherNo = null;
    protected String slipRemark = null;
    protected String slipRemarkCode = null;
    protected String bankCode = null;
    protected String bankName = null;
    protected String bankBranchCode = null;
    protected String bankBranchName = null;
    protected String paymentMethodCode = null;
    /**
     * The manager compares this with PaymentKind.EMP_PAY_UNPAID.value in makeAutoSlips; a null
     * here simply fails the equals check, so no FB file is made.
     */
    protected String paymentMethodNaiCode = null;
    protected String paymentMethodNames = null;
    /**
     * Held as a BankAccount object alongside the separate bank and branch code and name strings;
     * the class does not keep the two in step.
     */
    protected BankAccount bankAccount = null;
    /**
     * Has no initializer, so it is null until set, not zero; callers doing arithmetic must check
     * for that.
     */
    protected BigDecimal paymentAmount;
    /**
     * Also null until set, and held separately from paymentAmount; nothing here converts between
     * them.
     */
    protected BigDecimal paymentForeignAmount;
    protected Date paymentDate = null;
    /**
     * A non-empty accept number makes deleteAndCancel cancel the acceptance; cancel also puts it
     * into the lock condition next to the slip number.
     */
    protected String acceptNo = null;
    protected String itemCode = null;
    protected String subItemCode = null;
    protected String detailItemCode = null;
    protected String issuedDepartmentCode = null;
    protected String departmentCode = null;
    /**
     * Typed as the PaymentStatus type rather than a string, and null until set.
     */
    protected PaymentStatus paymentStatus;
    protected String paymentCurrencyCode = null;
    /**
     * A primitive int, so it reads 0 when never set and cannot show that it is missing.
     */
    protected int lineNo;
    protected Date transferDate = null;
    /**
     * Typed as EpUtil rather than as a string or number.
     */
    protected EpUtil paymentId;
    protected Date fbDate;
    protected Date paymentDateNow;
    protected Date startDate;
    protected Date endDate;
    /**
     * Plain boolean flag: false unless set, and never read by the manager.
     */
    protected boolean makeFbDate = false;
    /**
     * Separate from the condition's MakedPaymentAutoSlip flag that makeAutoSlip sets; this field
     * is never set by the manager.
     */
    protected boolean makePaymentAutoSlip = false;
    /**
     * Boolean flag, false unless a setter or DAO mapping sets it.
     */
    protected boolean lastTimePaymentDate = false;
    /**
     * A non-empty value makes deleteAndCancel delete that slip through SlipManager before the
     * payment is closed again.
     */
    protected String paymentSlipNo = null;

    /**
     * Read by cancel and deleteAndCancel; null or empty here means no acceptance is cancelled in
     * deleteAndCancel.
     */
    public String getAcceptNo() {
        return acceptNo;
    }

    public void setAcceptNo(String acceptNo) {
        this.acceptNo = acceptNo;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankBranchCode() {
        return bankBranchCode;
    }

    public void setBankBranchCode(String bankBranchCode) {
        this.bankBranchCode = bankBranchCode;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDetailItemCode() {
        return detailItemCode;
    }

    public void setDetailItemCode(String detailItemCode) {
        this.detailItemCode = detailItemCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeNames() {
        return employeeNames;
    }

    public void setEmployeeNames(String employeeNames) {
        this.employeeNames = employeeNames;
    }

    public String getIssuedDepartmentCode() {
        return issuedDepartmentCode;
    }

    public void setIssuedDepartmentCode(String issuedDepartmentCode) {
        this.issuedDepartmentCode = issuedDepartmentCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public int getLineNo() {
        return lineNo;
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentCurrencyCode() {
        return paymentCurrencyCode;
    }

    public void setPaymentCurrencyCode(String paymentCurrencyCode) {
        this.paymentCurrencyCode = paymentCurrencyCode;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public BigDecimal getPaymentForeignAmount() {
        return paymentForeignAmount;
    }

    public void setPaymentForeignAmount(BigDecimal paymentForeignAmount) {
        this.paymentForeignAmount = paymentForeignAmount;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public String getPaymentMethodNaiCode() {
        return paymentMethodNaiCode;
    }

    public void setPaymentMethodNaiCode(String paymentMethodNaiCode) {
        this.paymentMethodNaiCode = paymentMethodNaiCode;
    }

    public String getPaymentMethodNames() {
        return paymentMethodNames;
    }

    public void setPaymentMethodNames(String paymentMethodNames) {
        this.paymentMethodNames = paymentMethodNames;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Date getSlipDate() {
        return slipDate;
    }

    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * Returned value goes straight into lock conditions; a null is added as is, with no check in
     * the manager.
     */
    public String getSlipNo() {
        return slipNo;
    }

    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    public String getSlipRemark() {
        return slipRemark;
    }

    public void setSlipRemark(String slipRemark) {
        this.slipRemark = slipRemark;
    }

    public String getSlipRemarkCode() {
        return slipRemarkCode;
    }

    public void setSlipRemarkCode(String slipRemarkCode) {
        this.slipRemarkCode = slipRemarkCode;
    }

    public String getSubItemCode() {
        return subItemCode;
    }

    public void setSubItemCode(String subItemCode) {
        this.subItemCode = subItemCode;
    }

    public Date getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public EpUtil getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(EpUtil paymentId) {
        this.paymentId = paymentId;
    }

    public Date getFbDate() {
        return fbDate;
    }

    public void setFbDate(Date fbDate) {
        this.fbDate = fbDate;
    }

    public Date getPaymentDateNow() {
        return paymentDateNow;
    }

    public void setPaymentDateNow(Date paymentDateNow) {
        this.paymentDateNow = paymentDateNow;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public boolean isMakeFbDate() {
        return makeFbDate;
    }

    public void setMakeFbDate(boolean makeFbDate) {
        this.makeFbDate = makeFbDate;
    }

    public boolean isMakePaymentAutoSlip() {
        return makePaymentAutoSlip;
    }

    public void setMakePaymentAutoSlip(boolean makePaymentAutoSlip) {
        this.makePaymentAutoSlip = makePaymentAutoSlip;
    }

    public boolean isLastTimePaymentDate() {
        return lastTimePaymentDate;
    }

    public void setLastTimePaymentDate(boolean lastTimePaymentDate) {
        this.lastTimePaymentDate = lastTimePaymentDate;
    }

    /**
     * deleteAndCancel tests this with Util.isNullOrEmpty before deleting, so both null and empty
     * mean no slip exists.
     */
    public String getPaymentSlipNo() {
        return paymentSlipNo;
    }

    public void setPaymentSlipNo(String paymentSlipNo) {
        this.paymentSlipNo = paymentSlipNo;
    }
}
