package jp.co.zaltefen.trans.common.bizui;

/**
 * Codes of an account item entry (company, item, sub item, breakdown item) to check.
 */
public class AccountItemInputParameter {

	/** company code */
	protected String companyCode;

	/** item code */
	protected String itemCode;

	/** sub item code */
	protected String subItemCode;

	/** breakdown item code */
	protected String breakDownItemCode;

	/** @return company code */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode company code */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return item code */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode item code */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return sub item code */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode sub item code */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return breakdown item code */
	public String getBreakDownItemCode() {
		return breakDownItemCode;
	}

	/** @param breakDownItemCode breakdown item code */
	public void setBreakDownItemCode(String breakDownItemCode) {
		this.breakDownItemCode = breakDownItemCode;
	}
}
