/*
 * Carries the settings a profit and loss statement query takes: company, date range, an output
 * condition pattern, item organization and level, management angle filters, inclusion flags,
 * settlement stage, currency choices, account book and rows per printed page. The manager's
 * methods and the getter take it as their single argument, and ProfitAndLossStatementBook keeps
 * one. Department output is stored in the same outputCondition field as the general pattern, so
 * the two setters replace each other. No setter checks its argument, so a null or reversed date
 * range passes through unchanged.
 */
package jp.co.zaltefen.trans2.gl.model.pl;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 損益計算書の条件
 */
public class ProfitAndLossStatementGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 集計期間(自) */
	protected Date dateFrom = null;

	/** 集計期間(至) */
	protected Date dateTo = null;

	/** 出力条件パターン */
	protected BasicOutputCondition outputCondition = null;

	/** 項目系列 */
	protected ItemOrganization itemOrganization = null;

	/** 項目階層 */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 管理項目の検索条件 */
	protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 入力済データを含む */
	protected boolean entry = false;

	/** 未承認データを含む */
	protected boolean approve = false;

	/** 決算段階 */
	protected int settlementStage = 0;

	/** 通貨 */
	protected Currency currency = null;

	/** 通貨別区分 */
	protected boolean byCurrency = false;

	/** 会計帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨種類 */
	protected CurrencyType currencyType = null;

	/** 印刷1頁の印刷行数 */
	protected int pageRowNo = 32;

	/**
	 * @return 会計帳簿
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook 会計帳簿をセットする
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return approve.
	 */
	public boolean isApprove() {
		// Starts false; this object only stores the flag, and its effect on the query rests with
		// the getter that reads it.
		return approve;
	}

	/**
	 * @param approve approve をセットする。
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return byCurrency.
	 */
	public boolean isByCurrency() {
		return byCurrency;
	}

	/**
	 * @param byCurrency byCurrency をセットする。
	 */
	public void setByCurrency(boolean byCurrency) {
		this.byCurrency = byCurrency;
	}

	/**
	 * @return 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 通貨
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * @param currency 通貨
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * @return 通貨種類
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType 通貨種類
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return 集計期間(自)
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom 集計期間(自)
	 */
	public void setDateFrom(Date dateFrom) {
		// Stored as given with no check against dateTo; both dates start null.
		this.dateFrom = dateFrom;
	}

	/**
	 * @return 集計期間(至)
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo 集計期間(至)
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return 部門出力条件(部門出力条件でなければnull)
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {

		// Returns the shared outputCondition only when it is a DepartmentOutputCondition; an unset
		// field or any other BasicOutputCondition type gives null, so callers must null-check
		// before reading department settings.
		if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
			return (DepartmentOutputCondition) outputCondition;
		}
		return null;

	}

	/**
	 * @param departmentOutputCondition 部門出力条件をセットする
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {

		// Writes the same field as setOutputCondition, so whichever setter runs last wins; a later
		// setOutputCondition with a non-department pattern makes getDepartmentOutputCondition
		// return null.
		this.outputCondition = departmentOutputCondition;
	}

	/**
	 * @return 出力条件パターン
	 */
	public BasicOutputCondition getOutputCondition() {
		return this.outputCondition;
	}

	/**
	 * @param outputCondition 出力条件パターン
	 */
	public void setOutputCondition(BasicOutputCondition outputCondition) {
		this.outputCondition = outputCondition;
	}

	/**
	 * @return 入力済データを含むか
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * @param entry 入力済データを含むをセットする
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return 項目階層
	 */
	public ItemLevel getItemLevel() {
		// Starts as ItemLevel.ITEM rather than null, so a caller that never sets the level still
		// gets a value.
		return itemLevel;
	}

	/**
	 * @param itemLevel 項目階層をセットする
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	/**
	 * @return 項目系列
	 */
	public ItemOrganization getItemOrganization() {
		return itemOrganization;
	}

	/**
	 * @param itemOrganization 項目系列をセットする
	 */
	public void setItemOrganization(ItemOrganization itemOrganization) {
		this.itemOrganization = itemOrganization;
	}

	/**
	 * @return 管理項目の検索条件リスト
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// The list is returned by reference and starts null; changes a caller makes to it show up
		// in this condition.
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions 管理項目の検索条件リストをセットする
	 */
	public void setManagementAngleSearchConditions(List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return pageRowNo.
	 */
	public int getPageRowNo() {
		// Starts at 32 rows per printed page; no bound is enforced, so zero or a negative count is
		// stored as is.
		return pageRowNo;
	}

	/**
	 * @param pageRowNo setting pageRowNo.
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

	/**
	 * @return 決算段階
	 */
	public int getSettlementStage() {
		// Starts at 0 when not set; the value is passed through without range checks.
		return settlementStage;
	}

	/**
	 * @param settlementStage 決算段階をセットする
	 */
	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}

}
