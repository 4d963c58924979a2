/*
 * Pairs two Management2 references as the ends of a code range. init registers a callback on each
 * end, so the code that end reports becomes a bound on the other end's search condition: from sets
 * the lower bound of to, and to sets the upper bound of from. Both references are made in
 * initComponents, which has to run before init because init uses them.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management2SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Management2 references (from, to); each settled end bounds the other's search.
 */
public class TManagement2ReferenceRange extends TReferenceRange {

	/** from */
	public TManagement2Reference ctrlManagement2ReferenceFrom;

	/** to */
	public TManagement2Reference ctrlManagement2ReferenceTo;

	@Override
	public void initComponents() {
		ctrlManagement2ReferenceFrom = new TManagement2Reference();
		ctrlManagement2ReferenceTo = new TManagement2Reference();
	}

	@Override
	protected void init() {
		ctrlManagement2ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// The ok flag is not checked, so every callback replaces the bound with whatever
				// getCode returns.
				ctrlManagement2ReferenceTo.getSearchCondition().setCodeFrom(ctrlManagement2ReferenceFrom.getCode());
			}
		});
		ctrlManagement2ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// Same rule the other way: the from end's search is capped at the to end's code.
				ctrlManagement2ReferenceFrom.getSearchCondition().setCodeTo(ctrlManagement2ReferenceTo.getCode());
			}
		});
	}

	@Override
	public TManagement2Reference getFieldFrom() {
		return ctrlManagement2ReferenceFrom;
	}

	@Override
	public TManagement2Reference getFieldTo() {
		return ctrlManagement2ReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Management2 getEntityFrom() {
		return ctrlManagement2ReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Management2 getEntityTo() {
		return ctrlManagement2ReferenceTo.getEntity();
	}
}
