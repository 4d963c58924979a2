/*
 * Holds the search criteria handed to FaDetMstDao.getData. The setters for prefix and partial
 * matches add SQL LIKE wildcards as the value is stored, so their getters return finished patterns
 * rather than raw input. The code range, company and construction codes are stored exactly as
 * given.
 */
package jp.co.zaltefen.trans2.fa.model.construction.detail;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 内訳マスタ検索条件
 */
public class FaDetailMasterSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String kaiCode = null;

	/** 基準日 */
	protected Date termBasisDate;

	/** 工事コード */
	protected String consCode = null;

	/** コードFROM */
	protected String codeFrom = null;

	/** コードTO */
	protected String codeTo = null;

	/** コード前方一致 */
	protected String codeFront = null;

	/** 名称部分一致 */
	protected String namesLike = null;

	/** カナ部分一致 */
	protected String namekLike = null;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FaDetailMasterSearchCondition clone() {
		// The unchecked TRuntimeException wraps CloneNotSupportedException, so clone() declares no
		// checked exception.
		try {
			return (FaDetailMasterSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	public String getCodeFront() {
		return codeFront;
	}

	public void setCodeFront(String codeFront) {
		// For example, setCodeFront("A1") stores "A1%" for a prefix match, and a null argument
		// stores the text "null%".
		this.codeFront = codeFront + "%";
	}

	public String getNamekLike() {
		return namekLike;
	}

	public void setNamekLike(String namekLike) {
		// For example, "ab" becomes "%ab%", so passing the getter's result back in would wrap it a
		// second time.
		this.namekLike = "%" + namekLike + "%";
	}

	public String getNamesLike() {
		return namesLike;
	}

	public void setNamesLike(String namesLike) {
		this.namesLike = "%" + namesLike + "%";
	}

	public String getCodeFrom() {
		return codeFrom;
	}

	public void setCodeFrom(String codeFrom) {
		// codeFrom and codeTo are stored unchanged, and when the two are equal they select one
		// code, as the single-record lookup does.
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

	public String getConsCode() {
		return consCode;
	}

	public void setConsCode(String consCode) {
		this.consCode = consCode;
	}
}
