package jp.co.zaltefen.trans2.bm.model.internalprice;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 社内単価の検索条件
 */
public class InternalPriceSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode = null;

	/** 船コード */
	protected String vesselCode;

	/** 船コード(From) */
	protected String vesselCodeFrom;

	/** 船コード(To) */
	protected String vesselCodeTo;

	/** 油種コード */
	protected String oilCode;

	/** 油種コード(From) */
	protected String oilCodeFrom;

	/** 油種コード(To) */
	protected String oilCodeTo;

	/** 開始日 */
	protected String strYMD;

	/** JPY */
	protected boolean jpy = false;

	/** USD */
	protected boolean usd = false;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public InternalPriceSearchCondition clone() {
		try {
			// A shallow copy. Every field is a String or a boolean, so the copy shares no mutable
			// state with the original.
			return (InternalPriceSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			// Not reached while this class implements Cloneable. The checked exception is rethrown
			// unchecked.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// InternalPriceManagerImpl.get takes the company from the model context and does not read
		// this field.
		return companyCode;
	}

	/**
	 * @param companyCode Set companyCode.
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		// Not read by InternalPriceManagerImpl.get, which uses only the From/To pair.
		return vesselCode;
	}

	/**
	 * @param vesselCode Set vesselCode.
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return vesselCodeFrom
	 */
	public String getVesselCodeFrom() {
		// Inclusive lower bound. Codes compare as strings, so "10" sorts before "9".
		return vesselCodeFrom;
	}

	/**
	 * @param vesselCodeFrom Set vesselCodeFrom.
	 */
	public void setVesselCodeFrom(String vesselCodeFrom) {
		this.vesselCodeFrom = vesselCodeFrom;
	}

	/**
	 * @return vesselCodeTo
	 */
	public String getVesselCodeTo() {
		return vesselCodeTo;
	}

	/**
	 * @param vesselCodeTo Set vesselCodeTo.
	 */
	public void setVesselCodeTo(String vesselCodeTo) {
		this.vesselCodeTo = vesselCodeTo;
	}

	/**
	 * @return oilCode
	 */
	public String getOilCode() {
		return oilCode;
	}

	/**
	 * @param oilCode Set oilCode.
	 */
	public void setOilCode(String oilCode) {
		this.oilCode = oilCode;
	}

	/**
	 * @return oilCodeFrom
	 */
	public String getOilCodeFrom() {
		return oilCodeFrom;
	}

	/**
	 * @param oilCodeFrom Set oilCodeFrom.
	 */
	public void setOilCodeFrom(String oilCodeFrom) {
		this.oilCodeFrom = oilCodeFrom;
	}

	/**
	 * @return oilCodeTo
	 */
	public String getOilCodeTo() {
		return oilCodeTo;
	}

	/**
	 * @param oilCodeTo Set oilCodeTo.
	 */
	public void setOilCodeTo(String oilCodeTo) {
		this.oilCodeTo = oilCodeTo;
	}

	/**
	 * @return strYMD
	 */
	public String getStrYMD() {
		return strYMD;
	}

	/**
	 * @param strYMD Set strYMD.
	 */
	public void setStrYMD(String strYMD) {
		// Kept as a string and matched by equality against STR_DATE. Null or empty skips the
		// filter.
		this.strYMD = strYMD;
	}

	/**
	 * @return jpy
	 */
	public boolean isJpy() {
		return jpy;
	}

	/**
	 * @param jpy Set jpy.
	 */
	public void setJpy(boolean jpy) {
		// Setting exactly one of jpy and usd filters by that currency. Both true, or both false,
		// returns every currency.
		this.jpy = jpy;
	}

	/**
	 * @return usd
	 */
	public boolean isUsd() {
		return usd;
	}

	/**
	 * @param usd Set usd.
	 */
	public void setUsd(boolean usd) {
		this.usd = usd;
	}

}
