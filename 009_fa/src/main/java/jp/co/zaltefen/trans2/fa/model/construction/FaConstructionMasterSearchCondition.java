/*
 * Holds search criteria for the construction master: company code, a code range, a code prefix and
 * two partial-name filters. The prefix and name setters store their values already wrapped in SQL
 * LIKE wildcards, so the getters return patterns rather than what was passed in. clone makes a
 * field-by-field copy through Object.clone.
 */
package jp.co.zaltefen.trans2.fa.model.construction;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 工事マスター 一覧検索条件
 */
public class FaConstructionMasterSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String kaiCode = null;

	/** 期間基準日 */
	protected Date termBasisDate;

	/** 工事コードFrom */
	protected String codeFrom = null;

	/** 工事コードTo */
	protected String codeTo = null;

	/** 工事コードFront */
	protected String codeFront = null;

	/** 工事名(略称)の部分一致 */
	protected String namesLike = null;

	/** 工事名(検索名称)の部分一致 */
	protected String namekLike = null;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FaConstructionMasterSearchCondition clone() {
		try {
			return (FaConstructionMasterSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			// CloneNotSupportedException is checked, so it is wrapped in the unchecked
			// TRuntimeException to keep clone free of a throws clause.
			throw new TRuntimeException(ex);
		}
	}

	public String getCodeFront() {
		return codeFront;
	}

	public void setCodeFront(String codeFront) {
		// Only a trailing % is added, so the pattern matches any code that starts with the value;
		// "A1" becomes "A1%".
		this.codeFront = codeFront + "%";
	}

	public String getNamekLike() {
		return namekLike;
	}

	public void setNamekLike(String namekLike) {
		// A % on both sides matches the value anywhere in the name; "AB" is stored as "%AB%".
		this.namekLike = "%" + namekLike + "%";
	}

	public String getNamesLike() {
		return namesLike;
	}

	public void setNamesLike(String namesLike) {
		// This setter wraps its value the same way, for partial matching on the short name.
		this.namesLike = "%" + namesLike + "%";
	}

	public String getCodeFrom() {
		return codeFrom;
	}

	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	public String getCodeTo() {
		return codeTo;
	}

	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	public String getKaiCode() {
		return kaiCode;
	}

	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	public Date getTermBasisDate() {
		return termBasisDate;
	}

	public void setTermBasisDate(Date termBasisDate) {
		this.termBasisDate = termBasisDate;
	}
}
