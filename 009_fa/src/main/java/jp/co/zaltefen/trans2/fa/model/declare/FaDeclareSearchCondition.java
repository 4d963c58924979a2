package jp.co.zaltefen.trans2.fa.model.declare;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 申告先マスタ検索条件
 */
public class FaDeclareSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode;

	/** コード */
	protected String code;

	/** コード(前方一致) */
	protected String codeLike;

	/** コードFROM */
	protected String codeFrom;

	/** コードTO */
	protected String codeTo;

	/** 自治体名(前方一致) */
	protected String cityNameLike;

	/** 所有者(前方一致) */
	protected String namekLike;

	/** 有効期間の基準日 */
	protected Date validTerm;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FaDeclareSearchCondition clone() {
		try {
			return (FaDeclareSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return コード(前方一致)
	 */
	public String getCodeLike() {
		return codeLike;
	}

	/**
	 * @param codeLike コード(前方一致)
	 */
	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	/**
	 * @return コードFROM
	 */
	public String getCodeFrom() {
		return codeFrom;
	}

	/**
	 * @param codeFrom コードFROM
	 */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/**
	 * @return コードTO
	 */
	public String getCodeTo() {
		return codeTo;
	}

	/**
	 * @param codeTo コードTO
	 */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/**
	 * @return 自治体名(前方一致)
	 */
	public String getCityNameLike() {
		return cityNameLike;
	}

	/**
	 * @param cityNameLike 自治体名(前方一致)
	 */
	public void setCityNameLike(String cityNameLike) {
		this.cityNameLike = cityNameLike;
	}

	/**
	 * @return 所有者(前方一致)
	 */
	public String getNamekLike() {
		return namekLike;
	}

	/**
	 * @param namekLike 所有者(前方一致)
	 */
	public void setNamekLike(String namekLike) {
		this.namekLike = namekLike;
	}

	/**
	 * @return 有効期間の基準日
	 */
	public Date getValidTerm() {
		return validTerm;
	}

	/**
	 * @param validTerm 有効期間の基準日
	 */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}
}
