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

	/** 内訳科目がある (HKM_MST.UKM_KBN = 1) */
	protected boolean hasDetailItem;

	/** @param hasDetailItem 内訳科目があるか */
	public void setHasDetailItem(boolean hasDetailItem) {
		this.hasDetailItem = hasDetailItem;
	}

	/** @return 内訳科目があるか (内訳区分, または内訳科目つき) */
	public boolean hasDetailItem() {
		return hasDetailItem || detailItem != null;
	}
}
