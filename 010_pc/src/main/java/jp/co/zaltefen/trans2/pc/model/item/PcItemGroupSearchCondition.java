package jp.co.zaltefen.trans2.pc.model.item;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search conditions of an item group: item, sub item and detail item.
 */
public class PcItemGroupSearchCondition extends TransferBase {

	/** itemCondition */
	protected PcItemSearchCondition itemCondition;

	/** subItemCondition */
	protected PcSubItemSearchCondition subItemCondition;

	/** detailItemCondition */
	protected PcDetailItemSearchCondition detailItemCondition;

	/** @return itemCondition */
	public PcItemSearchCondition getItemCondition() {
		return itemCondition;
	}

	/** @param itemCondition itemCondition */
	public void setItemCondition(PcItemSearchCondition itemCondition) {
		this.itemCondition = itemCondition;
	}

	/** @return subItemCondition */
	public PcSubItemSearchCondition getSubItemCondition() {
		return subItemCondition;
	}

	/** @param subItemCondition subItemCondition */
	public void setSubItemCondition(PcSubItemSearchCondition subItemCondition) {
		this.subItemCondition = subItemCondition;
	}

	/** @return detailItemCondition */
	public PcDetailItemSearchCondition getDetailItemCondition() {
		return detailItemCondition;
	}

	/** @param detailItemCondition detailItemCondition */
	public void setDetailItemCondition(PcDetailItemSearchCondition detailItemCondition) {
		this.detailItemCondition = detailItemCondition;
	}

}
