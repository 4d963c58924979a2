package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 消込一覧画面 検索条件コンポーネント
 */
public class ErasingResultSearchCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 受付番号 */
	protected String acceptNumber = null;

	/** 取込日(from) */
	protected Date takeInDateFrom = null;

	/** 取込日(to) */
	protected Date takeInDateTo = null;

	/** 入金日(from) */
	protected Date cashDateFrom = null;

	/** 入金日(to) */
	protected Date cashDateTo = null;

	/** 振込銀行 */
	protected String bankAccountCode = null;

	/** 伝票未発行 */
	protected boolean notSlipIssued = false;

	/** 伝票発行済 */
	protected boolean slipIssued = false;

	/**
	 * @return acceptNumber
	 */
	public String getAcceptNumber() {
		return acceptNumber;
	}

	/**
	 * @param acceptNumber 設定する acceptNumber
	 */
	public void setAcceptNumber(String acceptNumber) {
		this.acceptNumber = acceptNumber;
	}

	/**
	 * @return bankAccountCode
	 */
	public String getBankAccountCode() {
		return bankAccountCode;
	}

	/**
	 * @param bankAccountCode 設定する bankAccountCode
	 */
	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	/**
	 * @return cashDateFrom
	 */
	public Date getCashDateFrom() {
		return cashDateFrom;
	}

	/**
	 * @param cashDateFrom 設定する cashDateFrom
	 */
	public void setCashDateFrom(Date cashDateFrom) {
		// No check against cashDateTo; a from date later than the to date is stored as given.
		this.cashDateFrom = cashDateFrom;
	}

	/**
	 * @return cashDateTo
	 */
	public Date getCashDateTo() {
		return cashDateTo;
	}

	/**
	 * @param cashDateTo 設定する cashDateTo
	 */
	public void setCashDateTo(Date cashDateTo) {
		this.cashDateTo = cashDateTo;
	}

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 設定する company
	 */
	public void setCompany(Company company) {
		// Kept as the same object passed in; later changes to it show through here.
		this.company = company;
	}

	/**
	 * @return notSlipIssued
	 */
	public boolean isNotSlipIssued() {
		return notSlipIssued;
	}

	/**
	 * @param notSlipIssued 設定する notSlipIssued
	 */
	public void setNotSlipIssued(boolean notSlipIssued) {
		// Independent of slipIssued; nothing here stops both being true, and both default to
		// false.
		this.notSlipIssued = notSlipIssued;
	}

	/**
	 * @return slipIssued
	 */
	public boolean isSlipIssued() {
		return slipIssued;
	}

	/**
	 * @param slipIssued 設定する slipIssued
	 */
	public void setSlipIssued(boolean slipIssued) {
		// Independent of notSlipIssued; both may be set together or left false.
		this.slipIssued = slipIssued;
	}

	/**
	 * @return takeInDateFrom
	 */
	public Date getTakeInDateFrom() {
		return takeInDateFrom;
	}

	/**
	 * @param takeInDateFrom 設定する takeInDateFrom
	 */
	public void setTakeInDateFrom(Date takeInDateFrom) {
		// No check against takeInDateTo; the range is stored exactly as given, and null means
		// unset.
		this.takeInDateFrom = takeInDateFrom;
	}

	/**
	 * @return takeInDateTo
	 */
	public Date getTakeInDateTo() {
		return takeInDateTo;
	}

	/**
	 * @param takeInDateTo 設定する takeInDateTo
	 */
	public void setTakeInDateTo(Date takeInDateTo) {
		this.takeInDateTo = takeInDateTo;
	}

}
