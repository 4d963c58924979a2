package jp.co.zaltefen.trans2.pc.model.item;

/**
 * Consolidation sub item (PC_HKM_MST row), with its detail item when chosen.
 */
public class PcSubItem extends PcItem {

	/** true: the sub item has detail items */
	protected boolean hasDetailItem;

	/** detail item */
	protected PcDetailItem detailItem;

	/** @return true: the sub item has detail items */
	public boolean isHasDetailItem() {
		return hasDetailItem;
	}

	/** @param hasDetailItem true: the sub item has detail items */
	public void setDetailItem(boolean hasDetailItem) {
		this.hasDetailItem = hasDetailItem;
	}

	/** @return detail item */
	@Override
	public PcDetailItem getDetailItem() {
		return detailItem;
	}

	/** @param detailItem detail item */
	public void setDetailItem(PcDetailItem detailItem) {
		this.detailItem = detailItem;
	}
}
