package jp.co.zaltefen.trans2.sc.model.shipitem;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 船費グループ 検索条件.
 */
public class ShipItemGroupSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** codeLike */
	protected String codeLike;

	/** namesLike */
	protected String namesLike;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return codeLike
	 */
	public String getCodeLike() {
		return codeLike;
	}

	/**
	 * @param codeLike codeLike
	 */
	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	/**
	 * @return namesLike
	 */
	public String getNamesLike() {
		return namesLike;
	}

	/**
	 * @param namesLike namesLike
	 */
	public void setNamesLike(String namesLike) {
		this.namesLike = namesLike;
	}


	/** codeFrom */
	protected String codeFrom;

	/** codeTo */
	protected String codeTo;

	/**
	 * @return codeFrom
	 */
	public String getCodeFrom() {
		return codeFrom;
	}

	/**
	 * @param codeFrom codeFrom
	 */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/**
	 * @return codeTo
	 */
	public String getCodeTo() {
		return codeTo;
	}

	/**
	 * @param codeTo codeTo
	 */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

}
