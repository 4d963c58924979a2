/*
 * Adds budget-only fields to the inherited ship item: a group division, a natural up rate, an
 * auto-up flag held as an int, a version up rate and a display year. Equality and hashing rest
 * only on the inherited code, so items with the same non-empty code count as duplicates in sets
 * and maps whatever their rates or year.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;

/** 
 * ShipBudget用の独自項目を持つ船情報Item
 */
public class ShipItemForShipBudget extends ShipItem {

	/** 船情報項目区分 */
	protected String shipItemGroupDiv = null;

	/** 自然UP率 */
	protected BigDecimal upRate = null;

	/** 自動UP区分 */
	protected int autoUp = -1;

	/** 見積版UP率 */
	protected BigDecimal verUpRate = null;

	/** 表示年 */
	protected int targetYear=0;
	
	/**
	 * @return shipItemGroupDiv
	 */
	public String getShipItemGroupDiv() {
		return shipItemGroupDiv;
	}

	/**
	 * @param shipItemGroupDiv 設定する shipItemGroupDiv
	 */
	public void setShipItemGroupDiv(String shipItemGroupDiv) {
		this.shipItemGroupDiv = shipItemGroupDiv;
	}

	/**
	 * @return upRate
	 */
	public BigDecimal getUpRate() {
		return upRate;
	}

	/**
	 * @param upRate 設定する upRate
	 */
	public void setUpRate(BigDecimal upRate) {
		this.upRate = upRate;
	}

	/**
	 * @return autoUp
	 */
	public int getAutoUp() {
		return autoUp;
	}

	/**
	 * @param autoUp 設定する autoUp
	 */
	public void setAutoUp(int autoUp) {
		this.autoUp = autoUp;
	}
	
	/**
	 * @return autoUpが1の場合：true
	 */
	public boolean isAutoUp() {
		// Only the value 1 counts as auto-up; the default of -1, and 0 or any other value, all
		// give false.
		if(autoUp==1) {
			return true;
		}
		return false;
	}

	/**
	 * @return verUpRate
	 */
	public BigDecimal getVerUpRate() {
		return verUpRate;
	}

	/**
	 * @param verUpRate 設定する verUpRate
	 */
	public void setVerUpRate(BigDecimal verUpRate) {
		this.verUpRate = verUpRate;
	}
	
	/**
	 * @return targetYear
	 */
	public int getTargetYear() {
		return targetYear;
	}

	/**
	 * @param targetYear
	 */
	public void setTargetYear(int targetYear) {
		this.targetYear = targetYear;
	}

	/**
	 * ハッシュ値の取得
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null or empty code adds 0, so every item without a code hashes to 31 (31 * 1 + 0).
		result = prime * result + ((Util.isNullOrEmpty(this.code)) ? 0 : code.hashCode());
		return result;
	}

	/**
	 * Codeでの比較
	 */
	@Override
	public boolean equals(Object obj) {

		if (this == obj) return true;
		if (obj == null) return false;
		if (obj instanceof ShipItemForShipBudget == false) return false;

		ShipItemForShipBudget other = (ShipItemForShipBudget) obj;
		// Two distinct items with no code are never equal, even to each other, which keeps equals
		// consistent with hashCode.
		if (Util.isNullOrEmpty(this.code) || Util.isNullOrEmpty(other.code)) return false;
		return this.code.equals(other.code);
	}
}
