/*
 * Carries the search settings for a balance transition lookup; BalanceTransitManagerImpl passes
 * one instance unchanged to both the BalanceTransitGetter and the OccurTransitGetter components.
 * Every setter stores the given value or reference as is, with no checks, so a later change to a
 * Date or List the caller passed in shows through here. Fields never set keep their defaults: null
 * for objects, false for the flags, 0 for settlementStage, ITEM for itemLevel and 32 for
 * pageRowNo. The department condition and the general output condition share one field, so
 * whichever of those setters runs last decides what both getters see.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * BalanceTransitGetter用条件
 */
public class BalanceTransitGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 起票者 */
	protected User user = null;

	/** 起票日付 */
	protected Date slipDate = null;

	/** 出力対象条件 */
	protected BasicOutputCondition outputCondition = null;

	/** 勘定科目体系 */
	protected ItemOrganization itemOrganization = null;

	/** 出力科目階層 */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 管理軸条件リスト */
	protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 未承認仕訳 */
	protected boolean entry = false;

	/** 本仕訳以外 */
	protected boolean approve = false;

	/** 精算段階 */
	protected int settlementStage = 0;

	/** 通貨 */
	protected Currency currency = null;

	/** 通貨ごとの有無 */
	protected boolean byCurrency = false;

	/** 会計帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 決算期情報 */
	protected SettlementTerm settlementTerm = null;

	/** 明細行数 */
	protected int pageRowNo = 32;

	/**
	 * @return 会計帳簿
	 */
	public AccountBook getAccountBook() {
		// Stays null until set; there is no default book.
		return accountBook;
	}

	/**
	 * @param accountBook 会計帳簿
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return 本仕訳
	 */
	public boolean isApprove() {
		return approve;
	}

	/**
	 * @param approve 本仕訳
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return 通貨ごとの有無
	 */
	public boolean isByCurrency() {
		// False by default, so per-currency output happens only after setByCurrency(true).
		return byCurrency;
	}

	/**
	 * @param byCurrency 通貨ごとの有無 true:通貨ごとを出す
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
	 * @return 通貨区分
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType 通貨区分
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return 部門条件
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		// Returns null both when nothing is stored and when setOutputCondition stored some other
		// BasicOutputCondition subtype; for example, after setOutputCondition(x) with x not a
		// DepartmentOutputCondition, this gives null while getOutputCondition gives x.
		if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
			return (DepartmentOutputCondition) outputCondition;
		}
		return null;
	}

	/**
	 * @param departmentOutputCondition 部門条件
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		// Overwrites the same field that setOutputCondition writes, replacing any condition stored
		// before.
		this.outputCondition = departmentOutputCondition;
	}

	/**
	 * @return 出力条件
	 */
	public BasicOutputCondition getOutputCondition() {
		// Returns whatever either setter stored last, whatever its subtype.
		return outputCondition;
	}

	/**
	 * @param outputCondition 出力条件
	 */
	public void setOutputCondition(BasicOutputCondition outputCondition) {
		this.outputCondition = outputCondition;
	}

	/**
	 * @return 未承認仕訳
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * @param entry 未承認仕訳
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return 出力科目階層
	 */
	public ItemLevel getItemLevel() {
		// Starts as ItemLevel.ITEM rather than null, so callers that never set it still get a
		// level.
		return itemLevel;
	}

	/**
	 * @param itemLevel 出力科目階層
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	/**
	 * @return 勘定科目体系
	 */
	public ItemOrganization getItemOrganization() {
		return itemOrganization;
	}

	/**
	 * @param itemOrganization 勘定科目体系
	 */
	public void setItemOrganization(ItemOrganization itemOrganization) {
		this.itemOrganization = itemOrganization;
	}

	/**
	 * @return 管理軸条件リスト
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions 管理軸条件リスト
	 */
	public void setManagementAngleSearchConditions(List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		// The list itself is kept, not copied, and may remain null if never set.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return 明細行
	 */
	public int getPageRowNo() {
		// Gives 32 when never set; the setter accepts any int, including zero or negative values.
		return pageRowNo;
	}

	/**
	 * @param pageRowNo 明細行
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

	/**
	 * @return 精算段階
	 */
	public int getSettlementStage() {
		// Gives 0 when never set.
		return settlementStage;
	}

	/**
	 * @param settlementStage 精算段階
	 */
	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}

	/**
	 * @return 起票者
	 */
	public User getUser() {
		return user;
	}

	/**
	 * @param user 起票者
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * @return slipDate
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate slipDate
	 */
	public void setSlipDate(Date slipDate) {
		// Keeps the caller's Date object itself, so changing that object later changes the date
		// seen here.
		this.slipDate = slipDate;
	}

	/**
	 * @return 決算期情報
	 */
	public SettlementTerm getSettlementTerm() {
		return settlementTerm;
	}

	/**
	 * @param settlementTerm 決算期情報
	 */
	public void setSettlementTerm(SettlementTerm settlementTerm) {
		this.settlementTerm = settlementTerm;
	}

}
