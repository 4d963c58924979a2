/*
 * Holds what one printed slip sheet shows: the key values of the slip, display names, totals and
 * the lines to print. Every member is a plain getter or setter, so nothing here computes a total
 * or a name, or checks either against the lines; whoever fills the sheet sets each one. The line
 * list is shared by reference with callers.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * The header of a printed slip: its key values, names and totals, and the lines to print.
 */
public class SlipBookHeader extends LedgerSheetHeader {

	/** Lines */
	protected List<SWK_DTL> details = new ArrayList<SWK_DTL>();

	/**
	 * Company code and display name, both null until set.
	 */
	protected String companyCode;
	protected String companyName;
	protected String slipNo;
	protected Date slipDate;
	/**
	 * Slip type as a code and a name, set separately; the name is not looked up from the code.
	 */
	protected String slipTypeCode;
	protected String slipTypeName;
	protected String dataType;
	protected String evidenceNo;
	protected String remark;
	protected String departmentCode;
	protected String departmentName;
	protected String employeeCode;
	protected String employeeName;
	/**
	 * The approver is held by name only, with no code beside it.
	 */
	protected String approverName;
	/**
	 * State and settlement stage are ints, so an unset one reads as 0. For the settlement stage, 0
	 * is what Slip.isClosingSlip treats as not a closing entry.
	 */
	protected int slipState;
	protected int settlementStage;
	protected String keyCurrencyCode;
	/**
	 * Decimal places of the key currency, also 0 when unset.
	 */
	protected int keyDecimalPoint;
	/**
	 * Totals stay null until set. Slip.getDebitKeyAmount and getCreditKeyAmount are where such
	 * key-amount totals are summed.
	 */
	protected BigDecimal debitAmount;
	protected BigDecimal creditAmount;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getSlipNo() {
		return slipNo;
	}

	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	public Date getSlipDate() {
		return slipDate;
	}

	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	public String getSlipTypeCode() {
		return slipTypeCode;
	}

	public void setSlipTypeCode(String slipTypeCode) {
		this.slipTypeCode = slipTypeCode;
	}

	public String getSlipTypeName() {
		return slipTypeName;
	}

	public void setSlipTypeName(String slipTypeName) {
		this.slipTypeName = slipTypeName;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getEvidenceNo() {
		return evidenceNo;
	}

	public void setEvidenceNo(String evidenceNo) {
		this.evidenceNo = evidenceNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getApproverName() {
		return approverName;
	}

	public void setApproverName(String approverName) {
		this.approverName = approverName;
	}

	public int getSlipState() {
		return slipState;
	}

	public void setSlipState(int slipState) {
		this.slipState = slipState;
	}

	public int getSettlementStage() {
		return settlementStage;
	}

	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}

	public String getKeyCurrencyCode() {
		return keyCurrencyCode;
	}

	public void setKeyCurrencyCode(String keyCurrencyCode) {
		this.keyCurrencyCode = keyCurrencyCode;
	}

	public int getKeyDecimalPoint() {
		return keyDecimalPoint;
	}

	public void setKeyDecimalPoint(int keyDecimalPoint) {
		this.keyDecimalPoint = keyDecimalPoint;
	}

	public BigDecimal getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}

	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	/**
	 * Returns the held list itself, not a copy, so lines a caller adds show on this sheet.
	 */
	public List<SWK_DTL> getDetails() {
		return details;
	}

	/**
	 * Keeps the given list by reference; a null argument makes getDetails return null.
	 */
	public void setDetails(List<SWK_DTL> details) {
		this.details = details;
	}

}
