package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * BS balance header.
 */
public class BSBalanceHeader extends LedgerSheetHeader {

	/** detailItemCode */
	protected String detailItemCode;

	/** detailItemName */
	protected String detailItemName;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** @return detailItemName */
	public String getDetailItemName() {
		return detailItemName;
	}

	/** @param detailItemName detailItemName */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return itemName */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName itemName */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return subItemName */
	public String getSubItemName() {
		return subItemName;
	}

	/** @param subItemName subItemName */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}
}
