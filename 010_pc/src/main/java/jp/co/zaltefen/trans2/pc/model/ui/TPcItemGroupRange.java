package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;

/**
 * Range (from / to) of consolidation item groups, one under the other.
 */
public class TPcItemGroupRange extends TPanel {

	/** item group (from) */
	public TPcItemGroup ctrlItemGroupFrom;

	/** item group (to) */
	public TPcItemGroup ctrlItemGroupTo;

	public TPcItemGroupRange() {
		ctrlItemGroupFrom = new TPcItemGroup();
		ctrlItemGroupTo = new TPcItemGroup();
		setLayout(null);
		setOpaque(false);
		ctrlItemGroupFrom.setLocation(0, 0);
		add(ctrlItemGroupFrom);
		ctrlItemGroupTo.setLocation(0, ctrlItemGroupFrom.getHeight() + 5);
		add(ctrlItemGroupTo);
		setSize(ctrlItemGroupFrom.getWidth(), ctrlItemGroupFrom.getHeight() + ctrlItemGroupTo.getHeight() + 5);
	}

	/**
	 * @return false when both items are entered and from comes after to (item, sub item, detail item)
	 */
	public boolean isSmallerFrom() {
		PcItem from = ctrlItemGroupFrom.getEntity();
		PcItem to = ctrlItemGroupTo.getEntity();
		if (from == null || to == null) {
			return true;
		}
		int c = compare(from.getCode(), to.getCode());
		if (c == 0) {
			c = compare(from.getSubItemCode(), to.getSubItemCode());
		}
		if (c == 0) {
			c = compare(from.getDetailItemCode(), to.getDetailItemCode());
		}
		return c <= 0;
	}

	/** Compares two codes, an empty one coming first. */
	private static int compare(String a, String b) {
		return (a == null ? "" : a).compareTo(b == null ? "" : b);
	}

	/**
	 * @param no tab order number
	 */
	public void setTabControlNo(int no) {
		ctrlItemGroupFrom.setTabControlNo(no);
		ctrlItemGroupTo.setTabControlNo(no);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		ctrlItemGroupFrom.setEnabled(enabled);
		ctrlItemGroupTo.setEnabled(enabled);
	}
}
