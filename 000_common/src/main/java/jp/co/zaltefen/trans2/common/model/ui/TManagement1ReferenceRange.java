/*
 * Pairs two Management1 references as the ends of a code range. init registers a callback on each
 * end, so the code that end reports becomes a bound on the other end's search condition: from sets
 * the lower bound of to, and to sets the upper bound of from. Both references are made in
 * initComponents, which has to run before init because init uses them.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management1SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Management1 references (from, to); each settled end bounds the other's search.
 */
public class TManagement1ReferenceRange extends TReferenceRange {

	/** from */
	public TManagement1Reference ctrlManagement1ReferenceFrom;

	/** to */
	public TManagement1Reference ctrlManagement1ReferenceTo;

	@Override
	public void initComponents() {
		ctrlManagement1ReferenceFrom = new TManagement1Reference();
		ctrlManagement1ReferenceTo = new TManagement1Reference();
	}

	@Override
	protected void init() {
		ctrlManagement1ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// The ok flag is not checked, so every callback replaces the bound with whatever
				// getCode returns.
				ctrlManagement1ReferenceTo.getSearchCondition().setCodeFrom(ctrlManagement1ReferenceFrom.getCode());
			}
		});
		ctrlManagement1ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// Same rule the other way: the from end's search is capped at the to end's code.
				ctrlManagement1ReferenceFrom.getSearchCondition().setCodeTo(ctrlManagement1ReferenceTo.getCode());
			}
		});
	}

	@Override
	public TManagement1Reference getFieldFrom() {
		return ctrlManagement1ReferenceFrom;
	}

	@Override
	public TManagement1Reference getFieldTo() {
		return ctrlManagement1ReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Management1 getEntityFrom() {
		return ctrlManagement1ReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Management1 getEntityTo() {
		return ctrlManagement1ReferenceTo.getEntity();
	}
}
