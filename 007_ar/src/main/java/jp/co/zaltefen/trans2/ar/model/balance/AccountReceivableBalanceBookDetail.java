package jp.co.zaltefen.trans2.ar.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 売掛残高表の行: a customer's balances (upper: key currency, lower: each currency) or a total.
 */
public class AccountReceivableBalanceBookDetail extends LedgerSheetDetail {

	/** 行タイプ */
	public enum RowType {
		/** 明細上段 */
		detailUpper,
		/** 明細下段 */
		detailLower,
		/** 第1グループ集計 */
		group1Sum,
		/** 部門集計 */
		departmentSum,
		/** 全集計 */
		allSum
	}

	/** 行タイプ */
	protected RowType rowType;

	/** グループ1コード */
	protected String group1Code;

	/** グループ1名 */
	protected String group1Name;

	/** グループ2コード */
	protected String group2Code;

	/** グループ2名 */
	protected String group2Name;

	/** 通貨コード */
	protected String currencyCode;

	/** 小数桁 */
	protected int decimalPoint;

	/** 前月残高 */
	protected BigDecimal previousBalance;

	/** 発生 */
	protected BigDecimal occur;

	/** 入金 */
	protected BigDecimal cashIn;

	/** 残高 */
	protected BigDecimal balance;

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
		this.rowType = rowType;
	}

	/**
	 * @return group1Code
	 */
	public String getGroup1Code() {
		return group1Code;
	}

	/**
	 * @param group1Code group1Code
	 */
	public void setGroup1Code(String group1Code) {
		this.group1Code = group1Code;
	}

	/**
	 * @return group1Name
	 */
	public String getGroup1Name() {
		return group1Name;
	}

	/**
	 * @param group1Name group1Name
	 */
	public void setGroup1Name(String group1Name) {
		this.group1Name = group1Name;
	}

	/**
	 * @return group2Code
	 */
	public String getGroup2Code() {
		return group2Code;
	}

	/**
	 * @param group2Code group2Code
	 */
	public void setGroup2Code(String group2Code) {
		this.group2Code = group2Code;
	}

	/**
	 * @return group2Name
	 */
	public String getGroup2Name() {
		return group2Name;
	}

	/**
	 * @param group2Name group2Name
	 */
	public void setGroup2Name(String group2Name) {
		this.group2Name = group2Name;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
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
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return previousBalance
	 */
	public BigDecimal getPreviousBalance() {
		return previousBalance;
	}

	/**
	 * @param previousBalance previousBalance
	 */
	public void setPreviousBalance(BigDecimal previousBalance) {
		this.previousBalance = previousBalance;
	}

	/**
	 * @return occur
	 */
	public BigDecimal getOccur() {
		return occur;
	}

	/**
	 * @param occur occur
	 */
	public void setOccur(BigDecimal occur) {
		this.occur = occur;
	}

	/**
	 * @return cashIn
	 */
	public BigDecimal getCashIn() {
		return cashIn;
	}

	/**
	 * @param cashIn cashIn
	 */
	public void setCashIn(BigDecimal cashIn) {
		this.cashIn = cashIn;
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
}
