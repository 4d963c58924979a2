package jp.co.zaltefen.trans2.ar.model.balance;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 債権残高年齢表の行: the balance of a customer and currency (summary) or of one invoice slip (detail), split by age (days since the slip date).
 */
public class ARBalanceAgingDetail extends LedgerSheetDetail {

	/** 行タイプ */
	public enum RowType {
		/** 集計行 */
		SUMMARY,
		/** 明細行 */
		DETAIL
	}

	/** 行タイプ */
	protected RowType rowType;

	/** 取引先コード */
	protected String customerCode;

	/** 取引先名称 */
	protected String customerName;

	/** 取引先略称 */
	protected String customerNameS;

	/** 事業所名 */
	protected String officeName;

	/** 伝票番号 */
	protected String denNo;

	/** 伝票日付 */
	protected Date denDate;

	/** 請求番号 */
	protected String seiNo;

	/** 請求日(計上日) */
	protected Date seiDate;

	/** 通貨コード */
	protected String currencyCode;

	/** 小数桁 */
	protected int decimalPoint;

	/** 残高合計 */
	protected BigDecimal balanceSum;

	/** 0-15日 */
	protected BigDecimal balance0_15;

	/** 16-30日 */
	protected BigDecimal balance16_30;

	/** 31-60日 */
	protected BigDecimal balance31_60;

	/** 61-90日 */
	protected BigDecimal balance61_90;

	/** 91日以上 */
	protected BigDecimal balance91_;

	/** 残高合計(入力通貨) */
	protected BigDecimal balanceInSum;

	/** 0-15日(入力通貨) */
	protected BigDecimal balanceIn0_15;

	/** 16-30日(入力通貨) */
	protected BigDecimal balanceIn16_30;

	/** 31-60日(入力通貨) */
	protected BigDecimal balanceIn31_60;

	/** 61-90日(入力通貨) */
	protected BigDecimal balanceIn61_90;

	/** 91日以上(入力通貨) */
	protected BigDecimal balanceIn91_;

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
	 * @return customerCode
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return customerName
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName customerName
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * @return customerNameS
	 */
	public String getCustomerNameS() {
		return customerNameS;
	}

	/**
	 * @param customerNameS customerNameS
	 */
	public void setCustomerNameS(String customerNameS) {
		this.customerNameS = customerNameS;
	}

	/**
	 * @return officeName
	 */
	public String getOfficeName() {
		return officeName;
	}

	/**
	 * @param officeName officeName
	 */
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	/**
	 * @return denNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo denNo
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return denDate
	 */
	public Date getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate denDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return seiNo
	 */
	public String getSeiNo() {
		return seiNo;
	}

	/**
	 * @param seiNo seiNo
	 */
	public void setSeiNo(String seiNo) {
		this.seiNo = seiNo;
	}

	/**
	 * @return seiDate
	 */
	public Date getSeiDate() {
		return seiDate;
	}

	/**
	 * @param seiDate seiDate
	 */
	public void setSeiDate(Date seiDate) {
		this.seiDate = seiDate;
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
	 * @return balanceSum
	 */
	public BigDecimal getBalanceSum() {
		return balanceSum;
	}

	/**
	 * @param balanceSum balanceSum
	 */
	public void setBalanceSum(BigDecimal balanceSum) {
		this.balanceSum = balanceSum;
	}

	/**
	 * @return balance0_15
	 */
	public BigDecimal getBalance0_15() {
		return balance0_15;
	}

	/**
	 * @param balance0_15 balance0_15
	 */
	public void setBalance0_15(BigDecimal balance0_15) {
		this.balance0_15 = balance0_15;
	}

	/**
	 * @return balance16_30
	 */
	public BigDecimal getBalance16_30() {
		return balance16_30;
	}

	/**
	 * @param balance16_30 balance16_30
	 */
	public void setBalance16_30(BigDecimal balance16_30) {
		this.balance16_30 = balance16_30;
	}

	/**
	 * @return balance31_60
	 */
	public BigDecimal getBalance31_60() {
		return balance31_60;
	}

	/**
	 * @param balance31_60 balance31_60
	 */
	public void setBalance31_60(BigDecimal balance31_60) {
		this.balance31_60 = balance31_60;
	}

	/**
	 * @return balance61_90
	 */
	public BigDecimal getBalance61_90() {
		return balance61_90;
	}

	/**
	 * @param balance61_90 balance61_90
	 */
	public void setBalance61_90(BigDecimal balance61_90) {
		this.balance61_90 = balance61_90;
	}

	/**
	 * @return balance91_
	 */
	public BigDecimal getBalance91_() {
		return balance91_;
	}

	/**
	 * @param balance91_ balance91_
	 */
	public void setBalance91_(BigDecimal balance91_) {
		this.balance91_ = balance91_;
	}

	/**
	 * @return balanceInSum
	 */
	public BigDecimal getBalanceInSum() {
		return balanceInSum;
	}

	/**
	 * @param balanceInSum balanceInSum
	 */
	public void setBalanceInSum(BigDecimal balanceInSum) {
		this.balanceInSum = balanceInSum;
	}

	/**
	 * @return balanceIn0_15
	 */
	public BigDecimal getBalanceIn0_15() {
		return balanceIn0_15;
	}

	/**
	 * @param balanceIn0_15 balanceIn0_15
	 */
	public void setBalanceIn0_15(BigDecimal balanceIn0_15) {
		this.balanceIn0_15 = balanceIn0_15;
	}

	/**
	 * @return balanceIn16_30
	 */
	public BigDecimal getBalanceIn16_30() {
		return balanceIn16_30;
	}

	/**
	 * @param balanceIn16_30 balanceIn16_30
	 */
	public void setBalanceIn16_30(BigDecimal balanceIn16_30) {
		this.balanceIn16_30 = balanceIn16_30;
	}

	/**
	 * @return balanceIn31_60
	 */
	public BigDecimal getBalanceIn31_60() {
		return balanceIn31_60;
	}

	/**
	 * @param balanceIn31_60 balanceIn31_60
	 */
	public void setBalanceIn31_60(BigDecimal balanceIn31_60) {
		this.balanceIn31_60 = balanceIn31_60;
	}

	/**
	 * @return balanceIn61_90
	 */
	public BigDecimal getBalanceIn61_90() {
		return balanceIn61_90;
	}

	/**
	 * @param balanceIn61_90 balanceIn61_90
	 */
	public void setBalanceIn61_90(BigDecimal balanceIn61_90) {
		this.balanceIn61_90 = balanceIn61_90;
	}

	/**
	 * @return balanceIn91_
	 */
	public BigDecimal getBalanceIn91_() {
		return balanceIn91_;
	}

	/**
	 * @param balanceIn91_ balanceIn91_
	 */
	public void setBalanceIn91_(BigDecimal balanceIn91_) {
		this.balanceIn91_ = balanceIn91_;
	}
}
