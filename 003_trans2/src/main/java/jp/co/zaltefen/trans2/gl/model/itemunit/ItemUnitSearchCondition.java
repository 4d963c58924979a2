package jp.co.zaltefen.trans2.gl.model.itemunit;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * Item unit search condition.
 */
public class ItemUnitSearchCondition extends TransferBase implements Cloneable {

	/** @return a field-by-field copy */
	@Override
	public ItemUnitSearchCondition clone() {
		try {
			return (ItemUnitSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/** accountConfig */
	protected AccountConfig accountConfig;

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

	/** namekLike */
	protected String namekLike;

	/** namesLike */
	protected String namesLike;

	/** @return accountConfig */
	public AccountConfig getAccountConfig() {
		return accountConfig;
	}

	/** @param accountConfig accountConfig */
	public void setAccountConfig(AccountConfig accountConfig) {
		this.accountConfig = accountConfig;
	}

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

	/** @return namekLike */
	public String getNamekLike() {
		return namekLike;
	}

	/** @param namekLike namekLike */
	public void setNamekLike(String namekLike) {
		this.namekLike = namekLike;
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
