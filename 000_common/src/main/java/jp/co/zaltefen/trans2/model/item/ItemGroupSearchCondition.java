package jp.co.zaltefen.trans2.model.item;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Item, sub item and detail item conditions of an item reference.
 */
public class ItemGroupSearchCondition extends TransferBase {

	/** itemCondition */
	protected ItemSearchCondition itemCondition;

	/** subItemCondition */
	protected SubItemSearchCondition subItemCondition;

	/** detailItemCondition */
	protected DetailItemSearchCondition detailItemCondition;

	/** @return itemCondition */
	public ItemSearchCondition getItemCondition() {
		return itemCondition;
	}

	/** @param itemCondition itemCondition */
	public void setItemCondition(ItemSearchCondition itemCondition) {
		this.itemCondition = itemCondition;
	}

	/** @return subItemCondition */
	public SubItemSearchCondition getSubItemCondition() {
		return subItemCondition;
	}

	/** @param subItemCondition subItemCondition */
	public void setSubItemCondition(SubItemSearchCondition subItemCondition) {
		this.subItemCondition = subItemCondition;
	}

	/** @return detailItemCondition */
	public DetailItemSearchCondition getDetailItemCondition() {
		return detailItemCondition;
	}

	/** @param detailItemCondition detailItemCondition */
	public void setDetailItemCondition(DetailItemSearchCondition detailItemCondition) {
		this.detailItemCondition = detailItemCondition;
	}

}
