package jp.co.zaltefen.trans2.gl.model.depositLedger;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * Cash books detail.
 */
public class CashBooksDetail extends LedgerSheetDetail {

	public enum RowType { KeyCurrencyPreBalance, ByCurrencyPreBalance, Detail, DailyOccurSum, OccurSum, KeyCurrencyBalance, ByCurrencyBalance }

	/** balance */
	protected BigDecimal balance;

	/** creditAmount */
	protected BigDecimal creditAmount;

	/** creditForeignAmount */
	protected BigDecimal creditForeignAmount;

	/** currencyCode */
	protected String currencyCode;

	/** customerCode */
	protected String customerCode;

	/** customerName */
	protected String customerName;

	/** debitAmount */
	protected BigDecimal debitAmount;

	/** debitForeignAmount */
	protected BigDecimal debitForeignAmount;

	/** decimalPoint */
	protected int decimalPoint;

	/** departmentCode */
	protected String departmentCode;

	/** departmentName */
	protected String departmentName;

	/** foreignBalance */
	protected BigDecimal foreignBalance;

	/** otherItemCode */
	protected String otherItemCode;

	/** otherItemName */
	protected String otherItemName;

	/** rate */
	protected BigDecimal rate;

	/** remark */
	protected String remark;

	/** remarkCode */
	protected String remarkCode;

	/** rowType */
	protected RowType rowType;

	/** slipDate */
	protected Date slipDate;

	/** slipNo */
	protected String slipNo;

	/** slipState */
	protected SlipState slipState;

	/** slipTypeCode */
	protected String slipTypeCode;

	/** slipTypeName */
	protected String slipTypeName;

	/** voucherNo */
	protected String voucherNo;

	/** @return balance */
	public BigDecimal getBalance() {
		return balance;
	}

	/** @param balance balance */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/** @return creditAmount */
	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	/** @param creditAmount creditAmount */
	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	/** @return creditForeignAmount */
	public BigDecimal getCreditForeignAmount() {
		return creditForeignAmount;
	}

	/** @param creditForeignAmount creditForeignAmount */
	public void setCreditForeignAmount(BigDecimal creditForeignAmount) {
		this.creditForeignAmount = creditForeignAmount;
	}

	/** @return currencyCode */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/** @param currencyCode currencyCode */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return customerCode */
	public String getCustomerCode() {
		return customerCode;
	}

	/** @param customerCode customerCode */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/** @return customerName */
	public String getCustomerName() {
		return customerName;
	}

	/** @param customerName customerName */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/** @return debitAmount */
	public BigDecimal getDebitAmount() {
		return debitAmount;
	}

	/** @param debitAmount debitAmount */
	public void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}

	/** @return debitForeignAmount */
	public BigDecimal getDebitForeignAmount() {
		return debitForeignAmount;
	}

	/** @param debitForeignAmount debitForeignAmount */
	public void setDebitForeignAmount(BigDecimal debitForeignAmount) {
		this.debitForeignAmount = debitForeignAmount;
	}

	/** @return decimalPoint */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/** @param decimalPoint decimalPoint */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/** @return departmentCode */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/** @param departmentCode departmentCode */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/** @return departmentName */
	public String getDepartmentName() {
		return departmentName;
	}

	/** @param departmentName departmentName */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/** @return foreignBalance */
	public BigDecimal getForeignBalance() {
		return foreignBalance;
	}

	/** @param foreignBalance foreignBalance */
	public void setForeignBalance(BigDecimal foreignBalance) {
		this.foreignBalance = foreignBalance;
	}

	/** @return otherItemCode */
	public String getOtherItemCode() {
		return otherItemCode;
	}

	/** @param otherItemCode otherItemCode */
	public void setOtherItemCode(String otherItemCode) {
		this.otherItemCode = otherItemCode;
	}

	/** @return otherItemName */
	public String getOtherItemName() {
		return otherItemName;
	}

	/** @param otherItemName otherItemName */
	public void setOtherItemName(String otherItemName) {
		this.otherItemName = otherItemName;
	}

	/** @return rate */
	public BigDecimal getRate() {
		return rate;
	}

	/** @param rate rate */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/** @return remark */
	public String getRemark() {
		return remark;
	}

	/** @param remark remark */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/** @return remarkCode */
	public String getRemarkCode() {
		return remarkCode;
	}

	/** @param remarkCode remarkCode */
	public void setRemarkCode(String remarkCode) {
		this.remarkCode = remarkCode;
	}

	/** @return rowType */
	public RowType getRowType() {
		return rowType;
	}

	/** @param rowType rowType */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/** @return slipDate */
	public Date getSlipDate() {
		return slipDate;
	}

	/** @param slipDate slipDate */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/** @return slipNo */
	public String getSlipNo() {
		return slipNo;
	}

	/** @param slipNo slipNo */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/** @return slipState */
	public SlipState getSlipState() {
		return slipState;
	}

	/** @param slipState slipState */
	public void setSlipState(SlipState slipState) {
		this.slipState = slipState;
	}

	/** @return slipTypeCode */
	public String getSlipTypeCode() {
		return slipTypeCode;
	}

	/** @param slipTypeCode slipTypeCode */
	public void setSlipTypeCode(String slipTypeCode) {
		this.slipTypeCode = slipTypeCode;
	}

	/** @return slipTypeName */
	public String getSlipTypeName() {
		return slipTypeName;
	}

	/** @param slipTypeName slipTypeName */
	public void setSlipTypeName(String slipTypeName) {
		this.slipTypeName = slipTypeName;
	}

	/** @return voucherNo */
	public String getVoucherNo() {
		return voucherNo;
	}

	/** @param voucherNo voucherNo */
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}
}
