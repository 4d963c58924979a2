package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.math.BigDecimal;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.Department;

/**
 * Consolidated cash flow ledger: one cash flow item of one company.
 */
public class PcCashFlowLedgerDetail extends LedgerSheetDetail {

	/** department */
	protected Department department;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** preBalance */
	protected BigDecimal preBalance;

	/** increase */
	protected BigDecimal increase;

	/** decrease */
	protected BigDecimal decrease;

	/** incAndDec */
	protected BigDecimal incAndDec;

	/** balance */
	protected BigDecimal balance;

	/** currency */
	protected Currency currency;

	/** @return department */
	public Department getDepartment() {
		return department;
	}

	/** @param department department */
	public void setDepartment(Department department) {
		this.department = department;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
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

	/** @return increase */
	public BigDecimal getIncrease() {
		return increase;
	}

	/** @param increase increase */
	public void setIncrease(BigDecimal increase) {
		this.increase = increase;
	}

	/** @return decrease */
	public BigDecimal getDecrease() {
		return decrease;
	}

	/** @param decrease decrease */
	public void setDecrease(BigDecimal decrease) {
		this.decrease = decrease;
	}

	/** @return incAndDec */
	public BigDecimal getIncAndDec() {
		return incAndDec;
	}

	/** @param incAndDec incAndDec */
	public void setIncAndDec(BigDecimal incAndDec) {
		this.incAndDec = incAndDec;
	}

	/** @return balance */
	public BigDecimal getBalance() {
		return balance;
	}

	/** @param balance balance */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/** @return currency */
	public Currency getCurrency() {
		return currency;
	}

	/** @param currency currency */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

}
