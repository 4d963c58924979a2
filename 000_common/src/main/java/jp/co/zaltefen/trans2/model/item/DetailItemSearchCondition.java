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

	/** 現預金科目のみ (KMK_CNT_GL '04') */
	protected boolean cash;

	/** @return 現預金科目のみ */
	public boolean isCash() {
		return cash;
	}

	/** @param cash 現預金科目のみ */
	public void setCash(boolean cash) {
		this.cash = cash;
	}

	/** 伝票入力の種類 (入金・出金伝票は現預金科目を除く) */
	protected ItemSearchCondition.SlipInputType slipInputType;

	/** @return 伝票入力の種類 */
	public ItemSearchCondition.SlipInputType getSlipInputType() {
		return slipInputType;
	}

	/** @param slipInputType 伝票入力の種類 */
	public void setSlipInputType(ItemSearchCondition.SlipInputType slipInputType) {
		this.slipInputType = slipInputType;
	}

	@Override
	public DetailItemSearchCondition clone() {
		return (DetailItemSearchCondition) super.clone();
	}
}
