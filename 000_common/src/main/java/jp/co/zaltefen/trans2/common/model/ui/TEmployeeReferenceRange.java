/*
 * Pair of employee reference fields forming a from/to range. After either end is settled, its code
 * becomes the other end's search bound. The to field then searches from the from code onwards, and
 * the from field up to the to code. The entity getters read straight from each field.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.employee.EmployeeSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Employee references (from, to); each settled end bounds the other's search.
 */
public class TEmployeeReferenceRange extends TReferenceRange {

	/** from */
	public TEmployeeReference ctrlEmployeeReferenceFrom;

	/** to */
	public TEmployeeReference ctrlEmployeeReferenceTo;

	@Override
	public void initComponents() {
		ctrlEmployeeReferenceFrom = new TEmployeeReference();
		ctrlEmployeeReferenceTo = new TEmployeeReference();
	}

	@Override
	protected void init() {
		// Relies on both fields having been created by initComponents. The callback ignores ok, so
		// whatever getCode returns is passed on, even after a failed or cleared lookup.
		ctrlEmployeeReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlEmployeeReferenceTo.getSearchCondition().setCodeFrom(ctrlEmployeeReferenceFrom.getCode());
			}
		});
		ctrlEmployeeReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlEmployeeReferenceFrom.getSearchCondition().setCodeTo(ctrlEmployeeReferenceTo.getCode());
			}
		});
	}

	@Override
	public TEmployeeReference getFieldFrom() {
		return ctrlEmployeeReferenceFrom;
	}

	@Override
	public TEmployeeReference getFieldTo() {
		return ctrlEmployeeReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Employee getEntityFrom() {
		return ctrlEmployeeReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Employee getEntityTo() {
		return ctrlEmployeeReferenceTo.getEntity();
	}
}
