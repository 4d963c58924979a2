package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.employee.Employee;

/**
 * A department reference and an employee reference, one under the other (e.g. the department and
 * employee that entered a slip).
 */
public class TDepEmpReferenceUnit extends TPanel {

	/** department */
	public TDepartmentReference ctrlDepartment;

	/** employee */
	public TEmployeeReference ctrlEmployee;

	public TDepEmpReferenceUnit() {
		ctrlDepartment = new TDepartmentReference();
		ctrlEmployee = new TEmployeeReference();
		setLayout(null);
		setOpaque(false);
		ctrlDepartment.setLocation(0, 0);
		ctrlEmployee.setLocation(0, ctrlDepartment.getHeight() + 5);
		add(ctrlDepartment);
		add(ctrlEmployee);
		TGuiUtil.setComponentSize(this, Math.max(ctrlDepartment.getWidth(), ctrlEmployee.getWidth()), ctrlEmployee.getY()
			+ ctrlEmployee.getHeight());
	}

	/**
	 * @return chosen department, or null
	 */
	public Department getDepartment() {
		return ctrlDepartment.getEntity();
	}

	/**
	 * @return typed department code
	 */
	public String getDepartmentCode() {
		return ctrlDepartment.getCode();
	}

	/**
	 * @return chosen employee, or null
	 */
	public Employee getEmployee() {
		return ctrlEmployee.getEntity();
	}

	/**
	 * @return typed employee code
	 */
	public String getEmployeeCode() {
		return ctrlEmployee.getCode();
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		ctrlDepartment.setTabControlNo(no);
		ctrlEmployee.setTabControlNo(no);
	}
}
