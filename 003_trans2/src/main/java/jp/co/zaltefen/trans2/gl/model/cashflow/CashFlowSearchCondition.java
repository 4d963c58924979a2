package jp.co.zaltefen.trans2.gl.model.cashflow;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * Cash flow search condition.
 */
public class CashFlowSearchCondition extends TransferBase implements Cloneable {

	/** @return a field-by-field copy */
	@Override
	public CashFlowSearchCondition clone() {
		try {
			return (CashFlowSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/** code */
	protected String code;

	/** codeLike */
	protected String codeLike;

	/** companyCode */
	protected String companyCode;

	/** item */
	protected Item item;

	/** reasonLike */
	protected String reasonLike;

	/** remarkCode */
	protected String remarkCode;

	/** remarkCodeLike */
	protected String remarkCodeLike;

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return codeLike */
	public String getCodeLike() {
		return codeLike;
	}

	/** @param codeLike codeLike */
	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return item */
	public Item getItem() {
		return item;
	}

	/** @param item item */
	public void setItem(Item item) {
		this.item = item;
	}

	/** @return reasonLike */
	public String getReasonLike() {
		return reasonLike;
	}

	/** @param reasonLike reasonLike */
	public void setReasonLike(String reasonLike) {
		this.reasonLike = reasonLike;
	}

	/** @return remarkCode */
	public String getRemarkCode() {
		return remarkCode;
	}

	/** @param remarkCode remarkCode */
	public void setRemarkCode(String remarkCode) {
		this.remarkCode = remarkCode;
	}

	/** @return remarkCodeLike */
	public String getRemarkCodeLike() {
		return remarkCodeLike;
	}

	/** @param remarkCodeLike remarkCodeLike */
	public void setRemarkCodeLike(String remarkCodeLike) {
		this.remarkCodeLike = remarkCodeLike;
	}
}
