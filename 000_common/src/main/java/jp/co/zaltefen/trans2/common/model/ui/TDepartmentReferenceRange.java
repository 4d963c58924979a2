/*
 * Pairs a from and a to department reference, each created in initComponents, and links them in
 * init. Whenever one end's callback fires, its code is written into the other end's search
 * condition as a bound. As a result, the to side searches from the chosen from code upward, and
 * the from side searches up to the chosen to code.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Department references (from, to); each settled end bounds the other's search.
 */
public class TDepartmentReferenceRange extends TReferenceRange {

	/** from */
	public TDepartmentReference ctrlDepartmentReferenceFrom;

	/** to */
	public TDepartmentReference ctrlDepartmentReferenceTo;

	/**
	 * Only creates the two references; init dereferences both fields, so it needs this to have run
	 * first.
	 */
	@Override
	public void initComponents() {
		ctrlDepartmentReferenceFrom = new TDepartmentReference();
		ctrlDepartmentReferenceTo = new TDepartmentReference();
	}

	@Override
	protected void init() {
		// The ok flag is not read, so the current code is passed on whatever the outcome; for
		// example, a from code of D010 makes D010 the to side's lower code bound.
		ctrlDepartmentReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlDepartmentReferenceTo.getSearchCondition().setCodeFrom(ctrlDepartmentReferenceFrom.getCode());
			}
		});
		// The mirror of the link above: the to code becomes the from side's upper code bound.
		ctrlDepartmentReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlDepartmentReferenceFrom.getSearchCondition().setCodeTo(ctrlDepartmentReferenceTo.getCode());
			}
		});
	}

	@Override
	public TDepartmentReference getFieldFrom() {
		return ctrlDepartmentReferenceFrom;
	}

	@Override
	public TDepartmentReference getFieldTo() {
		return ctrlDepartmentReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Department getEntityFrom() {
		return ctrlDepartmentReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Department getEntityTo() {
		return ctrlDepartmentReferenceTo.getEntity();
	}
}
