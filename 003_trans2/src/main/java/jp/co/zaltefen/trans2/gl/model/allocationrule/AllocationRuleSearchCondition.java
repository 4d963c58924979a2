package jp.co.zaltefen.trans2.gl.model.allocationrule;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * Allocation rule search condition.
 */
public class AllocationRuleSearchCondition extends TransferBase implements Cloneable {

	/** @return a field-by-field copy */
	@Override
	public AllocationRuleSearchCondition clone() {
		try {
			return (AllocationRuleSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/** code */
	protected String code;

	/** codeFrom */
	protected String codeFrom;

	/** codeLike */
	protected String codeLike;

	/** codeTo */
	protected String codeTo;

	/** companyCode */
	protected String companyCode;

	/** nameLike */
	protected String nameLike;

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return codeFrom */
	public String getCodeFrom() {
		return codeFrom;
	}

	/** @param codeFrom codeFrom */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/** @return codeLike */
	public String getCodeLike() {
		return codeLike;
	}

	/** @param codeLike codeLike */
	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	/** @return codeTo */
	public String getCodeTo() {
		return codeTo;
	}

	/** @param codeTo codeTo */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return nameLike */
	public String getNameLike() {
		return nameLike;
	}

	/** @param nameLike nameLike */
	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}
}
