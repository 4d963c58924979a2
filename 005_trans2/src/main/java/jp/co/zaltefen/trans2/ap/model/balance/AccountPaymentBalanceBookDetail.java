package jp.co.zaltefen.trans2.ap.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * アカウント支払残高マスター表明細DTO
 */
public class AccountPaymentBalanceBookDetail extends LedgerSheetDetail {

	/** 行種別 */
	public enum RowType {

		/** 内訳上　升線  ＋ 見出し行 */
		detailUpper,

		/** 内訳下　線(明細) */
		detailLower,

		/** 科目(仕入先)集計 */
		group1Sum,

		/** 部門集計 */
		departmentSum,

		/** 総合計 */
		allSum
	}

	/** グループコード1 */
	protected String group1Code;

	/** グループ名1 */
	protected String group1Name;

	/** グループコード2 */
	protected String group2Code;

	/** グループ名2 */
	protected String group2Name;

	/** 通貨コード */
	protected String currencyCode;

	/** 小数点 */
	protected int decimalPoint;

	/** 前月末残高 */
	protected BigDecimal previousBalance;

	/** 発生 */
	protected BigDecimal occur;

	/** 支払 */
	protected BigDecimal cashOut;

	/** 残高 */
	protected BigDecimal balance;

	/** 行種別 */
	protected RowType rowType;

	/**
	 * @return balance
	 */
	public BigDecimal getBalance() {
		// The balance is stored as given. It is not computed here from previousBalance, occur and
		// cashOut, and nothing checks it against them.
		return balance;
	}

	/**
	 * @param balance 設定する balance
	 */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/**
	 * @return cashOut
	 */
	public BigDecimal getCashOut() {
		return cashOut;
	}

	/**
	 * @param cashOut 設定する cashOut
	 */
	public void setCashOut(BigDecimal cashOut) {
		this.cashOut = cashOut;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode 設定する currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		// An int field cannot be null, so the precision is 0 until it is set.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 設定する decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return group1Code
	 */
	public String getGroup1Code() {
		return group1Code;
	}

	/**
	 * @param group1Code 設定する group1Code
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
	 * @param group1Name 設定する group1Name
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
	 * @param group2Code 設定する group2Code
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
	 * @param group2Name 設定する group2Name
	 */
	public void setGroup2Name(String group2Name) {
		this.group2Name = group2Name;
	}

	/**
	 * @return occur
	 */
	public BigDecimal getOccur() {
		return occur;
	}

	/**
	 * @param occur 設定する occur
	 */
	public void setOccur(BigDecimal occur) {
		this.occur = occur;
	}

	/**
	 * @return previousBalance
	 */
	public BigDecimal getPreviousBalance() {
		// The four amounts start as null, not zero. Summing code must handle a row where any of
		// them was never set.
		return previousBalance;
	}

	/**
	 * @param previousBalance 設定する previousBalance
	 */
	public void setPreviousBalance(BigDecimal previousBalance) {
		this.previousBalance = previousBalance;
	}

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		// Until set, rowType is null, so a row may match none of the five types. Switches over it
		// need a null check.
		return rowType;
	}

	/**
	 * @param rowType 設定する rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

}
