package jp.co.zaltefen.trans2.model.payment;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.model.customer.Customer;

/**
 * Payment setting of a customer (TRI_SJ_MST).
 */
public class PaymentSetting extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** customerCode */
	protected String customerCode;

	/** customer */
	protected Customer customer;

	/** bankAccount */
	protected BankAccount bankAccount;

	/** paymentMethod */
	protected PaymentMethod paymentMethod;

	/** paymentDateType */
	protected PaymentDateType paymentDateType;

	/** depositKind */
	protected DepositKind depositKind;

	/** accountNo */
	protected String accountNo;

	/** bankName */
	protected String bankName;

	/** branchName */
	protected String branchName;

	/** sendBankName */
	protected String sendBankName;

	/** sendBranchName */
	protected String sendBranchName;

	/** closeDay */
	protected String closeDay;

	/** paymentMonth */
	protected int paymentMonth;

	/** paymentDay */
	protected int paymentDay;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return customerCode */
	public String getCustomerCode() {
		return customerCode;
	}

	/** @param customerCode customerCode */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/** @return customer */
	public Customer getCustomer() {
		return customer;
	}

	/** @param customer customer */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/** @return bankAccount */
	public BankAccount getBankAccount() {
		return bankAccount;
	}

	/** @param bankAccount bankAccount */
	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

	/** @return paymentMethod */
	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	/** @param paymentMethod paymentMethod */
	public void setPaymentMethod(PaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	/** @return paymentDateType */
	public PaymentDateType getPaymentDateType() {
		return paymentDateType;
	}

	/** @param paymentDateType paymentDateType */
	public void setPaymentDateType(PaymentDateType paymentDateType) {
		this.paymentDateType = paymentDateType;
	}

	/** @return depositKind */
	public DepositKind getDepositKind() {
		return depositKind;
	}

	/** @param depositKind depositKind */
	public void setDepositKind(DepositKind depositKind) {
		this.depositKind = depositKind;
	}

	/** @return accountNo */
	public String getAccountNo() {
		return accountNo;
	}

	/** @param accountNo accountNo */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/** @return bankName */
	public String getBankName() {
		return bankName;
	}

	/** @param bankName bankName */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/** @return branchName */
	public String getBranchName() {
		return branchName;
	}

	/** @param branchName branchName */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/** @return sendBankName */
	public String getSendBankName() {
		return sendBankName;
	}

	/** @param sendBankName sendBankName */
	public void setSendBankName(String sendBankName) {
		this.sendBankName = sendBankName;
	}

	/** @return sendBranchName */
	public String getSendBranchName() {
		return sendBranchName;
	}

	/** @param sendBranchName sendBranchName */
	public void setSendBranchName(String sendBranchName) {
		this.sendBranchName = sendBranchName;
	}

	/** @return closeDay */
	public String getCloseDay() {
		return closeDay;
	}

	/** @param closeDay closeDay */
	public void setCloseDay(String closeDay) {
		this.closeDay = closeDay;
	}

	/** @return paymentMonth */
	public int getPaymentMonth() {
		return paymentMonth;
	}

	/** @param paymentMonth paymentMonth */
	public void setPaymentMonth(int paymentMonth) {
		this.paymentMonth = paymentMonth;
	}

	/** @return paymentDay */
	public int getPaymentDay() {
		return paymentDay;
	}

	/** @param paymentDay paymentDay */
	public void setPaymentDay(int paymentDay) {
		this.paymentDay = paymentDay;
	}

	/** @return 銀行名 + 支店名 */
	public String getBankAndBranchName() {
		return (bankName == null ? "" : bankName) + " " + (branchName == null ? "" : branchName);
	}

	/**
	 * 締日と支払月・日から通常の支払予定日を求める
	 * @param slipDate 伝票日付
	 * @return 支払予定日
	 */
	public Date getRegularPaymentDate(Date slipDate) {
		if (slipDate == null) {
			return null;
		}
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(slipDate);
		int close = closeDay == null || closeDay.trim().length() == 0 ? 99 : Integer.parseInt(closeDay.trim());
		if (close < 99 && cal.get(java.util.Calendar.DAY_OF_MONTH) > close) {
			cal.add(java.util.Calendar.MONTH, 1);
		}
		cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
		cal.add(java.util.Calendar.MONTH, paymentMonth);
		int last = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
		cal.set(java.util.Calendar.DAY_OF_MONTH, paymentDay <= 0 || paymentDay > last ? last : paymentDay);
		return cal.getTime();
	}

}
