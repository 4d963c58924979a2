package jp.co.zaltefen.trans2.ar.model.balance;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * One printed row of the cash-in delay report. rowType tells which part it is. Detail rows come in
 * upper/lower pairs that share codes, dates and remarks; the upper row holds transaction-currency
 * amounts and the lower row holds key-currency amounts. Cash-in rows fill only the cash-in slip
 * date and number, the currency and the cash-in amount. Subtotal rows fill only the currency and
 * the three amounts.
 */
public class CashInDelayDetailDetail extends LedgerSheetDetail {

	/**
	 * 行種別
	 */
	public enum RowType {
		/** 明細１段目 */
		detailUpper,
		/** 明細２段目 */
		detailLower,
		/** 消込１段目 */
		cashInUpper,
		/** 消込２段目 */
		cashInLower,
		/** グループ１小計行 */
		group1Sum,
		/** グループ１２小計行 */
		group12Sum,
		/** 部門小計行 */
		departmentSum,
		/** 合計行 */
		allSum;
	}

	/** 部門別詳細行：A1グループコード */
	protected String group1Code;

	/** 部門別詳細行：A1グループ名称 */
	protected String group1Name;

	/** 部門別詳細行：A2グループコード */
	protected String group2Code;

	/** 部門別詳細行：A2グループ名称 */
	protected String group2Name;

	/** 部門別詳細行：伝票日付 */
	protected Date slipDate;

	/** 部門別詳細行：伝票番号 */
	protected String slipNo;

	/** 部門別詳細行：管理番号 */
	protected String voucherNo;

	/** 部門別詳細行：計上日付 */
	protected Date cashInDate;

	/** 部門別詳細行：消込伝票日付 */
	protected Date cashInSlipDate;

	/** 部門別詳細行：消込伝票番号 */
	protected String cashInSlipNo;

	/** 部門別詳細行：通貨コード */
	protected String currencyCode;

	/** 部門別詳細行：通貨桁数 */
	protected int decimalPoint;

	/** 部門別詳細行：請求金額 */
	protected BigDecimal billAmount;

	/** 部門別詳細行：消込金額 */
	protected BigDecimal cashInAmount;

	/** 部門別詳細行：遅延金額 */
	protected BigDecimal delayAmount;

	/** 部門別詳細行：摘要コード */
	protected String remarkCode;

	/** 部門別詳細行：摘要 */
	protected String remark;

	/** 部門別詳細行：依頼者コード */
	protected String employeeCode;

	/** 部門別詳細行：依頼者名称 */
	protected String employeeName;

	/** 明細行種別 */
	protected RowType rowType;

	/**
	 * @return billAmount
	 */
	public BigDecimal getBillAmount() {
		// Null on cash-in rows, because the getter never sets it there. It is also null when the
		// source column is SQL NULL.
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
		// This is the only amount set on every non-blank row type, including cash-in rows.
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
		// Digits to show for this row's currency. It is 0 on blank rows, and 0 when DEC_KETA is
		// SQL NULL, because ResultSet.getInt returns 0 for NULL.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 設定する decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return delayAmount
	 */
	public BigDecimal getDelayAmount() {
		// Null on cash-in rows, just like billAmount.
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
		// Null on blank separator rows, which are built with setBlank only. It is also null on
		// subtotal rows whose ROW_TYPE falls outside 2-9.
		return rowType;
	}

	/**
	 * @param rowType 設定する rowType
	 */
	public void setRowType(RowType rowType) {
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

	/**
	 * @return employeeCode
	 */
	public String getEmployeeCode() {
		return employeeCode;
	}

	/**
	 * @param employeeCode 設定する employeeCode
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * @return employeeName
	 */
	public String getEmployeeName() {
		return employeeName;
	}

	/**
	 * @param employeeName 設定する employeeName
	 */
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
