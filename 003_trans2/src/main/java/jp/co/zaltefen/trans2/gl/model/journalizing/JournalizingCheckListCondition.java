package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.employee.Employee;

/**
 * Journalizing check list condition.
 */
public class JournalizingCheckListCondition extends TransferBase {

	/** accountBook */
	protected AccountBook accountBook;

	/** company */
	protected Company company;

	/** currencyType */
	protected CurrencyType currencyType;

	/** inputDateFrom */
	protected Date inputDateFrom;

	/** inputDateTo */
	protected Date inputDateTo;

	/** inputDepartment */
	protected Department inputDepartment;

	/** inputEmployee */
	protected Employee inputEmployee;

	/** slipDateFrom */
	protected Date slipDateFrom;

	/** slipDateTo */
	protected Date slipDateTo;

	/** slipNoFrom */
	protected String slipNoFrom;

	/** slipNoList */
	protected List<String> slipNoList;

	/** slipNoTo */
	protected String slipNoTo;

	/** slipStates */
	protected List<SlipState> slipStates;

	/** slipTypes */
	protected List<String> slipTypes;

	/** @return accountBook */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/** @param accountBook accountBook */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/** @return company */
	public Company getCompany() {
		return company;
	}

	/** @param company company */
	public void setCompany(Company company) {
		this.company = company;
	}

	/** @return currencyType */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/** @param currencyType currencyType */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/** @return inputDateFrom */
	public Date getInputDateFrom() {
		return inputDateFrom;
	}

	/** @param inputDateFrom inputDateFrom */
	public void setInputDateFrom(Date inputDateFrom) {
		this.inputDateFrom = inputDateFrom;
	}

	/** @return inputDateTo */
	public Date getInputDateTo() {
		return inputDateTo;
	}

	/** @param inputDateTo inputDateTo */
	public void setInputDateTo(Date inputDateTo) {
		this.inputDateTo = inputDateTo;
	}

	/** @return inputDepartment */
	public Department getInputDepartment() {
		return inputDepartment;
	}

	/** @param inputDepartment inputDepartment */
	public void setInputDepartment(Department inputDepartment) {
		this.inputDepartment = inputDepartment;
	}

	/** @return inputEmployee */
	public Employee getInputEmployee() {
		return inputEmployee;
	}

	/** @param inputEmployee inputEmployee */
	public void setInputEmployee(Employee inputEmployee) {
		this.inputEmployee = inputEmployee;
	}

	/** @return slipDateFrom */
	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	/** @param slipDateFrom slipDateFrom */
	public void setSlipDateFrom(Date slipDateFrom) {
		this.slipDateFrom = slipDateFrom;
	}

	/** @return slipDateTo */
	public Date getSlipDateTo() {
		return slipDateTo;
	}

	/** @param slipDateTo slipDateTo */
	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	/** @return slipNoFrom */
	public String getSlipNoFrom() {
		return slipNoFrom;
	}

	/** @param slipNoFrom slipNoFrom */
	public void setSlipNoFrom(String slipNoFrom) {
		this.slipNoFrom = slipNoFrom;
	}

	/** @return slipNoList */
	public List<String> getSlipNoList() {
		return slipNoList;
	}

	/** @param slipNoList slipNoList */
	public void setSlipNoList(List<String> slipNoList) {
		this.slipNoList = slipNoList;
	}

	/** @return slipNoTo */
	public String getSlipNoTo() {
		return slipNoTo;
	}

	/** @param slipNoTo slipNoTo */
	public void setSlipNoTo(String slipNoTo) {
		this.slipNoTo = slipNoTo;
	}

	/** @return slipStates */
	public List<SlipState> getSlipStates() {
		return slipStates;
	}

	/** @param slipStates slipStates */
	public void setSlipStates(List<SlipState> slipStates) {
		this.slipStates = slipStates;
	}

	/** @return slipTypes */
	public List<String> getSlipTypes() {
		return slipTypes;
	}

	/** @param slipTypes slipTypes */
	public void setSlipTypes(List<String> slipTypes) {
		this.slipTypes = slipTypes;
	}
}
