package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * Range of two item groups (item, sub item, detail item): from above, to below.
 */
public class TItemGroupRange extends TPanel {

	/** from */
	public TItemGroup ctrlItemGroupFrom;

	/** to */
	public TItemGroup ctrlItemGroupTo;

	public TItemGroupRange() {
		ctrlItemGroupFrom = new TItemGroup();
		ctrlItemGroupTo = new TItemGroup();
		setLayout(null);
		setOpaque(false);
		ctrlItemGroupFrom.setLocation(0, 0);
		add(ctrlItemGroupFrom);
		ctrlItemGroupTo.setLocation(0, ctrlItemGroupFrom.getHeight() + 5);
		add(ctrlItemGroupTo);
		setSize(ctrlItemGroupFrom.getWidth(), ctrlItemGroupFrom.getHeight() + ctrlItemGroupTo.getHeight() + 5);
	}

	/**
	 * @return false when from (item, sub item, detail item codes) is after to
	 */
	public boolean isSmallerFrom() {
		Item from = ctrlItemGroupFrom.getEntity();
		Item to = ctrlItemGroupTo.getEntity();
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

	private static int compare(String a, String b) {
		return (a == null ? "" : a).compareTo(b == null ? "" : b);
	}

	/**
	 * @param no position in the tab order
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
