package jp.co.zaltefen.trans2.ar.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 経理管理台帳 - 未収入明細表(月別予定表)の明細データを保持するクラス
 * 
 */
public class AccountReceivableMonthlyScheduleDetail extends LedgerSheetDetail {

	/**
	 * 行区分を定義する列挙子
	 */
	public enum RowType {

		/** 明細(上段) */
		detailUpper,

		/** 明細(下段) */
		detailLower,

		/** 合計(部門計) */
		departmentSum,

		/** 合計(累計) */
		allSum
	}

	/** 得意先コード */
	protected String customerCode = null;

	/** 得意先名称 */
	protected String customerName = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 小数点以下桁数 */
	protected int decimalPoint = 0;

	/** 行区分 */
	protected RowType rowType = null;

	/** 伝票年月以前の金額 */
	protected BigDecimal comingAmount = null;

	/** 月別金額(伝票年月の翌月から6ヶ月分) */
	protected BigDecimal[] amount = null;

	/** 伝票年月の7ヶ月後以降の金額 */
	protected BigDecimal subsequentAmount = null;

	/**
	 * インスタンス生成
	 */
	public AccountReceivableMonthlyScheduleDetail() {
		// Six slots, one per month from one to six months after the slip month. getSum and the
		// getter's index math both assume this length. Slots start null until filled.
		amount = new BigDecimal[6];
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode セットする currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return 得意先コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode セットする得意先コード
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return 得意先名称
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName セットする得意先名称
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint セットする decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return 行区分
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType 行区分
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return 月別金額
	 */
	public BigDecimal[] getAmount() {
		return amount;
	}

	/**
	 * @param amount 月別金額
	 */
	public void setAmount(BigDecimal[] amount) {
		// getSum always reads indexes 0 to 5, so an array set here needs at least six elements.
		this.amount = amount;
	}

	/**
	 * @param index インデックス
	 * @return 月別金額
	 */
	public BigDecimal getAmountAt(int index) {
		return amount[index];
	}

	/**
	 * @param index インデックス
	 * @param amount 月別金額
	 */
	public void setAmountAt(int index, BigDecimal amount) {
		// index is months after the slip month minus one, so 0 to 5. Anything outside the array
		// throws ArrayIndexOutOfBoundsException.
		this.amount[index] = amount;
	}

	/**
	 * @return 伝票年月以前の金額
	 */
	public BigDecimal getComingAmount() {
		return comingAmount;
	}

	/**
	 * @param comingAmount 伝票年月以前の金額
	 */
	public void setComingAmount(BigDecimal comingAmount) {
		this.comingAmount = comingAmount;
	}

	/**
	 * @return 7ヶ月後以降の金額
	 */
	public BigDecimal getSubsequentAmount() {
		return subsequentAmount;
	}

	/**
	 * @param subsequentAmount 7ヶ月後以降の金額
	 */
	public void setSubsequentAmount(BigDecimal subsequentAmount) {
		this.subsequentAmount = subsequentAmount;
	}

	/**
	 * 合計取得
	 * 
	 * @return 合計
	 */
	public BigDecimal getSum() {
		// Null parts count as zero, so a row with only some months filled still totals. For
		// example, coming 100, slot 0 = 50 and the rest null gives 150.
		BigDecimal sum = DecimalUtil.avoidNull(comingAmount);
		for (int i = 0; i < 6; i++) {
			sum = sum.add(DecimalUtil.avoidNull(amount[i]));
		}
		sum = sum.add(DecimalUtil.avoidNull(subsequentAmount));
		return sum;
	}

}
