package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 管理・科目別残高明細クラス
 */
public class ManagementItemBalanceDetail extends LedgerSheetDetail {

	/**
	 * 行タイプ
	 */
	public enum RowType {

		/** 明細 */
		Detail,

		/** 通貨別明細行 */
		DetailCurrency,

		/** 基軸通貨明細行 */
		DetailKeyCurrency,

		/** 管理1,2合計行 */
		Item12Sum,

		/** 管理1合計行 */
		Item1Sum,

		/** 科目合計行 */
		ItemSum
	}

	/** 管理1コード */
	protected String management1Code = null;

	/** 管理1名称 */
	protected String management1Name = null;

	/** 管理2コード */
	protected String management2Code = null;

	/** 管理2名称 */
	protected String management2Name = null;

	/** 管理3コード */
	protected String management3Code = null;

	/** 管理3名称 */
	protected String management3Name = null;

	/** 前残 */
	protected BigDecimal previousBalance;

	/** 借方 */
	protected BigDecimal debit;

	/** 貸方 */
	protected BigDecimal credit;

	/** 発生 */
	protected BigDecimal occur;

	/** 残高 */
	protected BigDecimal balance;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 小数点桁数 */
	protected int decimalPoint = 0;

	/** 行タイプ */
	protected RowType rowType = null;

	/**
	 * @return 残高
	 */
	public BigDecimal getBalance() {
		// Null until set. None of the amount fields default to zero, so readers must handle null.
		return balance;
	}

	/**
	 * @param balance 設定する 残高
	 */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/**
	 * @return 貸方
	 */
	public BigDecimal getCredit() {
		return credit;
	}

	/**
	 * @param credit 設定する 貸方
	 */
	public void setCredit(BigDecimal credit) {
		this.credit = credit;
	}

	/**
	 * @return 通貨コード
	 */
	public String getCurrencyCode() {
		// Null until set. The decimalPoint value is kept separately, not derived from this code.
		return currencyCode;
	}

	/**
	 * @param currencyCode 設定する 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return 借方
	 */
	public BigDecimal getDebit() {
		return debit;
	}

	/**
	 * @param debit 設定する 借方
	 */
	public void setDebit(BigDecimal debit) {
		this.debit = debit;
	}

	/**
	 * @return 小数点桁数
	 */
	public int getDecimalPoint() {
		// Defaults to 0 when never set, which means no decimal places.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 設定する 小数点桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return 管理1コード
	 */
	public String getManagement1Code() {
		return management1Code;
	}

	/**
	 * @param management1Code 設定する 管理1コード
	 */
	public void setManagement1Code(String management1Code) {
		this.management1Code = management1Code;
	}

	/**
	 * @return 管理1名称
	 */
	public String getManagement1Name() {
		return management1Name;
	}

	/**
	 * @param management1Name 設定する 管理1名称
	 */
	public void setManagement1Name(String management1Name) {
		this.management1Name = management1Name;
	}

	/**
	 * @return 管理2コード
	 */
	public String getManagement2Code() {
		return management2Code;
	}

	/**
	 * @param management2Code 設定する 管理2コード
	 */
	public void setManagement2Code(String management2Code) {
		this.management2Code = management2Code;
	}

	/**
	 * @return 管理2名称
	 */
	public String getManagement2Name() {
		return management2Name;
	}

	/**
	 * @param management2Name 設定する 管理2名称
	 */
	public void setManagement2Name(String management2Name) {
		this.management2Name = management2Name;
	}

	/**
	 * @return 管理3コード
	 */
	public String getManagement3Code() {
		return management3Code;
	}

	/**
	 * @param management3Code 設定する 管理3コード
	 */
	public void setManagement3Code(String management3Code) {
		this.management3Code = management3Code;
	}

	/**
	 * @return 管理3名称
	 */
	public String getManagement3Name() {
		return management3Name;
	}

	/**
	 * @param management3Name 設定する 管理3名称
	 */
	public void setManagement3Name(String management3Name) {
		this.management3Name = management3Name;
	}

	/**
	 * @return 発生
	 */
	public BigDecimal getOccur() {
		return occur;
	}

	/**
	 * @param occur 設定する 発生
	 */
	public void setOccur(BigDecimal occur) {
		this.occur = occur;
	}

	/**
	 * @return 前残
	 */
	public BigDecimal getPreviousBalance() {
		return previousBalance;
	}

	/**
	 * @param previousBalance 設定する 前残
	 */
	public void setPreviousBalance(BigDecimal previousBalance) {
		this.previousBalance = previousBalance;
	}

	/**
	 * @return 行タイプ
	 */
	public RowType getRowType() {
		// Null until set. There is no default row type, so a detail row is not implied.
		return rowType;
	}

	/**
	 * @param rowType 設定する 行タイプ
	 */
	public void setRowType(RowType rowType) {
		// The row type separates plain detail, currency and key-currency rows from the three sum
		// levels.
		this.rowType = rowType;
	}
}
