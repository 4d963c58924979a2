/*
 * Holds the search condition for the deposit slip list: a company and a deposit date range, kept
 * as plain fields with no checks, so any of them may be null and From is not forced to precede To.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 入金伝票一覧の検索条件
 */
public class ReceivingSlipListSeachCondition extends TransferBase {

	/** 会社 */
	protected Company company;

	/** 入金日From */
	protected Date depositDateFrom;

	/** 入金日To */
	protected Date depositDateTo;

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company company
	 */
	public void setCompany(Company company) {
		// Keeps the given Company reference itself rather than a copy, so later changes to that
		// object show through this condition.
		this.company = company;
	}

	/**
	 * @return depositDateFrom
	 */
	public Date getDepositDateFrom() {
		return depositDateFrom;
	}

	/**
	 * @param depositDateFrom depositDateFrom
	 */
	public void setDepositDateFrom(Date depositDateFrom) {
		this.depositDateFrom = depositDateFrom;
	}

	/**
	 * @return depositDateTo
	 */
	public Date getDepositDateTo() {
		return depositDateTo;
	}

	/**
	 * @param depositDateTo depositDateTo
	 */
	public void setDepositDateTo(Date depositDateTo) {
		this.depositDateTo = depositDateTo;
	}
}
