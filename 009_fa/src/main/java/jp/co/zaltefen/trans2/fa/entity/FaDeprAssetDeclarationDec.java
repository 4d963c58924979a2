package jp.co.zaltefen.trans2.fa.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 償却資産申告書（減少資産）
 *
 */
public class FaDeprAssetDeclarationDec extends TransferBase {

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

	/** 減少事由 */
	protected int decReason = 0;

	/**
	 * @return assetName
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * @param assetName 設定する assetName
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return assetNo
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo 設定する assetNo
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
		// cost, quantity and estimatedLife stay null until set; readers must handle null rather
		// than assume zero.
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
	 * @return decReason
	 */
	public int getDecReason() {
		// Starts at 0 when never set, so an unset reason cannot be told apart from an explicit 0.
		return decReason;
	}

	/**
	 * @param decReason 設定する decReason
	 */
	public void setDecReason(int decReason) {
		this.decReason = decReason;
	}

}
