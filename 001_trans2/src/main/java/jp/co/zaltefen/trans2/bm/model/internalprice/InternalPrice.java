package jp.co.zaltefen.trans2.bm.model.internalprice;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 社内単価のBean
 */
public class InternalPrice extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 船コード */
	protected String vesselCode;

	/** 船名称 */
	protected String vesselName;

	/** 船名略称 */
	protected String vesselNames;

	/** 油種コード */
	protected String oilCode;

	/** 油種名称 */
	protected String oilName;

	/** 油種略称 */
	protected String oilNames;

	/** 通貨コード */
	protected String curCode;

	/** 開始日 */
	protected Date strYMD;

	/** 単価 */
	protected BigDecimal internalPrice;

	/** 小数点以下桁数 */
	protected int decKeta;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// List results never fill this field. Entry, modify and delete take the company from the
		// model context, not from here.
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
		return vesselCode;
	}

	/**
	 * @param vesselCode Set vesselCode.
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return vesselName
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * @param vesselName Set vesselName.
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return vesselNames
	 */
	public String getVesselNames() {
		return vesselNames;
	}

	/**
	 * @param vesselNames Set vesselNames.
	 */
	public void setVesselNames(String vesselNames) {
		this.vesselNames = vesselNames;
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
	 * @return oilName
	 */
	public String getOilName() {
		return oilName;
	}

	/**
	 * @param oilName Set oilName.
	 */
	public void setOilName(String oilName) {
		this.oilName = oilName;
	}

	/**
	 * @return oilNames
	 */
	public String getOilNames() {
		return oilNames;
	}

	/**
	 * @param oilNames Set oilNames.
	 */
	public void setOilNames(String oilNames) {
		this.oilNames = oilNames;
	}

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param curCode Set curCode.
	 */
	public void setCurCode(String curCode) {
		// Part of the row key, and joined to the currency master under the same company.
		this.curCode = curCode;
	}

	/**
	 * @return strYMD
	 */
	public Date getStrYMD() {
		return strYMD;
	}

	/**
	 * @param strYMD Set strYMD.
	 */
	public void setStrYMD(Date strYMD) {
		// Part of the five-column key used by modify and delete. If this value is changed after
		// loading, the bean no longer points at its original row.
		this.strYMD = strYMD;
	}

	/**
	 * @return internalPrice
	 */
	public BigDecimal getInternalPrice() {
		return internalPrice;
	}

	/**
	 * @param internalPrice Set internalPrice.
	 */
	public void setInternalPrice(BigDecimal internalPrice) {
		// The only business column that modify writes.
		this.internalPrice = internalPrice;
	}

	/**
	 * @return decKeta
	 */
	public int getDecKeta() {
		return decKeta;
	}

	/**
	 * @param decKeta Set decKeta.
	 */
	public void setDecKeta(int decKeta) {
		// Read-only. It is filled from the currency master on load, and entry and modify never
		// store it.
		this.decKeta = decKeta;
	}

}
