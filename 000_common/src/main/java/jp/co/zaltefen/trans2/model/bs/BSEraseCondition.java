package jp.co.zaltefen.trans2.model.bs;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Condition of a BS erase lock.
 */
public class BSEraseCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** itemCode */
	protected String itemCode;

	/** subItemCode */
	protected String subItemCode;

	/** detailItemCode */
	protected String detailItemCode;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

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

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

}
