package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Department range and a Department optional selector.
 */
public class TDepartmentReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TDepartmentReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Department, DepartmentSearchCondition> ctrlOptionalSelector;

	public TDepartmentReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TDepartmentReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TDepartmentReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TDepartmentReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Department, DepartmentSearchCondition>(new TDepartmentReference().getController());
	}

	@Override
	public TDepartmentReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Department, DepartmentSearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Department getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Department getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
