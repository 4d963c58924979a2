/*
 * Filter values read by DepositDetailGetterImpl.get to build the WHERE clause shared by all its
 * selects. The company is required, because get reads its code without a null check. The other
 * string and date fields are optional. The three flags pick which NYU_KESI_KBN and NYU_JOGAI_KBN
 * states are allowed, and with all of them false the query matches no rows.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

public class DepositDetailDataSearchCondition extends TransferBase {

	protected Company company = null;

	protected String acceptNumber = null;

	protected Date takeInDateFrom = null;

	protected Date takeInDateTo = null;

	/**
	 * Both cash date bounds are inclusive and are compared with >= and <= on CNT_KANJYO_DATE.
	 */
	protected Date cashDateFrom = null;

	protected Date cashDateTo = null;

	protected String bankAccountCode = null;

	/**
	 * The getter ORs these flags together: notErased admits NYU_KESI_KBN 0, erased admits 1, and
	 * excepted admits NYU_JOGAI_KBN 1 and also lifts the NYU_JOGAI_KBN = 0 restriction.
	 */
	protected boolean notErased = false;

	protected boolean erased = false;

	protected boolean excepted = false;

	public String getAcceptNumber() {
		return acceptNumber;
	}

	public void setAcceptNumber(String acceptNumber) {
		this.acceptNumber = acceptNumber;
	}

	public String getBankAccountCode() {
		return bankAccountCode;
	}

	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	public Date getCashDateFrom() {
		return cashDateFrom;
	}

	public void setCashDateFrom(Date cashDateFrom) {
		this.cashDateFrom = cashDateFrom;
	}

	public Date getCashDateTo() {
		return cashDateTo;
	}

	public void setCashDateTo(Date cashDateTo) {
		this.cashDateTo = cashDateTo;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public boolean isErased() {
		return erased;
	}

	public void setErased(boolean erased) {
		this.erased = erased;
	}

	public boolean isExcepted() {
		return excepted;
	}

	public void setExcepted(boolean excepted) {
		this.excepted = excepted;
	}

	public boolean isNotErased() {
		return notErased;
	}

	public void setNotErased(boolean notErased) {
		this.notErased = notErased;
	}

	public Date getTakeInDateFrom() {
		return takeInDateFrom;
	}

	public void setTakeInDateFrom(Date takeInDateFrom) {
		this.takeInDateFrom = takeInDateFrom;
	}

	public Date getTakeInDateTo() {
		return takeInDateTo;
	}

	public void setTakeInDateTo(Date takeInDateTo) {
		this.takeInDateTo = takeInDateTo;
	}
}
