package jp.co.zaltefen.trans2.model.department;

import java.util.List;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;

/**
 * Department range and organization of an output.
 */
public class DepartmentOutputCondition extends TransferBase implements BasicOutputCondition {

	/** departmentOrganizationCode */
	protected String departmentOrganizationCode;

	/** level */
	protected int level;

	/** includeUnderDepartment */
	protected boolean includeUnderDepartment;

	/** superiorDepartment */
	protected Department superiorDepartment;

	/** departmentFrom */
	protected Department departmentFrom;

	/** departmentTo */
	protected Department departmentTo;

	/** optionalDepartments */
	protected List<Department> optionalDepartments = new java.util.ArrayList<Department>();

	/** @return departmentOrganizationCode */
	public String getDepartmentOrganizationCode() {
		return departmentOrganizationCode;
	}

	/** @param departmentOrganizationCode departmentOrganizationCode */
	public void setDepartmentOrganizationCode(String departmentOrganizationCode) {
		this.departmentOrganizationCode = departmentOrganizationCode;
	}

	/** @return level */
	public int getLevel() {
		return level;
	}

	/** @param level level */
	public void setLevel(int level) {
		this.level = level;
	}

	/** @return includeUnderDepartment */
	public boolean isIncludeUnderDepartment() {
		return includeUnderDepartment;
	}

	/** @param includeUnderDepartment includeUnderDepartment */
	public void setIncludeUnderDepartment(boolean includeUnderDepartment) {
		this.includeUnderDepartment = includeUnderDepartment;
	}

	/** @return superiorDepartment */
	public Department getSuperiorDepartment() {
		return superiorDepartment;
	}

	/** @param superiorDepartment superiorDepartment */
	public void setSuperiorDepartment(Department superiorDepartment) {
		this.superiorDepartment = superiorDepartment;
	}

	/** @return departmentFrom */
	public Department getDepartmentFrom() {
		return departmentFrom;
	}

	/** @param departmentFrom departmentFrom */
	public void setDepartmentFrom(Department departmentFrom) {
		this.departmentFrom = departmentFrom;
	}

	/** @return departmentTo */
	public Department getDepartmentTo() {
		return departmentTo;
	}

	/** @param departmentTo departmentTo */
	public void setDepartmentTo(Department departmentTo) {
		this.departmentTo = departmentTo;
	}

	/** @return optionalDepartments */
	public List<Department> getOptionalDepartments() {
		return optionalDepartments;
	}

	/** @param optionalDepartments optionalDepartments */
	public void setOptionalDepartments(List<Department> optionalDepartments) {
		this.optionalDepartments = optionalDepartments;
	}

	/** @return the organisation code */
	public String getOrganizationCode() {
		return departmentOrganizationCode;
	}

	/** @return whether the levels under the output level are summed too */
	public boolean isIncludeUnder() {
		return includeUnderDepartment;
	}
}
