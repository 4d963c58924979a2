package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * BS balance detail.
 */
public class BSBalanceDetail extends LedgerSheetDetail {

	public enum RowType { Detail, Sum }

	/** creditAmount */
	protected BigDecimal creditAmount;

	/** creditBalanceAmount */
	protected BigDecimal creditBalanceAmount;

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

	/** debitBalanceAmount */
	protected BigDecimal debitBalanceAmount;

	/** debitForeignAmount */
	protected BigDecimal debitForeignAmount;

	/** decimalPoint */
	protected int decimalPoint;

	/** departmentCode */
	protected String departmentCode;

	/** departmentName */
	protected String departmentName;

	/** employeeCode */
	protected String employeeCode;

	/** employeeName */
	protected String employeeName;

	/** eraseNo */
	protected String eraseNo;

	/** eraseSlipNo */
	protected String eraseSlipNo;

	/** hm1 */
	protected String hm1;

	/** hm2 */
	protected String hm2;

	/** hm3 */
	protected String hm3;

	/** management1Code */
	protected String management1Code;

	/** management1Name */
	protected String management1Name;

	/** management2Code */
	protected String management2Code;

	/** management2Name */
	protected String management2Name;

	/** management3Code */
	protected String management3Code;

	/** management3Name */
	protected String management3Name;

	/** management4Code */
	protected String management4Code;

	/** management4Name */
	protected String management4Name;

	/** management5Code */
	protected String management5Code;

	/** management5Name */
	protected String management5Name;

	/** management6Code */
	protected String management6Code;

	/** management6Name */
	protected String management6Name;

	/** occur */
	protected BigDecimal occur;

	/** occurDate */
	protected Date occurDate;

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

	/** @return creditAmount */
	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	/** @param creditAmount creditAmount */
	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	/** @return creditBalanceAmount */
	public BigDecimal getCreditBalanceAmount() {
		return creditBalanceAmount;
	}

	/** @param creditBalanceAmount creditBalanceAmount */
	public void setCreditBalanceAmount(BigDecimal creditBalanceAmount) {
		this.creditBalanceAmount = creditBalanceAmount;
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

	/** @return debitBalanceAmount */
	public BigDecimal getDebitBalanceAmount() {
		return debitBalanceAmount;
	}

	/** @param debitBalanceAmount debitBalanceAmount */
	public void setDebitBalanceAmount(BigDecimal debitBalanceAmount) {
		this.debitBalanceAmount = debitBalanceAmount;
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

	/** @return employeeCode */
	public String getEmployeeCode() {
		return employeeCode;
	}

	/** @param employeeCode employeeCode */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/** @return employeeName */
	public String getEmployeeName() {
		return employeeName;
	}

	/** @param employeeName employeeName */
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	/** @return eraseNo */
	public String getEraseNo() {
		return eraseNo;
	}

	/** @param eraseNo eraseNo */
	public void setEraseNo(String eraseNo) {
		this.eraseNo = eraseNo;
	}

	/** @return eraseSlipNo */
	public String getEraseSlipNo() {
		return eraseSlipNo;
	}

	/** @param eraseSlipNo eraseSlipNo */
	public void setEraseSlipNo(String eraseSlipNo) {
		this.eraseSlipNo = eraseSlipNo;
	}

	/** @return hm1 */
	public String getHm1() {
		return hm1;
	}

	/** @param hm1 hm1 */
	public void setHm1(String hm1) {
		this.hm1 = hm1;
	}

	/** @return hm2 */
	public String getHm2() {
		return hm2;
	}

	/** @param hm2 hm2 */
	public void setHm2(String hm2) {
		this.hm2 = hm2;
	}

	/** @return hm3 */
	public String getHm3() {
		return hm3;
	}

	/** @param hm3 hm3 */
	public void setHm3(String hm3) {
		this.hm3 = hm3;
	}

	/** @return management1Code */
	public String getManagement1Code() {
		return management1Code;
	}

	/** @param management1Code management1Code */
	public void setManagement1Code(String management1Code) {
		this.management1Code = management1Code;
	}

	/** @return management1Name */
	public String getManagement1Name() {
		return management1Name;
	}

	/** @param management1Name management1Name */
	public void setManagement1Name(String management1Name) {
		this.management1Name = management1Name;
	}

	/** @return management2Code */
	public String getManagement2Code() {
		return management2Code;
	}

	/** @param management2Code management2Code */
	public void setManagement2Code(String management2Code) {
		this.management2Code = management2Code;
	}

	/** @return management2Name */
	public String getManagement2Name() {
		return management2Name;
	}

	/** @param management2Name management2Name */
	public void setManagement2Name(String management2Name) {
		this.management2Name = management2Name;
	}

	/** @return management3Code */
	public String getManagement3Code() {
		return management3Code;
	}

	/** @param management3Code management3Code */
	public void setManagement3Code(String management3Code) {
		this.management3Code = management3Code;
	}

	/** @return management3Name */
	public String getManagement3Name() {
		return management3Name;
	}

	/** @param management3Name management3Name */
	public void setManagement3Name(String management3Name) {
		this.management3Name = management3Name;
	}

	/** @return management4Code */
	public String getManagement4Code() {
		return management4Code;
	}

	/** @param management4Code management4Code */
	public void setManagement4Code(String management4Code) {
		this.management4Code = management4Code;
	}

	/** @return management4Name */
	public String getManagement4Name() {
		return management4Name;
	}

	/** @param management4Name management4Name */
	public void setManagement4Name(String management4Name) {
		this.management4Name = management4Name;
	}

	/** @return management5Code */
	public String getManagement5Code() {
		return management5Code;
	}

	/** @param management5Code management5Code */
	public void setManagement5Code(String management5Code) {
		this.management5Code = management5Code;
	}

	/** @return management5Name */
	public String getManagement5Name() {
		return management5Name;
	}

	/** @param management5Name management5Name */
	public void setManagement5Name(String management5Name) {
		this.management5Name = management5Name;
	}

	/** @return management6Code */
	public String getManagement6Code() {
		return management6Code;
	}

	/** @param management6Code management6Code */
	public void setManagement6Code(String management6Code) {
		this.management6Code = management6Code;
	}

	/** @return management6Name */
	public String getManagement6Name() {
		return management6Name;
	}

	/** @param management6Name management6Name */
	public void setManagement6Name(String management6Name) {
		this.management6Name = management6Name;
	}

	/** @return occur */
	public BigDecimal getOccur() {
		return occur;
	}

	/** @param occur occur */
	public void setOccur(BigDecimal occur) {
		this.occur = occur;
	}

	/** @return occurDate */
	public Date getOccurDate() {
		return occurDate;
	}

	/** @param occurDate occurDate */
	public void setOccurDate(Date occurDate) {
		this.occurDate = occurDate;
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
}
