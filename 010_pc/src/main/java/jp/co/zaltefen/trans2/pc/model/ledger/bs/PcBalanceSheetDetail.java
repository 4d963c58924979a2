package jp.co.zaltefen.trans2.pc.model.ledger.bs;

import java.math.BigDecimal;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * One item row of the statement: previous balance, occurrence and balance.
 */
public class PcBalanceSheetDetail extends LedgerSheetDetail {

	/** rowType */
	protected RowType rowType;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

	/** detailItemCode */
	protected String detailItemCode;

	/** detailItemName */
	protected String detailItemName;

	/** previousBalance */
	protected BigDecimal previousBalance;

	/** debit */
	protected BigDecimal debit;

	/** credit */
	protected BigDecimal credit;

	/** occur */
	protected BigDecimal occur;

	/** balance */
	protected BigDecimal balance;

	/** currencyCode */
	protected String currencyCode;

	/** decimalPoint */
	protected int decimalPoint;

	/** Kind of row */
	public enum RowType {
		/** item */
		Item,
		/** sub item */
		SubItem,
		/** detail item */
		DetailItem
	}


	/** @return rowType */
	public RowType getRowType() {
		return rowType;
	}

	/** @param rowType rowType */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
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

	/** @return previousBalance */
	public BigDecimal getPreviousBalance() {
		return previousBalance;
	}

	/** @param previousBalance previousBalance */
	public void setPreviousBalance(BigDecimal previousBalance) {
		this.previousBalance = previousBalance;
	}

	/** @return debit */
	public BigDecimal getDebit() {
		return debit;
	}

	/** @param debit debit */
	public void setDebit(BigDecimal debit) {
		this.debit = debit;
	}

	/** @return credit */
	public BigDecimal getCredit() {
		return credit;
	}

	/** @param credit credit */
	public void setCredit(BigDecimal credit) {
		this.credit = credit;
	}

	/** @return occur */
	public BigDecimal getOccur() {
		return occur;
	}

	/** @param occur occur */
	public void setOccur(BigDecimal occur) {
		this.occur = occur;
	}

	/** @return balance */
	public BigDecimal getBalance() {
		return balance;
	}

	/** @param balance balance */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/** @return currencyCode */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/** @param currencyCode currencyCode */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return decimalPoint */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/** @param decimalPoint decimalPoint */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

}
