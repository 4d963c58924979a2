package jp.co.zaltefen.trans2.model.item;

/**
 * Sub item master row (HKM_MST).
 */
public class SubItem extends Item {

	/** detailItem */
	protected DetailItem detailItem;

	/** @return detailItem */
	@Override
	public DetailItem getDetailItem() {
		return detailItem;
	}

	/** @param detailItem detailItem */
	public void setDetailItem(DetailItem detailItem) {
		this.detailItem = detailItem;
	}

	/** @return 内訳科目があるか */
	public boolean hasDetailItem() {
		return detailItem != null;
	}
}
