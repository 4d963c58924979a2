package jp.co.zaltefen.trans2.pc.model.ledger.comparePL;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 損益比較表 明細
 */
public class ProfitAndLossCompareDetail extends LedgerSheetDetail {

	/**
	 * 明細種別
	 */
	public enum RowType {

		/** 項目 */
		Item,
		/** 科目 */
		SubItem,
		/** 補助科目 */
		DetailItem;
	}

	/** 項目コード */
	protected String itemCode = null;

	/** 項目名 */
	protected String itemName = null;

	/** 科目コード */
	protected String subItemCode = null;

	/** 科目名 */
	protected String subItemName = null;

	/** 補助科目コード */
	protected String detailItemCode = null;

	/** 補助科目名 */
	protected String detailItemName = null;

	/** 当期 発生 */
	protected BigDecimal occur = BigDecimal.ZERO;

	/** 前期 発生 */
	protected BigDecimal preOccur = BigDecimal.ZERO;

	/** 発生差額 */
	protected BigDecimal occurDif = BigDecimal.ZERO;

	/** 発生 前期比 */
	protected BigDecimal occurDifPer = BigDecimal.ZERO;

	/** 残高 */
	protected BigDecimal balance = BigDecimal.ZERO;

	/** 前期残高 */
	protected BigDecimal preBalance = BigDecimal.ZERO;

	/** 残高差額 */
	protected BigDecimal balanceDif = BigDecimal.ZERO;

	/** 前期比 */
	protected BigDecimal balanceDifPer = BigDecimal.ZERO;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 小数点 */
	protected int decimalPoint = 0;

	/** 明細種別 */
	protected RowType rowType = null;

	/**
	 * @return balance
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	/**
	 * @param balance セットする balance
	 */
	public void setBalance(BigDecimal balance) {
		// Amount fields start at BigDecimal.ZERO so an unset row reads as zero, but setters accept
		// null and would replace that default.
		this.balance = balance;
	}

	/**
	 * @return balanceDif
	 */
	public BigDecimal getBalanceDif() {
		return balanceDif;
	}

	/**
	 * @param balanceDif セットする balanceDif
	 */
	public void setBalanceDif(BigDecimal balanceDif) {
		// Stored as given and never derived from balance and preBalance here, so whoever changes
		// either balance must also update balanceDif and balanceDifPer.
		this.balanceDif = balanceDif;
	}

	/**
	 * @return balanceDifPer
	 */
	public BigDecimal getBalanceDifPer() {
		return balanceDifPer;
	}

	/**
	 * @param balanceDifPer セットする balanceDifPer
	 */
	public void setBalanceDifPer(BigDecimal balanceDifPer) {
		// No scaling or rounding happens here; the value keeps whatever scale the caller computed.
		this.balanceDifPer = balanceDifPer;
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
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint セットする decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		// Not range-checked; a negative value is stored as given, and the default is 0.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return detailItemCode
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode the detailItemCode to set
	 */
	public void setDetailItemCode(String detailItemCode) {
		// Code and name fields default to null, not to empty strings.
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return detailItemName
	 */
	public String getDetailItemName() {
		return detailItemName;
	}

	/**
	 * @param detailItemName the detailItemName to set
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/**
	 * @return itemCode
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode the itemCode to set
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
	 * @param itemName the itemName to set
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return occur
	 */
	public BigDecimal getOccur() {
		return occur;
	}

	/**
	 * @param occur セットする occur
	 */
	public void setOccur(BigDecimal occur) {
		this.occur = occur;
	}

	/**
	 * @return occurDif
	 */
	public BigDecimal getOccurDif() {
		return occurDif;
	}

	/**
	 * @param occurDif セットする occurDif
	 */
	public void setOccurDif(BigDecimal occurDif) {
		// Like balanceDif, the occurrence difference is not recomputed when occur or preOccur
		// change; the caller keeps the three values consistent.
		this.occurDif = occurDif;
	}

	/**
	 * @return occurDifPer
	 */
	public BigDecimal getOccurDifPer() {
		return occurDifPer;
	}

	/**
	 * @param occurDifPer セットする occurDifPer
	 */
	public void setOccurDifPer(BigDecimal occurDifPer) {
		this.occurDifPer = occurDifPer;
	}

	/**
	 * @return preBalance
	 */
	public BigDecimal getPreBalance() {
		return preBalance;
	}

	/**
	 * @param preBalance セットする preBalance
	 */
	public void setPreBalance(BigDecimal preBalance) {
		this.preBalance = preBalance;
	}

	/**
	 * @return preOccur
	 */
	public BigDecimal getPreOccur() {
		return preOccur;
	}

	/**
	 * @param preOccur セットする preOccur
	 */
	public void setPreOccur(BigDecimal preOccur) {
		this.preOccur = preOccur;
	}

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType セットする rowType
	 */
	public void setRowType(RowType rowType) {
		// rowType starts as null, so a detail read before this is set has no type among Item,
		// SubItem or DetailItem.
		this.rowType = rowType;
	}

	/**
	 * @return subItemCode
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param subItemCode the subItemCode to set
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return subItemName
	 */
	public String getSubItemName() {
		return subItemName;
	}

	/**
	 * @param subItemName the subItemName to set
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

}
