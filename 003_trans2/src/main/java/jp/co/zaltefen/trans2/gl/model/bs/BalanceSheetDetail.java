package jp.co.zaltefen.trans2.gl.model.bs;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * Balance sheet detail.
 */
public class BalanceSheetDetail extends LedgerSheetDetail {

	public enum RowType { Item, SubItem, DetailItem, Currency, KeyCurrency }

	/** balance */
	protected BigDecimal balance;

	/** credit */
	protected BigDecimal credit;

	/** currencyCode */
	protected String currencyCode;

	/** debit */
	protected BigDecimal debit;

	/** decimalPoint */
	protected int decimalPoint;

	/** detailItemCode */
	protected String detailItemCode;

	/** detailItemName */
	protected String detailItemName;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** occur */
	protected BigDecimal occur;

	/** previousBalance */
	protected BigDecimal previousBalance;

	/** rowType */
	protected RowType rowType;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

	/** @return balance */
	public BigDecimal getBalance() {
		return balance;
	}

	/** @param balance balance */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/** @return credit */
	public BigDecimal getCredit() {
		return credit;
	}

	/** @param credit credit */
	public void setCredit(BigDecimal credit) {
		this.credit = credit;
	}

	/** @return currencyCode */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/** @param currencyCode currencyCode */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return debit */
	public BigDecimal getDebit() {
		return debit;
	}

	/** @param debit debit */
	public void setDebit(BigDecimal debit) {
		this.debit = debit;
	}

	/** @return decimalPoint */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/** @param decimalPoint decimalPoint */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** @return detailItemName */
	public String getDetailItemName() {
		return detailItemName;
	}

	/** @param detailItemName detailItemName */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return itemName */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName itemName */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return occur */
	public BigDecimal getOccur() {
		return occur;
	}

	/** @param occur occur */
	public void setOccur(BigDecimal occur) {
		this.occur = occur;
	}

	/** @return previousBalance */
	public BigDecimal getPreviousBalance() {
		return previousBalance;
	}

	/** @param previousBalance previousBalance */
	public void setPreviousBalance(BigDecimal previousBalance) {
		this.previousBalance = previousBalance;
	}

	/** @return rowType */
	public RowType getRowType() {
		return rowType;
	}

	/** @param rowType rowType */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return subItemName */
	public String getSubItemName() {
		return subItemName;
	}

	/** @param subItemName subItemName */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}
}
