package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.Department;

/**
 * Cash flow ledger detail.
 */
public class CashFlowLedgerDetail extends LedgerSheetDetail {

	/** balance */
	protected BigDecimal balance;

	/** code */
	protected String code;

	/** currency */
	protected Currency currency;

	/** decrease */
	protected BigDecimal decrease;

	/** department */
	protected Department department;

	/** incAndDec */
	protected BigDecimal incAndDec;

	/** increase */
	protected BigDecimal increase;

	/** itemSumType */
	protected CashFlowItem.SumType itemSumType;

	/** name */
	protected String name;

	/** preBalance */
	protected BigDecimal preBalance;

	/** @return balance */
	public BigDecimal getBalance() {
		return balance;
	}

	/** @param balance balance */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return currency */
	public Currency getCurrency() {
		return currency;
	}

	/** @param currency currency */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/** @return decrease */
	public BigDecimal getDecrease() {
		return decrease;
	}

	/** @param decrease decrease */
	public void setDecrease(BigDecimal decrease) {
		this.decrease = decrease;
	}

	/** @return department */
	public Department getDepartment() {
		return department;
	}

	/** @param department department */
	public void setDepartment(Department department) {
		this.department = department;
	}

	/** @return incAndDec */
	public BigDecimal getIncAndDec() {
		return incAndDec;
	}

	/** @param incAndDec incAndDec */
	public void setIncAndDec(BigDecimal incAndDec) {
		this.incAndDec = incAndDec;
	}

	/** @return increase */
	public BigDecimal getIncrease() {
		return increase;
	}

	/** @param increase increase */
	public void setIncrease(BigDecimal increase) {
		this.increase = increase;
	}

	/** @return itemSumType */
	public CashFlowItem.SumType getItemSumType() {
		return itemSumType;
	}

	/** @param itemSumType itemSumType */
	public void setItemSumType(CashFlowItem.SumType itemSumType) {
		this.itemSumType = itemSumType;
	}

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return preBalance */
	public BigDecimal getPreBalance() {
		return preBalance;
	}

	/** @param preBalance preBalance */
	public void setPreBalance(BigDecimal preBalance) {
		this.preBalance = preBalance;
	}
}
