package jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * PC キャッシュフロー計算書比較表(直接、前期比較)
 */
public class PcDirectCompareCashFlowDetail extends LedgerSheetDetail {

	/** 行種別 */
	public static enum RowType {

		/** 科目 */
		Item;
	}

	/** 科目コード */
	protected String itemCode = null;

	/** 科目名称 */
	protected String itemName = null;

	/** 前期発生額 */
	protected BigDecimal occur = BigDecimal.ZERO;

	/** 前々期発生額 */
	protected BigDecimal preOccur = BigDecimal.ZERO;

	/** 発生額差異 */
	protected BigDecimal occurDif = BigDecimal.ZERO;

	/** 発生額差異率 */
	protected BigDecimal occurDifPer = BigDecimal.ZERO;

	/** 前期残高 */
	protected BigDecimal balance = BigDecimal.ZERO;

	/** 前々期残高 */
	protected BigDecimal preBalance = BigDecimal.ZERO;

	/** 残高差異 */
	protected BigDecimal balanceDif = BigDecimal.ZERO;

	/** 残高差異率 */
	protected BigDecimal balanceDifPer = BigDecimal.ZERO;

	/** 端数処理 */
	protected int decimalPoint = 0;

	/** 行種別 */
	protected RowType rowType = null;

	/**
	 * @return itemCode
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode itemCode
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName itemName
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return occur
	 */
	public BigDecimal getOccur() {
		// Amounts default to zero, so a detail that is never filled can still be added and
		// subtracted.
		return occur;
	}

	/**
	 * @param occur occur
	 */
	public void setOccur(BigDecimal occur) {
		// Null is accepted here, but getDetail subtracts and divides with no null check. The
		// getter always passes SUM(NVL(...)) results, which are never null.
		this.occur = occur;
	}

	/**
	 * @return preOccur
	 */
	public BigDecimal getPreOccur() {
		return preOccur;
	}

	/**
	 * @param preOccur preOccur
	 */
	public void setPreOccur(BigDecimal preOccur) {
		this.preOccur = preOccur;
	}

	/**
	 * @return occurDif
	 */
	public BigDecimal getOccurDif() {
		return occurDif;
	}

	/**
	 * @param occurDif occurDif
	 */
	public void setOccurDif(BigDecimal occurDif) {
		this.occurDif = occurDif;
	}

	/**
	 * @return occurDifPer
	 */
	public BigDecimal getOccurDifPer() {
		return occurDifPer;
	}

	/**
	 * @param occurDifPer occurDifPer
	 */
	public void setOccurDifPer(BigDecimal occurDifPer) {
		// Holds occur / preOccur × 100, not a difference. For example, 150 against 120 gives 125.
		// It stays at the default 0 when preOccur is zero.
		this.occurDifPer = occurDifPer;
	}

	/**
	 * @return balance
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	/**
	 * @param balance balance
	 */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/**
	 * @return preBalance
	 */
	public BigDecimal getPreBalance() {
		return preBalance;
	}

	/**
	 * @param preBalance preBalance
	 */
	public void setPreBalance(BigDecimal preBalance) {
		this.preBalance = preBalance;
	}

	/**
	 * @return balanceDif
	 */
	public BigDecimal getBalanceDif() {
		return balanceDif;
	}

	/**
	 * @param balanceDif balanceDif
	 */
	public void setBalanceDif(BigDecimal balanceDif) {
		this.balanceDif = balanceDif;
	}

	/**
	 * @return balanceDifPer
	 */
	public BigDecimal getBalanceDifPer() {
		return balanceDifPer;
	}

	/**
	 * @param balanceDifPer balanceDifPer
	 */
	public void setBalanceDifPer(BigDecimal balanceDifPer) {
		// Holds balance / preBalance × 100, for example 1200 against 1000 gives 120. It stays 0
		// when preBalance is zero.
		this.balanceDifPer = balanceDifPer;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		// Defaults to 0, and the getter shown never sets it.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType rowType
	 */
	public void setRowType(RowType rowType) {
		// Item is the only row type, and getDetail always sets it.
		this.rowType = rowType;
	}

}
