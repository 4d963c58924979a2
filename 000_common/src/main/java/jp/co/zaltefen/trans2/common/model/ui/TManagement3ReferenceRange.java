/*
 * Pairs two Management3 references as the ends of a code range. init registers a callback on each
 * end, so the code that end reports becomes a bound on the other end's search condition: from sets
 * the lower bound of to, and to sets the upper bound of from. Both references are made in
 * initComponents, which has to run before init because init uses them.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management3SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Management3 references (from, to); each settled end bounds the other's search.
 */
public class TManagement3ReferenceRange extends TReferenceRange {

	/** from */
	public TManagement3Reference ctrlManagement3ReferenceFrom;

	/** to */
	public TManagement3Reference ctrlManagement3ReferenceTo;

	@Override
	public void initComponents() {
		ctrlManagement3ReferenceFrom = new TManagement3Reference();
		ctrlManagement3ReferenceTo = new TManagement3Reference();
	}

	@Override
	protected void init() {
		ctrlManagement3ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// The ok flag is not checked, so every callback replaces the bound with whatever
				// getCode returns.
				ctrlManagement3ReferenceTo.getSearchCondition().setCodeFrom(ctrlManagement3ReferenceFrom.getCode());
			}
		});
		ctrlManagement3ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// Same rule the other way: the from end's search is capped at the to end's code.
				ctrlManagement3ReferenceFrom.getSearchCondition().setCodeTo(ctrlManagement3ReferenceTo.getCode());
			}
		});
	}

	@Override
	public TManagement3Reference getFieldFrom() {
		return ctrlManagement3ReferenceFrom;
	}

	@Override
	public TManagement3Reference getFieldTo() {
		return ctrlManagement3ReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Management3 getEntityFrom() {
		return ctrlManagement3ReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Management3 getEntityTo() {
		return ctrlManagement3ReferenceTo.getEntity();
	}
}
