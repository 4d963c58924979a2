package jp.co.zaltefen.trans2.pc.model.item;

/**
 * Search condition of the consolidation sub items of one item.
 */
public class PcSubItemSearchCondition extends PcItemSearchCondition {

	/** itemCode */
	protected String itemCode;

	/** @see java.lang.Object#clone() */
	@Override
	public PcSubItemSearchCondition clone() {
		return (PcSubItemSearchCondition) super.clone();
	}


	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

}
