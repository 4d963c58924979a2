/*
 * Holds one up rate for a ship item code and a year, as plain getters and setters over
 * TransferBase. Unset fields keep their defaults: a null code, year -1 and a null rate.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * UP率詳細
 */
public class UpRate extends TransferBase {

	/** 項目コード */
	protected String shipItemCode = null;

	/** 年度 */
	protected int nendo = -1;

	/** UP率 */
	protected BigDecimal upRate = null;

	/**
	 * @return shipItemCode
	 */
	public String getShipItemCode() {
		return shipItemCode;
	}

	/**
	 * @param shipItemCode
	 */
	public void setShipItemCode(String shipItemCode) {
		this.shipItemCode = shipItemCode;
	}

	/**
	 * @return nendo
	 */
	public int getNendo() {
		return nendo;
	}

	/**
	 * @param nendo
	 */
	public void setNendo(int nendo) {
		this.nendo = nendo;
	}

	/**
	 * @return upRate
	 */
	public BigDecimal getUpRate() {
		return upRate;
	}

	/**
	 * @param upRate
	 */
	public void setUpRate(BigDecimal upRate) {
		this.upRate = upRate;
	}

}
