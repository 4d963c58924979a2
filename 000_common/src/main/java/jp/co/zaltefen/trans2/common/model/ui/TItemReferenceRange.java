/*
 * Pairs two Item references as the ends of a code range. init registers a callback on each end, so
 * the code that end reports becomes a bound on the other end's search condition: from sets the
 * lower bound of to, and to sets the upper bound of from. Both references are made in
 * initComponents, which has to run before init because init uses them.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Item references (from, to); each settled end bounds the other's search.
 */
public class TItemReferenceRange extends TReferenceRange {

	/** from */
	public TItemReference ctrlItemReferenceFrom;

	/** to */
	public TItemReference ctrlItemReferenceTo;

	@Override
	public void initComponents() {
		ctrlItemReferenceFrom = new TItemReference();
		ctrlItemReferenceTo = new TItemReference();
	}

	@Override
	protected void init() {
		ctrlItemReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// The ok flag is not checked, so every callback replaces the bound with whatever
				// getCode returns.
				ctrlItemReferenceTo.getSearchCondition().setCodeFrom(ctrlItemReferenceFrom.getCode());
			}
		});
		ctrlItemReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlItemReferenceFrom.getSearchCondition().setCodeTo(ctrlItemReferenceTo.getCode());
			}
		});
	}

	@Override
	public TItemReference getFieldFrom() {
		return ctrlItemReferenceFrom;
	}

	@Override
	public TItemReference getFieldTo() {
		return ctrlItemReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Item getEntityFrom() {
		return ctrlItemReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Item getEntityTo() {
		return ctrlItemReferenceTo.getEntity();
	}
}
