package jp.co.zaltefen.trans2.gl.model.depositLedger;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 資金残高表の条件クラス
 */
public class CashBalanceGetterCondition extends TransferBase {

	// *****************************************************************
	// 条件クラス
	// *****************************************************************

	/** 会社 */
	protected Company company = null;

	/** 開始日付 */
	protected Date dateFrom = null;

	/** 終了日付 */
	protected Date dateTo = null;

	/** 出力条件 */
	protected BasicOutputCondition outputCondition = null;

	protected boolean entry = false;

	protected boolean approve = false;

	/** 決算段階 */
	protected int settlementStage = 0;

	/** 仕訳帳区分 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 1ページあたりの行数 */
	protected int pageRowNo = 33;

	/** 銀行照合 */
	protected boolean bankCheck = false;

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 設定 company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return dateFrom
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom 設定 dateFrom
	 */
	public void setDateFrom(Date dateFrom) {
		// Stores the caller's Date object itself, not a copy, so changing that Date later changes
		// this condition. setDateTo does the same, and nothing checks that dateFrom is not after
		// dateTo.
		this.dateFrom = dateFrom;
	}

	/**
	 * @return dateTo
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo 設定 dateTo
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return departmentOutputCondition
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		// Returns null when no output condition is set, and also when it is some other
		// BasicOutputCondition type.
		if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
			return (DepartmentOutputCondition) outputCondition;
		}
		return null;
	}

	/**
	 * @param departmentOutputCondition 設定 departmentOutputCondition
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		// Writes the same field as setOutputCondition, so whichever setter runs last wins.
		this.outputCondition = departmentOutputCondition;
	}

	/**
	 * @return 出力条件
	 */
	public BasicOutputCondition getOutputCondition() {
		return outputCondition;
	}

	/**
	 * @param outputCondition 出力条件
	 */
	public void setOutputCondition(BasicOutputCondition outputCondition) {
		this.outputCondition = outputCondition;
	}

	/**
	 * @return entry
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * @param entry 設定 entry
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return approve
	 */
	public boolean isApprove() {
		return approve;
	}

	/**
	 * @param approve 設定 approve
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return 決算段階
	 */
	public int getSettlementStage() {
		return this.settlementStage;
	}

	/**
	 * @param settlementStage 決算段階
	 */
	public void setSettlementStage(int settlementStage) {
		// Defaults to 0 and is stored unchecked.
		this.settlementStage = settlementStage;
	}

	/**
	 * @return 仕訳帳区分
	 */
	public AccountBook getAccountBook() {
		return this.accountBook;
	}

	/**
	 * @param accountBook 仕訳帳区分
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * 通貨区分
	 * 
	 * @return 通貨区分
	 */
	public CurrencyType getCurrencyType() {
		return this.currencyType;
	}

	/**
	 * @param currencyType 通貨区分
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		return this.pageRowNo;
	}

	/**
	 * @param pageRowNo 設定 pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		// Defaults to 33 rows. Any int is stored unchecked, including zero or a negative value.
		this.pageRowNo = pageRowNo;
	}

	/**
	 * @return bankCheck
	 */
	public boolean isBankCheck() {
		return this.bankCheck;
	}

	/**
	 * @param bankCheck 設定 bankCheck
	 */
	public void setBankCheck(boolean bankCheck) {
		this.bankCheck = bankCheck;
	}

}
