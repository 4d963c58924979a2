package jp.co.zaltefen.trans2.gl.model.cashflowCompare;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * キャッシュフロー計算書明細
 */
public class CashFlowCompareDetail extends LedgerSheetDetail {

	/** 行種別 */
	public static enum RowType {
		/** 項目行 */
		Item
	}

	/** 科目コード */
	protected String itemCode = null;
	/** 科目名 */
	protected String itemName = null;

	/** 当期発生 */
	protected BigDecimal occur = BigDecimal.ZERO;
	/** 前年発生 */
	protected BigDecimal preOccur = BigDecimal.ZERO;

	/** 発生増減額 */
	protected BigDecimal occurDif = BigDecimal.ZERO;

	/** 発生増減比(%) */
	protected BigDecimal occurDifPer = BigDecimal.ZERO;

	/** 当期残高 */
	protected BigDecimal balance = BigDecimal.ZERO;
	/** 前年残高 */
	protected BigDecimal preBalance = BigDecimal.ZERO;

	/** 残高増減額 */
	protected BigDecimal balanceDif = BigDecimal.ZERO;

	/** 残高増減比(%) */
	protected BigDecimal balanceDifPer = BigDecimal.ZERO;

	/** 小数点 */
	protected int decimalPoint = 0;

	/** 行種別 */
	protected RowType rowType = null;

	/**
	 * 残高を取得する
	 * @return 残高
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	/**
	 * 残高をセットする
	 * @param balance 残高
	 */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/**
	 * 残高増減額を取得する
	 * @return 残高増減額
	 */
	public BigDecimal getBalanceDif() {
		return balanceDif;
	}

	/**
	 * 残高増減額をセットする
	 * @param balanceDif 残高増減額
	 */
	public void setBalanceDif(BigDecimal balanceDif) {
		// Current minus prior-year balance, e.g. 150 - 120 = 30. The getter subtracts without a
		// null check, so both balances must be non-null.
		this.balanceDif = balanceDif;
	}

	/**
	 * 残高増減比(%)を取得する
	 * @return 残高増減比(%)
	 */
	public BigDecimal getBalanceDifPer() {
		return balanceDifPer;
	}

	/**
	 * 残高増減比(%)をセットする
	 * @param balanceDifPer 残高増減比(%)
	 */
	public void setBalanceDifPer(BigDecimal balanceDifPer) {
		// Whole-number percentage of current over prior-year balance: 150 against 120 gives 125.
		// Stays at its zero default when the prior balance is zero or null, so zero does not mean
		// no change.
		this.balanceDifPer = balanceDifPer;
	}

	/**
	 * 小数点を取得する
	 * @return 小数点
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * 小数点をセットする
	 * @param decimalPoint 小数点
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 科目コードを取得する
	 * @return 科目コード
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * 科目コードをセットする
	 * @param itemCode 科目コード
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * 科目名を取得する
	 * @return 科目名
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * 科目名をセットする
	 * @param itemName 科目名
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * 当期発生を取得する
	 * @return 当期発生
	 */
	public BigDecimal getOccur() {
		return occur;
	}

	/**
	 * 当期発生をセットする
	 * @param occur 当期発生
	 */
	public void setOccur(BigDecimal occur) {
		this.occur = occur;
	}

	/**
	 * 発生増減額を取得する
	 * @return 発生増減額
	 */
	public BigDecimal getOccurDif() {
		return occurDif;
	}

	/**
	 * 発生増減額をセットする
	 * @param occurDif 発生増減額
	 */
	public void setOccurDif(BigDecimal occurDif) {
		// Current minus prior-year occurrence; a negative value means the amount fell.
		this.occurDif = occurDif;
	}

	/**
	 * 発生増減比(%)を取得する
	 * @return 発生増減比(%)
	 */
	public BigDecimal getOccurDifPer() {
		return occurDifPer;
	}

	/**
	 * 発生増減比(%)をセットする
	 * @param occurDifPer 発生増減比(%)
	 */
	public void setOccurDifPer(BigDecimal occurDifPer) {
		// Same rule as the balance ratio: rounded to whole percent, left at zero when the
		// prior-year occurrence is zero or null.
		this.occurDifPer = occurDifPer;
	}

	/**
	 * 前年残高を取得する
	 * @return 前年残高
	 */
	public BigDecimal getPreBalance() {
		return preBalance;
	}

	/**
	 * 前年残高をセットする
	 * @param preBalance 前年残高
	 */
	public void setPreBalance(BigDecimal preBalance) {
		this.preBalance = preBalance;
	}

	/**
	 * 前年発生を取得する
	 * @return 前年発生
	 */
	public BigDecimal getPreOccur() {
		return preOccur;
	}

	/**
	 * 前年発生をセットする
	 * @param preOccur 前年発生
	 */
	public void setPreOccur(BigDecimal preOccur) {
		this.preOccur = preOccur;
	}

	/**
	 * 行種別を取得する
	 * @return 行種別
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * 行種別をセットする
	 * @param rowType 行種別
	 */
	public void setRowType(RowType rowType) {
		// The getter always sets Item, the only value RowType has.
		this.rowType = rowType;
	}

}
