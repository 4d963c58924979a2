package jp.co.zaltefen.trans2.vs.logic;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * VS検索条件Entity
 */
public class VsSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode;

	/** VS ID */
	protected String vsID;

	/** VS ID(FROM) */
	protected String vsIDFrom;

	/** VS ID(TO) */
	protected String vsIDTo;

	/** VS ID(Like) */
	protected String vsIDLike = null;

	/** VS名(Like) */
	protected String nameLike = null;

	/** 基準日 */
	protected Date dateTo;

	/** 償却元帳のみ取得 */
	protected boolean isAmortizedOnly = false;

	/** 時価評価取引のみ取得 */
	protected boolean isMarkingToMarketOnly = false;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public VsSearchCondition clone() {
		try {
			// The copy is shallow. Strings are immutable, but dateTo points at the same Date
			// object as the original, so changing that Date through one copy affects both.
			return (VsSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			// Object.clone throws this only for a class that is not Cloneable. It is wrapped in an
			// unchecked exception so clone() declares no checked exception.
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
	 * @return vsIDFrom
	 */
	public String getVsIDFrom() {
		return vsIDFrom;
	}

	/**
	 * @param vsIDFrom vsIDFrom
	 */
	public void setVsIDFrom(String vsIDFrom) {
		this.vsIDFrom = vsIDFrom;
	}

	/**
	 * @return vsIDTo
	 */
	public String getVsIDTo() {
		return vsIDTo;
	}

	/**
	 * @param vsIDTo vsIDTo
	 */
	public void setVsIDTo(String vsIDTo) {
		this.vsIDTo = vsIDTo;
	}

	/**
	 * @return date
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo date
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return 時価評価取引のみか
	 */
	public boolean isMarkingToMarketOnly() {
		return isMarkingToMarketOnly;
	}

	/**
	 * @param isMarkingToMarket 時価評価取引のみか
	 */
	public void setMarkingToMarketOnly(boolean isMarkingToMarket) {
		// The parameter name drops "Only", but the value is stored in isMarkingToMarketOnly.
		this.isMarkingToMarketOnly = isMarkingToMarket;
	}

	/**
	 * @return vsID
	 */
	public String getVsID() {
		return vsID;
	}

	/**
	 * @param vsID vsID
	 */
	public void setVsID(String vsID) {
		this.vsID = vsID;
	}

	/**
	 * @return vsIDLike
	 */
	public String getVsIDLike() {
		return vsIDLike;
	}

	/**
	 * @param codeLike vsIDLike
	 */
	public void setVsIDLike(String codeLike) {
		// The value is stored as vsIDLike despite the parameter name.
		this.vsIDLike = codeLike;
	}

	/**
	 * @return nameLike
	 */
	public String getNameLike() {
		return nameLike;
	}

	/**
	 * @param nameLike nameLike
	 */
	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	/**
	 * @return 償却元帳のみ取得
	 */
	public boolean isAmortizedOnly() {
		return isAmortizedOnly;
	}

	/**
	 * @param isAmortizedOnly 償却元帳のみ取得
	 */
	public void setAmortizedOnly(boolean isAmortizedOnly) {
		this.isAmortizedOnly = isAmortizedOnly;
	}

}
