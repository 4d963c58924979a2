/*
 * Stacks an item reference, a sub item reference and a range of detail items 25 pixels apart.
 * Choices cascade downward: a settled item code goes into the search conditions of the sub item
 * and of both range ends, and a settled sub item code goes into both range ends. Each time, the
 * controls below are cleared. This keeps the detail item search tied to the item and sub item that
 * are currently shown.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Item, sub item and a range of detail items of that sub item.
 */
public class TDetailItemRange extends TPanel {

	/** item */
	public TItemReference itemReference;

	/** sub item */
	public TSubItemReference subItemReference;

	/** detail item range */
	public DetailRange detailItemRange;

	public TDetailItemRange() {
		setLayout(null);
		setOpaque(false);
		itemReference = new TItemReference();
		subItemReference = new TSubItemReference();
		detailItemRange = new DetailRange();
		itemReference.setLocation(0, 0);
		subItemReference.setLocation(0, 25);
		detailItemRange.setLocation(0, 50);
		add(itemReference);
		add(subItemReference);
		add(detailItemRange);
		// Height is the range's top (50) plus its height; width is the wider of the item reference
		// and the range.
		TGuiUtil.setComponentSize(this, Math.max(itemReference.getWidth(), detailItemRange.getWidth()),
			50 + detailItemRange.getHeight());
		itemReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// The conditions are set before the clears, so the next search below already uses
				// the new item.
				String code = itemReference.getCode();
				subItemReference.getSearchCondition().setItemCode(code);
				detailItemRange.from.getSearchCondition().setItemCode(code);
				detailItemRange.to.getSearchCondition().setItemCode(code);
				// The sub item and the range were chosen under the previous item, so they are
				// emptied.
				subItemReference.clear();
				detailItemRange.clear();
			}
		});
		subItemReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// Only the range depends on the sub item; the item reference is left as it is.
				String code = subItemReference.getCode();
				detailItemRange.from.getSearchCondition().setSubItemCode(code);
				detailItemRange.to.getSearchCondition().setSubItemCode(code);
				detailItemRange.clear();
			}
		});
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		itemReference.setTabControlNo(no);
		subItemReference.setTabControlNo(no);
		detailItemRange.setTabControlNo(no);
	}

	/** Range of two detail item references. */
	public static class DetailRange extends TReferenceRange {

		/** from */
		public TDetailItemReference from;

		/** to */
		public TDetailItemReference to;

		@Override
		public void initComponents() {
			from = new TDetailItemReference();
			to = new TDetailItemReference();
		}

		@Override
		public TDetailItemReference getFieldFrom() {
			return from;
		}

		@Override
		public TDetailItemReference getFieldTo() {
			return to;
		}
	}
}
