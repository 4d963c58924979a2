package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.employee.EmployeeSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Employee range and a Employee optional selector.
 */
public class TEmployeeReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TEmployeeReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Employee, EmployeeSearchCondition> ctrlOptionalSelector;

	public TEmployeeReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TEmployeeReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TEmployeeReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TEmployeeReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Employee, EmployeeSearchCondition>(new TEmployeeReference().getController());
	}

	@Override
	public TEmployeeReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Employee, EmployeeSearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Employee getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Employee getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
