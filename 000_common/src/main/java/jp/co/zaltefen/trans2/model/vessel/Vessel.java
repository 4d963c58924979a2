package jp.co.zaltefen.trans2.model.vessel;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Vessel master row (CM_VESSEL_MST).
 */
public class Vessel extends TMasterBase {

	/** fuelCode */
	protected String fuelCode;

	/** stockCode */
	protected String stockCode;

	/** @return fuelCode */
	public String getFuelCode() {
		return fuelCode;
	}

	/** @param fuelCode fuelCode */
	public void setFuelCode(String fuelCode) {
		this.fuelCode = fuelCode;
	}

	/** @return stockCode */
	public String getStockCode() {
		return stockCode;
	}

	/** @param stockCode stockCode */
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

}
