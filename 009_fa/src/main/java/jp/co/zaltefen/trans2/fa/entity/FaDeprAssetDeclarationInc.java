package jp.co.zaltefen.trans2.fa.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 償却資産申告書（増加資産）
 *
 */
public class FaDeprAssetDeclarationInc extends TransferBase {

	/** 申告年度 */
	protected String declareNendo = null;

	/** 資産NO */
	protected String assetNo = null;

	/** 資産枝NO */
	protected String assetSubNo = null;

	/** 資産種類 */
	protected int deprKind = 0;

	/** 資産の名称 */
	protected String assetName = null;

	/** 数量 */
	protected BigDecimal quantity = null;

	/** 元号 */
	protected String nengo = null;

	/** 取得年 */
	protected int year = 0;

	/** 取得月 */
	protected int month = 0;

	/** 取得価額 */
	protected BigDecimal cost = null;

	/** 耐用年数 */
	protected BigDecimal estimatedLife = null;

	/** 減価残存率 */
	protected BigDecimal salvageRate = null;

	/** 評価額 */
	protected BigDecimal valueAmount = null;

	/** 課税標準額 */
	protected BigDecimal taxAmount = null;

	/** 増加事由 */
	protected int incReason = 0;

	/**
	 * @return assetName 資産名称
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * @param assetName 設定する assetName 資産名称
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return assetNo 資産NO.
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo 設定する assetNo 資産NO.
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * @return assetSubNo
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * @param assetSubNo 設定する assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return deprKind
	 */
	public int getDeprKind() {
		// Starts at 0 when never set, so an unset kind reads the same as an explicit 0.
		return deprKind;
	}

	/**
	 * @param deprKind 設定する deprKind
	 */
	public void setDeprKind(int deprKind) {
		this.deprKind = deprKind;
	}

	/**
	 * @return cost
	 */
	public BigDecimal getCost() {
		// cost, quantity, estimatedLife, valueAmount and taxAmount stay null until set; readers
		// must handle null rather than assume zero.
		return cost;
	}

	/**
	 * @param cost 設定する cost
	 */
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	/**
	 * @return estimatedLife
	 */
	public BigDecimal getEstimatedLife() {
		return estimatedLife;
	}

	/**
	 * @param estimatedLife 設定する estimatedLife
	 */
	public void setEstimatedLife(BigDecimal estimatedLife) {
		this.estimatedLife = estimatedLife;
	}

	/**
	 * @return month
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * @param month 設定する month
	 */
	public void setMonth(int month) {
		this.month = month;
	}

	/**
	 * @return nengo
	 */
	public String getNengo() {
		return nengo;
	}

	/**
	 * @param nengo 設定する nengo
	 */
	public void setNengo(String nengo) {
		this.nengo = nengo;
	}

	/**
	 * @return quantity
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity 設定する quantity
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return salvageRate
	 */
	public BigDecimal getSalvageRate() {
		// Held as a BigDecimal so decimal digits are kept exact. Like the other amounts it stays
		// null until set.
		return salvageRate;
	}

	/**
	 * @param salvageRate 設定する salvageRate
	 */
	public void setSalvageRate(BigDecimal salvageRate) {
		this.salvageRate = salvageRate;
	}

	/**
	 * @return taxAmount
	 */
	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	/**
	 * @param taxAmount 設定する taxAmount
	 */
	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	/**
	 * @return valueAmount
	 */
	public BigDecimal getValueAmount() {
		return valueAmount;
	}

	/**
	 * @param valueAmount 設定する valueAmount
	 */
	public void setValueAmount(BigDecimal valueAmount) {
		this.valueAmount = valueAmount;
	}

	/**
	 * @return year
	 */
	public int getYear() {
		// The year is a bare int kept apart from nengo, so both fields are needed to place the
		// acquisition. They start at 0 and null until set.
		return year;
	}

	/**
	 * @param year 設定する year
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * @return declareNendo
	 */
	public String getDeclareNendo() {
		// declareNendo is a String that starts as null, unlike year and month, which are ints
		// starting at 0.
		return declareNendo;
	}

	/**
	 * @param declareNendo 設定する declareNendo
	 */
	public void setDeclareNendo(String declareNendo) {
		this.declareNendo = declareNendo;
	}

	/**
	 * @return incReason
	 */
	public int getIncReason() {
		// Starts at 0 when never set, so an unset reason cannot be told apart from an explicit 0.
		return incReason;
	}

	/**
	 * @param incReason 設定する incReason
	 */
	public void setIncReason(int incReason) {
		this.incReason = incReason;
	}

}
