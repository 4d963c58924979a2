package jp.co.zaltefen.trans2.ar.model.balance;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * One row of the receivable detail book. rowType places it among the receivable lines, cash-in
 * lines, or the group, department and overall totals listed in RowType. Every field is null, or 0
 * for decimalPoint, until set, so a row only carries the values its filler chose to set.
 */
public class AccountReceivableBalanceDetailBookDetail extends LedgerSheetDetail {

	/** グループ1コード **/
	protected String group1Code;
	/** グループ1名 **/
	protected String group1Name;
	/** グループ2コード **/
	protected String group2Code;
	/** グループ2名 **/
	protected String group2Name;
	/** 伝票日付 **/
	protected Date slipDate;
	/** 伝票番号 **/
	protected String slipNo;
	/** 証書番号 **/
	protected String voucherNo;
	/** 入金予定日 **/
	protected Date cashInDate;
	/** 入金一致日 **/
	protected Date cashInSlipDate;
	/** 入金一致伝票番号 **/
	protected String cashInSlipNo;
	/** 通貨コード **/
	protected String currencyCode;
	/** 小数桁 **/
	protected int decimalPoint;
	/** 請求金額 **/
	protected BigDecimal billAmount;
	/** 入金額 **/
	protected BigDecimal cashInAmount;
	/** 残高金額 **/
	protected BigDecimal balanceAmount;
	/** 遅延金額 **/
	protected BigDecimal delayAmount;
	/** 適要コード **/
	protected String remarkCode;
	/** 適要 **/
	protected String remark;
	/** 行タイプ **/
	protected RowType rowType;

	/**
	 * 行タイプ
	 * 
	 */
	public enum RowType {

		/** 売掛明細上 */
		detailUpper,

		/** 売掛明細下 */
		detailLower,

		/** 入金明細上 */
		cashInUpper,

		/** 入金明細下 */
		cashInLower,

		/** 第1グループ集計 */
		group1Sum,

		/** 第1、２グループ集計 **/
		group12Sum,

		/** 部門出力集計 */
		departmentSum,

		/** 全集計 */
		allSum
	}

	/**
	 * @return balanceAmount
	 */
	public BigDecimal getBalanceAmount() {
		// Null until set. There is no zero default, so code that adds amounts across rows must
		// handle null.
		return balanceAmount;
	}

	/**
	 * @param balanceAmount 設定する balanceAmount
	 */
	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	/**
	 * @return billAmount
	 */
	public BigDecimal getBillAmount() {
		// Null until set, like the other amounts. No sign or scale is enforced here.
		return billAmount;
	}

	/**
	 * @param billAmount 設定する billAmount
	 */
	public void setBillAmount(BigDecimal billAmount) {
		this.billAmount = billAmount;
	}

	/**
	 * @return cashInAmount
	 */
	public BigDecimal getCashInAmount() {
		return cashInAmount;
	}

	/**
	 * @param cashInAmount 設定する cashInAmount
	 */
	public void setCashInAmount(BigDecimal cashInAmount) {
		this.cashInAmount = cashInAmount;
	}

	/**
	 * @return cashInDate
	 */
	public Date getCashInDate() {
		return cashInDate;
	}

	/**
	 * @param cashInDate 設定する cashInDate
	 */
	public void setCashInDate(Date cashInDate) {
		this.cashInDate = cashInDate;
	}

	/**
	 * @return cashInSlipNo
	 */
	public String getCashInSlipNo() {
		return cashInSlipNo;
	}

	/**
	 * @param cashInSlipNo 設定する cashInSlipNo
	 */
	public void setCashInSlipNo(String cashInSlipNo) {
		this.cashInSlipNo = cashInSlipNo;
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
		// Returns 0 when never set, which cannot be told apart from an explicit 0.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 設定する decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		// Stored as given. Nothing in this class applies it to the BigDecimal amounts or rejects
		// negative values.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return delayAmount
	 */
	public BigDecimal getDelayAmount() {
		return delayAmount;
	}

	/**
	 * @param delayAmount 設定する delayAmount
	 */
	public void setDelayAmount(BigDecimal delayAmount) {
		this.delayAmount = delayAmount;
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
	 * @return rowType
	 */
	public RowType getRowType() {
		// Null until set. A row without a type matches none of the RowType cases.
		return rowType;
	}

	/**
	 * @param rowType 設定する rowType
	 */
	public void setRowType(RowType rowType) {
		// The type decides how the row is treated. Changing it on an existing row changes its role
		// without touching its amounts.
		this.rowType = rowType;
	}

	/**
	 * @return slipDate
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate 設定する slipDate
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return slipNo
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo 設定する slipNo
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return voucherNo
	 */
	public String getVoucherNo() {
		return voucherNo;
	}

	/**
	 * @param voucherNo 設定する voucherNo
	 */
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	/**
	 * @return cashInSlipDate
	 */
	public Date getCashInSlipDate() {
		return cashInSlipDate;
	}

	/**
	 * @param cashInSlipDate 設定する cashInSlipDate
	 */
	public void setCashInSlipDate(Date cashInSlipDate) {
		this.cashInSlipDate = cashInSlipDate;
	}

	/**
	 * @return remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark 設定する remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return remarkCode
	 */
	public String getRemarkCode() {
		return remarkCode;
	}

	/**
	 * @param remarkCode 設定する remarkCode
	 */
	public void setRemarkCode(String remarkCode) {
		this.remarkCode = remarkCode;
	}

}
