package jp.co.zaltefen.trans2.gl.model.cashflow;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * Inc/dec reason search condition.
 */
public class IncDecReasonSearchCondition extends TransferBase implements Cloneable {

	/** @return a field-by-field copy */
	@Override
	public IncDecReasonSearchCondition clone() {
		try {
			return (IncDecReasonSearchCondition) super.clone();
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

	/** kmkCode */
	protected String kmkCode;

	/** namesLike */
	protected String namesLike;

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

	/** @return kmkCode */
	public String getKmkCode() {
		return kmkCode;
	}

	/** @param kmkCode kmkCode */
	public void setKmkCode(String kmkCode) {
		this.kmkCode = kmkCode;
	}

	/** @return namesLike */
	public String getNamesLike() {
		return namesLike;
	}

	/** @param namesLike namesLike */
	public void setNamesLike(String namesLike) {
		this.namesLike = namesLike;
	}
}
