package jp.co.zaltefen.trans2.pc.model.segment;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of the segment 3 master.
 */
public class Segment3SearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** codeLike */
	protected String codeLike;

	/** namesLike */
	protected String namesLike;

	/** namekLike */
	protected String namekLike;

	/** codeFrom */
	protected String codeFrom;

	/** codeTo */
	protected String codeTo;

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

	/** @return namekLike */
	public String getNamekLike() {
		return namekLike;
	}

	/** @param namekLike namekLike */
	public void setNamekLike(String namekLike) {
		this.namekLike = namekLike;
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

	/** @return validTerm */
	public Date getValidTerm() {
		return validTerm;
	}

	/** @param validTerm validTerm */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

}
