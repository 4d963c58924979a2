/*
 * Builds a titled panel for a department output condition. Its rows are the organization code with
 * the level and an "include lower departments" check, the superior department, a department range,
 * and an optional department selector. Positions are absolute, and each row is placed from the
 * previous row's position and size. getDepartmentOutputCondition copies every control's current
 * value into a new DepartmentOutputCondition; validation is separate, since isSmallerFrom only
 * checks the range.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;

/**
 * Department output condition: organization code, level, superior department (with or without the
 * departments under it), a department range and optional departments.
 */
public class TDepartmentOrganizationUnit extends TTitlePanel {

	/** department organization code */
	public TLabelField ctrlOrganizationCode;

	/** level */
	public TLabelNumericField ctrlLevel;

	/** include the departments under the superior */
	public TCheckBox chkIncludeUnder;

	/** superior department */
	public TDepartmentReference ctrlSuperiorDepartment;

	/** department range */
	public TDepartmentReferenceRange ctrlDepartmentRange;

	/** optional departments */
	public TMasterOptionalSelector<Department, DepartmentSearchCondition> ctrlOptionalSelector;

	public TDepartmentOrganizationUnit() {
		super();
		setLangMessageID("C00467"); // department
		ctrlOrganizationCode = new TLabelField();
		ctrlOrganizationCode.setLangMessageID("C00174");
		// A code is at most two characters, typed without the input method.
		ctrlOrganizationCode.setMaxLength(2);
		ctrlOrganizationCode.setImeMode(false);
		ctrlLevel = new TLabelNumericField();
		ctrlLevel.getField().setMaxLength(2, 0);
		ctrlLevel.getField().setPositiveOnly(true);
		chkIncludeUnder = new TCheckBox();
		chkIncludeUnder.setLangMessageID("C00904"); // include lower departments
		// Departments under the superior are included unless the user unticks this.
		chkIncludeUnder.setSelected(true);
		ctrlSuperiorDepartment = new TDepartmentReference();
		ctrlDepartmentRange = new TDepartmentReferenceRange();
		// A separate TDepartmentReference is built only to lend its controller to the selector; it
		// is never added to this panel.
		ctrlOptionalSelector = new TMasterOptionalSelector<Department, DepartmentSearchCondition>(
			new TDepartmentReference().getController());

		// y is the top of the current row; rows after the first start 25 pixels apart, except that
		// the selector row follows the range's actual height.
		int y = 5;
		ctrlOrganizationCode.setLabelSize(80);
		ctrlOrganizationCode.setFieldSize(30);
		ctrlOrganizationCode.setLocation(10, y);
		ctrlLevel.setLabelSize(50);
		ctrlLevel.setFieldSize(30);
		// Each control starts 10 pixels right of the previous one; for example, code at x 10 with
		// width 110 puts the level at x 130.
		ctrlLevel.setLocation(ctrlOrganizationCode.getX() + ctrlOrganizationCode.getWidth() + 10, y);
		TGuiUtil.setComponentSize(chkIncludeUnder, 150, 20);
		chkIncludeUnder.setLocation(ctrlLevel.getX() + ctrlLevel.getWidth() + 10, y);
		y += 25;
		ctrlSuperiorDepartment.setLocation(10, y);
		y += 25;
		ctrlDepartmentRange.setLocation(10, y);
		// For example, with a range height of 45, the selector sits at 55 + 45 + 5 = 105.
		y += ctrlDepartmentRange.getHeight() + 5;
		ctrlOptionalSelector.setLocation(10, y);
		add(ctrlOrganizationCode);
		add(ctrlLevel);
		add(chkIncludeUnder);
		add(ctrlSuperiorDepartment);
		add(ctrlDepartmentRange);
		add(ctrlOptionalSelector);
		// Width is the larger of the range width and the checkbox's right edge, plus 20 for the
		// margins; height adds 30 below the selector, so a selector 100 high at y 105 gives 235.
		int w = Math.max(ctrlDepartmentRange.getWidth(), chkIncludeUnder.getX() + chkIncludeUnder.getWidth()) + 20;
		TGuiUtil.setComponentSize(this, w, y + ctrlOptionalSelector.getHeight() + 30);
	}

	/**
	 * @return the entered condition
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		// Reads every control at the time of the call; nothing is validated here, so pair this
		// with isSmallerFrom to reject an inverted range.
		DepartmentOutputCondition c = new DepartmentOutputCondition();
		c.setDepartmentOrganizationCode(ctrlOrganizationCode.getValue());
		c.setLevel(ctrlLevel.getIntValue());
		c.setIncludeUnderDepartment(chkIncludeUnder.isSelected());
		c.setSuperiorDepartment(ctrlSuperiorDepartment.getEntity());
		c.setDepartmentFrom(ctrlDepartmentRange.getEntityFrom());
		c.setDepartmentTo(ctrlDepartmentRange.getEntityTo());
		c.setOptionalDepartments(ctrlOptionalSelector.getEntities());
		return c;
	}

	/**
	 * @return false when the range's from is after its to
	 */
	public boolean isSmallerFrom() {
		// Only the range is compared; the superior department and the organization code are not
		// checked.
		return ctrlDepartmentRange.isSmallerFrom();
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		// Tab order is set on the whole panel through TGuiUtil rather than on each child.
		TGuiUtil.setTabNo(this, no);
	}
}
