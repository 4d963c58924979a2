package jp.co.zaltefen.trans2.gl.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.user.UserRole;

/**
 * BalanceGetter用条件
 */
public class BalanceGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 基準日From */
	protected Date dateFrom = null;

	/** 基準日To */
	protected Date dateTo = null;

	/** 出力対象条件 */
	protected BasicOutputCondition outputCondition = null;

	/** 出力科目階層 */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 勘定科目体系 */
	protected ItemOrganization itemOrganization = null;

	/** 勘定科目From */
	protected Item itemFrom = null;

	/** 勘定科目To */
	protected Item itemTo = null;

	/** 任意科目 */
	protected List<Item> optionalItems = null;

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

	/** 会計帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 預金・現金・手形のみの残高 */
	protected boolean onlyCashAndBankDeopsistsItem = false;

	/** 初期化 */
	protected boolean initial = false;

	/** 発生金額 */
	protected boolean occurGet = false;

	/** 表示時科目合算 */
	protected boolean itemSum = false;

	/** bs */
	protected boolean bs = true;

	/** pl */
	protected boolean pl = true;

	/** ROLE */
	protected UserRole userRole = null;

	/** 相手科目区分ごとに出力 */
	protected boolean outputByAitekmk = false;

	/** ワークテーブル名 */
	protected String workTableName = null;

	/**
	 * 表示時にも科目合算の有無
	 * @return itemSum の有無 true:合算
	 */
	public boolean isItemSum() {
		// Defaults to false, so display-time summing is off unless a caller turns it on.
		return itemSum;
	}

	/**
	 * 表示時にも科目合算の有無(科目体系は意味を成さない)
	 * @param itemSum 合算
	 */
	public void setItemSum(boolean itemSum) {
		// Per the javadoc, once items are summed for display, the item organization no longer has
		// any meaning.
		this.itemSum = itemSum;
	}

	/**
	 * @return 会計帳簿
	 */
	public AccountBook getAccountBook() {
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
		// Approve and entry are independent flags, and both default to false.
		this.approve = approve;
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
	 * @return 基準日From
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom 基準日From
	 */
	public void setDateFrom(Date dateFrom) {
		// DateFrom and dateTo are stored as given, and their order is not enforced here. Both are
		// null until set.
		this.dateFrom = dateFrom;
	}

	/**
	 * @return 基準日To
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo 基準日To
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return 部門条件
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		// OutputCondition is one slot shared by the department, company and generic setters. This
		// returns null when nothing was set or when the held condition is another type.
		if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
			return (DepartmentOutputCondition) outputCondition;
		}
		return null;
	}

	/**
	 * @param departmentOutputCondition 部門条件
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		// Replaces any company or generic condition set earlier, because only the last setter call
		// is kept.
		this.outputCondition = departmentOutputCondition;
	}

	/**
	 * @return 社内条件
	 */
	public CompanyOutputCondition getCompanyOutputCondition() {
		if (outputCondition != null && outputCondition instanceof CompanyOutputCondition) {
			return (CompanyOutputCondition) outputCondition;
		}
		return null;
	}

	/**
	 * @param companyOutputCondition 社内条件
	 */
	public void setCompanyOutputCondition(CompanyOutputCondition companyOutputCondition) {
		// This uses the same shared slot, so it discards a department condition set before.
		this.outputCondition = companyOutputCondition;
	}

	/**
	 * @param outputCondition 出力条件
	 */
	public void setOutputCondition(BasicOutputCondition outputCondition) {
		// Accepts any BasicOutputCondition. The typed getters return it only if it is of their own
		// type.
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
	 * @return 勘定科目From
	 */
	public Item getItemFrom() {
		return itemFrom;
	}

	/**
	 * @param item 勘定科目From
	 */
	public void setItemFrom(Item item) {
		// ItemFrom and itemTo are set separately, and either may stay null.
		this.itemFrom = item;
	}

	/**
	 * @return 出力科目階層
	 */
	public ItemLevel getItemLevel() {
		return itemLevel;
	}

	/**
	 * @param itemLevel 出力科目階層
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		// Defaults to ItemLevel.ITEM, so callers that never set it get item-level output.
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
	 * @return 勘定科目To
	 */
	public Item getItemTo() {
		return itemTo;
	}

	/**
	 * @param itemTo 勘定科目To
	 */
	public void setItemTo(Item itemTo) {
		this.itemTo = itemTo;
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
		// The list is kept by reference, so later changes by the caller are seen by whoever reads
		// this condition.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return 任意科目
	 */
	public List<Item> getOptionalItems() {
		return optionalItems;
	}

	/**
	 * @param optionalItems 任意科目
	 */
	public void setOptionalItems(List<Item> optionalItems) {
		// This list is also stored as given, and null is the default.
		this.optionalItems = optionalItems;
	}

	/**
	 * @return 精算段階
	 */
	public int getSettlementStage() {
		return settlementStage;
	}

	/**
	 * @param settlementStage 精算段階
	 */
	public void setSettlementStage(int settlementStage) {
		// Defaults to 0 when never set.
		this.settlementStage = settlementStage;
	}

	/**
	 * @return 現金、預金最下位の最新残を抽出
	 */
	public boolean isOnlyCashAndBankDeopsistsItem() {
		return onlyCashAndBankDeopsistsItem;
	}

	/**
	 * @param onlyCashAndBankDeopsistsItem 現金、預金最下位の最新残を抽出
	 */
	public void setOnlyCashAndBankDeopsistsItem(boolean onlyCashAndBankDeopsistsItem) {
		this.onlyCashAndBankDeopsistsItem = onlyCashAndBankDeopsistsItem;
	}

	/**
	 * @return 初期化
	 */
	public boolean isInitial() {
		return initial;
	}

	/**
	 * @param initial 初期化
	 */
	public void setInitial(boolean initial) {
		this.initial = initial;
	}

	/**
	 * 発生金額のみのワークテーブルから取得
	 * @return 発生金額のみ true 発生金額のみ
	 */
	public boolean isOccurGet() {
		return occurGet;
	}

	/**
	 * 発生金額のみのワークテーブルから取得
	 * @param occurGet 発生金額のみ true 発生金額のみ
	 */
	public void setOccurGet(boolean occurGet) {
		// Per the javadoc, true means amounts are read from the work table that holds only
		// occurrence amounts.
		this.occurGet = occurGet;
	}

	/**
	 * @return bs
	 */
	public boolean isBs() {
		return bs;
	}

	/**
	 * @param bs bs
	 */
	public void setBs(boolean bs) {
		// Defaults to true, as pl does.
		this.bs = bs;
	}

	/**
	 * @return pl
	 */
	public boolean isPl() {
		return pl;
	}

	/**
	 * @param pl pl
	 */
	public void setPl(boolean pl) {
		this.pl = pl;
	}

	/**
	 * @return userRole
	 */
	public UserRole getUserRole() {
		return this.userRole;
	}

	/**
	 * @param userRole userRole
	 */
	public void setUserRole(UserRole userRole) {
		this.userRole = userRole;
	}

	/**
	 * @return 相手科目区分ごとに出力
	 */
	public boolean isOutputByAitekmk() {
		return outputByAitekmk;
	}

	/**
	 * @param outputByAitekmk 相手科目ごとに出力
	 */
	public void setOutputByAitekmk(boolean outputByAitekmk) {
		this.outputByAitekmk = outputByAitekmk;
	}

	/**
	 * 前期繰越ワークテーブル名
	 *
	 * @return workTableName
	 */
	public String getWorkTableName() {
		return workTableName;
	}

	/**
	 * 前期繰越ワークテーブル名
	 *
	 * @param workTableName ワークテーブル名
	 */
	public void setWorkTableName(String workTableName) {
		// Per the javadoc, this names the prior-period carry-forward work table. It is null until
		// set.
		this.workTableName = workTableName;
	}

}
