package jp.co.zaltefen.trans2.ap.model.balance;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * アカウント支払残高マスター表明細DTO
 */
public class AccountPaymentBalanceDetailBookDetail extends LedgerSheetDetail {

	/** 行種別  */
	public enum RowType {

		/** 内訳上 升線 ＋ 見出し行 */
		detailUpper,
		/** 内訳下 線(明細) */
		detailLower,
		/** 科目小計 */
		group1Sum,
		/** 仕入先小計 */
		group2Sum,
		/** 部門集計 */
		departmentSum,
		/** 総合計 */
		allSum
	}

	/** グループコード1 */
	protected String group1Code;

	/** グループ名1 */
	protected String group1Name;

	/** グループ名1略称 */
	protected String group1SubName;

	/** グループコード2 */
	protected String group2Code;

	/** グループ名2 */
	protected String group2Name;

	/** グループ名2略称 */
	protected String group2SubName;

	/** 伝票日付 */
	protected Date slipDate;

	/** 伝票番号 */
	protected String slipNo;

	/** 請求書番号 */
	protected String billNo;

	/** 支払日 */
	protected Date payDate;

	/** 通貨コード */
	protected String currencyCode;

	/** 小数点 */
	protected int decimalPoint;

	/** 支払 */
	protected BigDecimal amount;
	
	/** 支払 基軸 */
	protected BigDecimal inAmount;

	/** 行種別 */
	protected RowType rowType;

	/**
	 * @return amount
	 */
	public BigDecimal getAmount() {
		// amount and inAmount are set separately. Neither is derived from the other, and neither
		// is checked against currencyCode.
		return amount;
	}

	/**
	 * @param amount 設定する amount
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return payDate
	 */
	public Date getPayDate() {
		// Returns the stored Date object itself, not a copy. A caller that changes it changes this
		// row's pay date.
		return payDate;
	}

	/**
	 * @param payDate 設定する payDate
	 */
	public void setPayDate(Date payDate) {
		this.payDate = payDate;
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
	 * @return rowType
	 */
	public RowType getRowType() {
		// rowType is null until set, so a row may match none of the six types. A switch over it
		// needs a null check.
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
		// As with payDate, this returns the stored Date reference. A null date is kept as null.
		return slipDate;
	}

	/**
	 * @param slipDate セットする slipDate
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
	 * @param slipNo セットする slipNo
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return billNo
	 */
	public String getBillNo() {
		return billNo;
	}

	/**
	 * @param billNo セットする billNo
	 */
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	/**
	 * @return inAmount
	 */
	public BigDecimal getInAmount() {
		return inAmount;
	}

	/**
	 * @param inAmount セットする inAmount
	 */
	public void setInAmount(BigDecimal inAmount) {
		this.inAmount = inAmount;
	}

	/**
	 * @return group1SubName
	 */
	public String getGroup1SubName() {
		// The short names are set apart from group1Name and group2Name. Either one may be null
		// while its full name is present.
		return group1SubName;
	}

	/**
	 * @param group1SubName セットする group1SubName
	 */
	public void setGroup1SubName(String group1SubName) {
		this.group1SubName = group1SubName;
	}

	/**
	 * @return group2SubName
	 */
	public String getGroup2SubName() {
		return group2SubName;
	}

	/**
	 * @param group2SubName セットする group2SubName
	 */
	public void setGroup2SubName(String group2SubName) {
		this.group2SubName = group2SubName;
	}

}
