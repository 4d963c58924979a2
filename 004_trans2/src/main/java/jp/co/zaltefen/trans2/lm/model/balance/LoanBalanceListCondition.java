package jp.co.zaltefen.trans2.lm.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 借入残高一覧表の検索条件
 */
public class LoanBalanceListCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 基準日 */
	protected Date date = null;

	/** ローンNoFrom */
	protected String loanNoFrom = null;

	/** ローンNoTo */
	protected String loanNoTo = null;
	
	/** 管理情報の検索条件 */
	protected List<LoanManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** シミュレーション区分 */
	protected SimulationDivision simulationDivision = null;

	/** 決算レート */
	protected boolean settlementRate = false;

	/**
	 * @return 決算レート
	 */
	public boolean isSettlementRate() {
		// Defaults to false, so a condition that never sets it keeps false.
		return settlementRate;
	}

	/**
	 * @param settlementRate 決算レート
	 */
	public void setSettlementRate(boolean settlementRate) {
		this.settlementRate = settlementRate;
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
		this.company = company;
	}

	/**
	 * @return date
	 */
	public Date getDate() {
		// Null until set; the Date object is stored as passed, not copied, so later changes by the
		// caller show through.
		return date;
	}

	/**
	 * @param date 設定する date
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * @return シミュレーション区分
	 */
	public SimulationDivision getSimulationDivision() {
		return simulationDivision;
	}

	/**
	 * @param simulationDivision シミュレーション区分
	 */
	public void setSimulationDivision(SimulationDivision simulationDivision) {
		this.simulationDivision = simulationDivision;
	}

	/**
	 * 開始Loan No.を取得する。
	 * 
	 * @return Loan No.
	 */
	public String getLoanNoFrom() {
		// Both ends of the loan number range default to null, and nothing here checks that the
		// from value is not after the to value.
		return loanNoFrom;
	}

	/**
	 * 開始Loan No.を設定する。
	 * 
	 * @param loanNoFrom Loan No.
	 */
	public void setLoanNoFrom(String loanNoFrom) {
		this.loanNoFrom = loanNoFrom;
	}

	/**
	 * 終了Loan No.を取得する。
	 * 
	 * @return Loan No.
	 */
	public String getLoanNoTo() {
		return loanNoTo;
	}

	/**
	 * 終了Loan No.を設定する。
	 * 
	 * @param loanNoTo Loan No.
	 */
	public void setLoanNoTo(String loanNoTo) {
		this.loanNoTo = loanNoTo;
	}

	/**
	 * 管理情報の検索条件を取得
	 * @return 管理情報の検索条件
	 */
	public List<LoanManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// Returns the stored list itself, not a copy, so changes to it affect this condition; null
		// until set.
		return managementAngleSearchConditions;
	}

	/**
	 * 管理情報の検索条件を設定
	 * @param conditions 管理情報の検索条件
	 */
	public void setManagementAngleSearchConditions(List<LoanManagementAngleSearchCondition> conditions) {
		this.managementAngleSearchConditions = conditions;
	}
}
