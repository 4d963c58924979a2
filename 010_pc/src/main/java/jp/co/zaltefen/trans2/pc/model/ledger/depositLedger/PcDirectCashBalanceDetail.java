package jp.co.zaltefen.trans2.pc.model.ledger.depositLedger;

import java.math.BigDecimal;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * Cash balance of the direct cash flow: previous balance, debit, credit, occurrence, balance.
 */
public class PcDirectCashBalanceDetail extends LedgerSheetDetail {

	/** currencyCode */
	protected String currencyCode;

	/** decimalPoint */
	protected int decimalPoint;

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

}
