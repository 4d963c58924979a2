package jp.co.zaltefen.trans2.model.user;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.SlipRole;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.employee.Employee;

/**
 * Login user (USR_MST).
 */
public class User extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** language */
	protected String language;

	/** employee */
	protected Employee employee;

	/** department */
	protected Department department;

	/** userRole */
	protected UserRole userRole;

	/** slipRole */
	protected SlipRole slipRole;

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

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return language */
	public String getLanguage() {
		return language;
	}

	/** @param language language */
	public void setLanguage(String language) {
		this.language = language;
	}

	/** @return employee */
	public Employee getEmployee() {
		return employee;
	}

	/** @param employee employee */
	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	/** @return department */
	public Department getDepartment() {
		return department;
	}

	/** @param department department */
	public void setDepartment(Department department) {
		this.department = department;
	}

	/** @return userRole */
	public UserRole getUserRole() {
		return userRole;
	}

	/** @param userRole userRole */
	public void setUserRole(UserRole userRole) {
		this.userRole = userRole;
	}

	/** @return slipRole */
	public SlipRole getSlipRole() {
		return slipRole;
	}

	/** @param slipRole slipRole */
	public void setSlipRole(SlipRole slipRole) {
		this.slipRole = slipRole;
	}

	/** @return 言語が英語 (en) か */
	public boolean isEnglish() {
		return language != null && language.toLowerCase().startsWith("en");
	}
}
