package jp.co.zaltefen.trans2.pc.model.company;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Search condition of the group companies.
 */
public class PcCompanySearchCondition extends TransferBase implements Cloneable {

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

	/** sumCompany */
	protected boolean sumCompany;

	/** organizationCode */
	protected String organizationCode;

	/** level */
	protected int level = -1;

	/** superiorCompanyCode */
	protected String superiorCompanyCode;

	/** notInCodeList */
	protected List<String> notInCodeList = new ArrayList<String>();

	/** @see java.lang.Object#clone() */
	@Override
	public PcCompanySearchCondition clone() {
		try {
			PcCompanySearchCondition c = (PcCompanySearchCondition) super.clone();
			c.notInCodeList = new ArrayList<String>(notInCodeList);
			return c;
		} catch (CloneNotSupportedException e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @param code the one code to leave out (null or empty: none)
	 */
	public void setNotInCode(String code) {
		notInCodeList.clear();
		if (!Util.isNullOrEmpty(code)) {
			notInCodeList.add(code);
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

	/** @return sumCompany */
	public boolean isSumCompany() {
		return sumCompany;
	}

	/** @param sumCompany sumCompany */
	public void setSumCompany(boolean sumCompany) {
		this.sumCompany = sumCompany;
	}

	/** @return organizationCode */
	public String getOrganizationCode() {
		return organizationCode;
	}

	/** @param organizationCode organizationCode */
	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	/** @return level */
	public int getLevel() {
		return level;
	}

	/** @param level level */
	public void setLevel(int level) {
		this.level = level;
	}

	/** @return superiorCompanyCode */
	public String getSuperiorCompanyCode() {
		return superiorCompanyCode;
	}

	/** @param superiorCompanyCode superiorCompanyCode */
	public void setSuperiorCompanyCode(String superiorCompanyCode) {
		this.superiorCompanyCode = superiorCompanyCode;
	}

	/** @return notInCodeList */
	public List<String> getNotInCodeList() {
		return notInCodeList;
	}

	/** @param notInCodeList notInCodeList */
	public void setNotInCodeList(List<String> notInCodeList) {
		this.notInCodeList = notInCodeList;
	}

}
