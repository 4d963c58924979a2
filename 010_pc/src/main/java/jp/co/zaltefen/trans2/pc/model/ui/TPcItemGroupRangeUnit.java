package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Consolidation items chosen by a range of item groups and by several picked items.
 */
public class TPcItemGroupRangeUnit extends TPanel {

	/** range of item groups */
	public TPcItemGroupRange ctrlItemGroupRange;

	/** picked items */
	public TPcItemGroupOptionalSelector ctrlItemGroupOptionalSelector;

	public TPcItemGroupRangeUnit() {
		ctrlItemGroupRange = new TPcItemGroupRange();
		ctrlItemGroupOptionalSelector = new TPcItemGroupOptionalSelector();
		setLayout(null);
		setOpaque(false);
		ctrlItemGroupRange.setLocation(0, 0);
		add(ctrlItemGroupRange);
		ctrlItemGroupOptionalSelector.setLocation(0, ctrlItemGroupRange.getHeight() + 5);
		add(ctrlItemGroupOptionalSelector);
		setSize(Math.max(ctrlItemGroupRange.getWidth(), ctrlItemGroupOptionalSelector.getWidth()),
			ctrlItemGroupRange.getHeight() + ctrlItemGroupOptionalSelector.getHeight() + 5);
	}

	/**
	 * @return false when the range's from comes after its to
	 */
	public boolean isSmallerFrom() {
		return ctrlItemGroupRange.isSmallerFrom();
	}

	/**
	 * @param no tab order number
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
