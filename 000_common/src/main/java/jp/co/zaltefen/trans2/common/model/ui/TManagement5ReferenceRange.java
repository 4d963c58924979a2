/*
 * Pairs two Management5 references as the from and to ends of a code range. init registers
 * callbacks so that each end's current code becomes the other end's search bound. The from code
 * sets codeFrom on the to field's condition, and the to code sets codeTo on the from field's
 * condition. getEntityFrom and getEntityTo read each end's entity directly.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management5SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Management5 references (from, to); each settled end bounds the other's search.
 */
public class TManagement5ReferenceRange extends TReferenceRange {

	/** from */
	public TManagement5Reference ctrlManagement5ReferenceFrom;

	/** to */
	public TManagement5Reference ctrlManagement5ReferenceTo;

	@Override
	public void initComponents() {
		ctrlManagement5ReferenceFrom = new TManagement5Reference();
		ctrlManagement5ReferenceTo = new TManagement5Reference();
	}

	@Override
	protected void init() {
		// Relies on both fields created in initComponents; a null field here would fail on the
		// first call.
		ctrlManagement5ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// Runs whether ok is true or false, so a cancelled choice still copies the from
				// field's current code; for example, from code 100 sets codeFrom 100 on the to
				// field's condition.
				ctrlManagement5ReferenceTo.getSearchCondition().setCodeFrom(ctrlManagement5ReferenceFrom.getCode());
			}
		});
		ctrlManagement5ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// This is the mirror of the from callback: the to field's code, such as 200,
				// becomes codeTo on the from field's condition.
				ctrlManagement5ReferenceFrom.getSearchCondition().setCodeTo(ctrlManagement5ReferenceTo.getCode());
			}
		});
	}

	@Override
	public TManagement5Reference getFieldFrom() {
		return ctrlManagement5ReferenceFrom;
	}

	@Override
	public TManagement5Reference getFieldTo() {
		return ctrlManagement5ReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Management5 getEntityFrom() {
		return ctrlManagement5ReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Management5 getEntityTo() {
		return ctrlManagement5ReferenceTo.getEntity();
	}
}
