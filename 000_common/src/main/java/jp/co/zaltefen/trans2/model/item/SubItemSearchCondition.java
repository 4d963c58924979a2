package jp.co.zaltefen.trans2.model.item;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of sub items.
 */
public class SubItemSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** itemCode */
	protected String itemCode;

	/** code */
	protected String code;

	/** useForeignCurrency */
	protected boolean useForeignCurrency;

	/** validTerm */
	protected Date validTerm;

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

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return useForeignCurrency */
	public boolean isUseForeignCurrency() {
		return useForeignCurrency;
	}

	/** @param useForeignCurrency useForeignCurrency */
	public void setUseForeignCurrency(boolean useForeignCurrency) {
		this.useForeignCurrency = useForeignCurrency;
	}

	/** @return validTerm */
	public Date getValidTerm() {
		return validTerm;
	}

	/** @param validTerm validTerm */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

}
