/*
 * Pairs two Management6 references as the from and to ends of a code range. init registers
 * callbacks so that each end's current code becomes the other end's search bound. The from code
 * sets codeFrom on the to field's condition, and the to code sets codeTo on the from field's
 * condition. getEntityFrom and getEntityTo read each end's entity directly.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.management.Management6SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Management6 references (from, to); each settled end bounds the other's search.
 */
public class TManagement6ReferenceRange extends TReferenceRange {

	/** from */
	public TManagement6Reference ctrlManagement6ReferenceFrom;

	/** to */
	public TManagement6Reference ctrlManagement6ReferenceTo;

	@Override
	public void initComponents() {
		ctrlManagement6ReferenceFrom = new TManagement6Reference();
		ctrlManagement6ReferenceTo = new TManagement6Reference();
	}

	@Override
	protected void init() {
		// Relies on both fields created in initComponents; a null field here would fail on the
		// first call.
		ctrlManagement6ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// Runs whether ok is true or false, so a cancelled choice still copies the from
				// field's current code; for example, from code 100 sets codeFrom 100 on the to
				// field's condition.
				ctrlManagement6ReferenceTo.getSearchCondition().setCodeFrom(ctrlManagement6ReferenceFrom.getCode());
			}
		});
		ctrlManagement6ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// This is the mirror of the from callback: the to field's code, such as 200,
				// becomes codeTo on the from field's condition.
				ctrlManagement6ReferenceFrom.getSearchCondition().setCodeTo(ctrlManagement6ReferenceTo.getCode());
			}
		});
	}

	@Override
	public TManagement6Reference getFieldFrom() {
		return ctrlManagement6ReferenceFrom;
	}

	@Override
	public TManagement6Reference getFieldTo() {
		return ctrlManagement6ReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Management6 getEntityFrom() {
		return ctrlManagement6ReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Management6 getEntityTo() {
		return ctrlManagement6ReferenceTo.getEntity();
	}
}
