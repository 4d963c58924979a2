package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Item group range with the optional item selector under it.
 */
public class TItemGroupRangeUnit extends TPanel {

	/** range */
	public TItemGroupRange ctrlItemGroupRange;

	/** optional items */
	public TItemGroupOptionalSelector ctrlItemGroupOptionalSelector;

	public TItemGroupRangeUnit() {
		ctrlItemGroupRange = new TItemGroupRange();
		ctrlItemGroupOptionalSelector = new TItemGroupOptionalSelector();
		setLayout(null);
		setOpaque(false);
		ctrlItemGroupRange.setLocation(0, 0);
		add(ctrlItemGroupRange);
		ctrlItemGroupOptionalSelector.setLocation(0, ctrlItemGroupRange.getHeight() + 5);
		add(ctrlItemGroupOptionalSelector);
		setSize(Math.max(ctrlItemGroupRange.getWidth(), ctrlItemGroupOptionalSelector.getWidth()), ctrlItemGroupRange.getHeight()
			+ ctrlItemGroupOptionalSelector.getHeight() + 5);
	}

	/**
	 * @return false when the range's from is after its to
	 */
	public boolean isSmallerFrom() {
		return ctrlItemGroupRange.isSmallerFrom();
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		ctrlItemGroupRange.setTabControlNo(no);
		ctrlItemGroupOptionalSelector.setTabControlNo(no);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		ctrlItemGroupRange.setEnabled(enabled);
		ctrlItemGroupOptionalSelector.setEnabled(enabled);
	}
}
