/*
 * Holds one error row for FB data: company, employee code and name, payer code, employee bank and
 * branch, account type, account number and kana, and the transfer amount. Every field is a String,
 * including the account type and the amount that EpPaymentFbData holds as int and BigDecimal, so
 * those values must be converted to text when copied across. The class adds only getters and
 * setters to TransferBase.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * EpPaymentFbErrorData
 */
public class EpPaymentFbErrorData extends TransferBase {

	protected String companyCode;

	protected String employeeCode;

	protected String employeeName;

	protected String furiCbkCode;

	protected String empFuriBnkCode;

	protected String empFuriStnCode;

	protected String empKozaKbn;

	protected String empYknNo;

	protected String empYknKana;

	/**
	 * The amount is stored as text exactly as set, with no scale or number format applied here.
	 */
	protected String furiKin;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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

	public String getFuriCbkCode() {
		return furiCbkCode;
	}

	public void setFuriCbkCode(String furiCbkCode) {
		this.furiCbkCode = furiCbkCode;
	}

	public String getEmpFuriBnkCode() {
		return empFuriBnkCode;
	}

	public void setEmpFuriBnkCode(String empFuriBnkCode) {
		this.empFuriBnkCode = empFuriBnkCode;
	}

	public String getEmpFuriStnCode() {
		return empFuriStnCode;
	}

	public void setEmpFuriStnCode(String empFuriStnCode) {
		this.empFuriStnCode = empFuriStnCode;
	}

	public String getEmpKozaKbn() {
		return empKozaKbn;
	}

	public void setEmpKozaKbn(String empKozaKbn) {
		this.empKozaKbn = empKozaKbn;
	}

	public String getEmpYknNo() {
		return empYknNo;
	}

	public void setEmpYknNo(String empYknNo) {
		this.empYknNo = empYknNo;
	}

	public String getEmpYknKana() {
		return empYknKana;
	}

	public void setEmpYknKana(String empYknKana) {
		this.empYknKana = empYknKana;
	}

	public String getFuriKin() {
		return furiKin;
	}

	public void setFuriKin(String furiKin) {
		this.furiKin = furiKin;
	}

}
