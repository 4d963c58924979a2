package jp.co.zaltefen.trans2.pc.model.cashFlow.incDec;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * Search condition of the increase/decrease reasons.
 */
public class PcIncDecReasonSearchCondition extends TransferBase implements Cloneable {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** codeLike */
	protected String codeLike;

	/** namesLike */
	protected String namesLike;

	/** codeFrom */
	protected String codeFrom;

	/** codeTo */
	protected String codeTo;

	/** kmkCode */
	protected String kmkCode;

	/** @see java.lang.Object#clone() */
	@Override
	public PcIncDecReasonSearchCondition clone() {
		try {
			return (PcIncDecReasonSearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new TRuntimeException(e);
		}
	}


	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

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

	/** @return namesLike */
	public String getNamesLike() {
		return namesLike;
	}

	/** @param namesLike namesLike */
	public void setNamesLike(String namesLike) {
		this.namesLike = namesLike;
	}

	/** @return codeFrom */
	public String getCodeFrom() {
		return codeFrom;
	}

	/** @param codeFrom codeFrom */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/** @return codeTo */
	public String getCodeTo() {
		return codeTo;
	}

	/** @param codeTo codeTo */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/** @return kmkCode */
	public String getKmkCode() {
		return kmkCode;
	}

	/** @param kmkCode kmkCode */
	public void setKmkCode(String kmkCode) {
		this.kmkCode = kmkCode;
	}

}
