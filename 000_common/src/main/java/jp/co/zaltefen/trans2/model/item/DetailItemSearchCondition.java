package jp.co.zaltefen.trans2.model.item;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of detail items.
 */
public class DetailItemSearchCondition extends MasterCondition {

	/** itemCode */
	protected String itemCode;

	/** subItemCode */
	protected String subItemCode;

	/** useForeignCurrency */
	protected boolean useForeignCurrency;

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return useForeignCurrency */
	public boolean isUseForeignCurrency() {
		return useForeignCurrency;
	}

	/** @param useForeignCurrency useForeignCurrency */
	public void setUseForeignCurrency(boolean useForeignCurrency) {
		this.useForeignCurrency = useForeignCurrency;
	}

	@Override
	public DetailItemSearchCondition clone() {
		return (DetailItemSearchCondition) super.clone();
	}
}
