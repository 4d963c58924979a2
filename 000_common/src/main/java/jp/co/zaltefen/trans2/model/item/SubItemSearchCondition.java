package jp.co.zaltefen.trans2.model.item;

/**
 * Search condition of the sub item master (HKM_MST).
 */
public class SubItemSearchCondition extends ItemSearchCondition {

	/** 科目コード */
	protected String itemCode;

	/** @return 科目コード */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode 科目コード */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	@Override
	public SubItemSearchCondition clone() {
		return (SubItemSearchCondition) super.clone();
	}
}
