/*
 * Pairs two Management4 references as the from and to ends of a code range. init registers
 * callbacks so that each end's current code becomes the other end's search bound. The from code
 * sets codeFrom on the to field's condition, and the to code sets codeTo on the from field's
 * condition. getEntityFrom and getEntityTo read each end's entity directly.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management4SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Management4 references (from, to); each settled end bounds the other's search.
 */
public class TManagement4ReferenceRange extends TReferenceRange {

	/** from */
	public TManagement4Reference ctrlManagement4ReferenceFrom;

	/** to */
	public TManagement4Reference ctrlManagement4ReferenceTo;

	@Override
	public void initComponents() {
		ctrlManagement4ReferenceFrom = new TManagement4Reference();
		ctrlManagement4ReferenceTo = new TManagement4Reference();
	}

	@Override
	protected void init() {
		// Relies on both fields created in initComponents; a null field here would fail on the
		// first call.
		ctrlManagement4ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// Runs whether ok is true or false, so a cancelled choice still copies the from
				// field's current code; for example, from code 100 sets codeFrom 100 on the to
				// field's condition.
				ctrlManagement4ReferenceTo.getSearchCondition().setCodeFrom(ctrlManagement4ReferenceFrom.getCode());
			}
		});
		ctrlManagement4ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// This is the mirror of the from callback: the to field's code, such as 200,
				// becomes codeTo on the from field's condition.
				ctrlManagement4ReferenceFrom.getSearchCondition().setCodeTo(ctrlManagement4ReferenceTo.getCode());
			}
		});
	}

	@Override
	public TManagement4Reference getFieldFrom() {
		return ctrlManagement4ReferenceFrom;
	}

	@Override
	public TManagement4Reference getFieldTo() {
		return ctrlManagement4ReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Management4 getEntityFrom() {
		return ctrlManagement4ReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Management4 getEntityTo() {
		return ctrlManagement4ReferenceTo.getEntity();
	}
}
