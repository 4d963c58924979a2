/*
 * Carries the filters and options for an asset kind search: company, code range, code prefix, name
 * patterns, a basis date, and switches for loading book rows and item details.
 */
package jp.co.zaltefen.trans2.fa.model.asset.kind;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 資産種別検索条件を保持するクラスです
 */
public class FaAssetKindSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String kaiCode = null;

	/** 帳簿設定の設定有無 */
	protected boolean includeBook = true;

	/** 期首基準日 */
	protected Date termBasisDate;
	
	/** コード前方一致 */
	protected String codeFront = null;

	/** 資産種別略名あいまい検索 */
	protected String namesLike = null;

	/** 資産種別正式名称あいまい検索 */
	protected String namekLike = null;

	/** コードFrom */
	protected String codeFrom = null;

	/** コードTo */
	protected String codeTo = null;

	/** 科目情報の設定有無 */
	protected boolean includeItemInfo = false;

	/**
	 * Object.clone makes a shallow copy, so the copy shares the same termBasisDate Date object
	 * with the original. The exception is only wrapped, since the class implements Cloneable.
	 */
	public FaAssetKindSearchCondition clone() {
		try {
			return (FaAssetKindSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}
	
	/**
	 * コード前方一致
	 * @return codeFront
	 */
	public String getCodeFront() {
		return codeFront;
	}

	/**
	 * コード前方一致
	 * @param codeFront
	 */
	public void setCodeFront(String codeFront) {
		// Stores a prefix pattern rather than the raw code: "A1" becomes "A1%". By string
		// concatenation, a null argument becomes "null%", and the getter returns the stored
		// pattern.
		this.codeFront = codeFront + "%";
	}

	/**
	 * @return namekLike
	 */
	public String getNamekLike() {
		return namekLike;
	}

	/**
	 * @param namekLike
	 */
	public void setNamekLike(String namekLike) {
		// Wraps the text for a contains match: "Car" is stored as "%Car%". The short-name setter
		// below works the same way.
		this.namekLike = "%" + namekLike + "%";
	}

	/**
	 * @return namesLike
	 */
	public String getNamesLike() {
		return namesLike;
	}

	/**
	 * @param namesLike
	 */
	public void setNamesLike(String namesLike) {
		this.namesLike = "%" + namesLike + "%";
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 期首基準日を返します。
	 * 
	 * @return 期首基準日
	 */
	public Date getTermBasisDate() {
		return termBasisDate;
	}

	/**
	 * 期首基準日を設定します。
	 * 
	 * @param termBasisDate 期首基準日
	 */
	public void setTermBasisDate(Date termBasisDate) {
		this.termBasisDate = termBasisDate;
	}

	/**
	 * @return codeFrom
	 */
	public String getCodeFrom() {
		return codeFrom;
	}

	/**
	 * @param codeFrom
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
	 * @param codeTo
	 */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/**
	 * @return includeBook
	 */
	public boolean isIncludeBook() {
		// Defaults to true, so book rows are loaded unless a caller turns it off. includeItemInfo
		// defaults to false.
		return includeBook;
	}

	/**
	 * @param includeBook
	 */
	public void setIncludeBook(boolean includeBook) {
		this.includeBook = includeBook;
	}

	/**
	 * @return includeItemInfo
	 */
	public boolean isIncludeItemInfo() {
		return includeItemInfo;
	}

	/**
	 * @param includeItemInfo
	 */
	public void setIncludeItemInfo(boolean includeItemInfo) {
		this.includeItemInfo = includeItemInfo;
	}

}
