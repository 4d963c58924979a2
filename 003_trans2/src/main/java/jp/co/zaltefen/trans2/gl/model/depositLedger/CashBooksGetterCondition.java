package jp.co.zaltefen.trans2.gl.model.depositLedger;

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
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;

/**
 * 資金有高帳の条件クラス
 */
public class CashBooksGetterCondition extends TransferBase {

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

	/** 科目レベル */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 補助科目体系 */
	protected ItemOrganization itemOrganization = null;

	/** 開始科目 */
	protected Item itemFrom = null;

	/** 終了科目 */
	protected Item itemTo = null;

	/** 個別指定科目 */
	protected List<Item> optionalItems = null;

	protected boolean entry = false;

	protected boolean approve = false;

	/** 決算段階 */
	protected int settlementStage = 0;

	/** 通貨 */
	protected Currency currency = null;

	/** 通貨別 */
	protected boolean byCurrency = false;

	/** 仕訳帳区分 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 1ページの行数 */
	protected int pageRowNo = 20;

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
		// Stores the caller's Date object, not a copy. Nothing checks that dateFrom is not after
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
		// Returns null when no output condition is set, or when it is not a
		// DepartmentOutputCondition.
		if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
			return (DepartmentOutputCondition) outputCondition;
		}
		return null;
	}

	/**
	 * @param departmentOutputCondition 設定 departmentOutputCondition
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		// Writes the same field as setOutputCondition, so the setter called last wins.
		this.outputCondition = departmentOutputCondition;
	}

	/**
	 * @return outputCondition
	 */
	public BasicOutputCondition getOutputCondition() {
		return outputCondition;
	}

	/**
	 * @param outputCondition 設定 outputCondition
	 */
	public void setOutputCondition(BasicOutputCondition outputCondition) {
		this.outputCondition = outputCondition;
	}

	/**
	 * @return itemLevel
	 */
	public ItemLevel getItemLevel() {
		return itemLevel;
	}

	/**
	 * @param itemLevel 設定 itemLevel
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		// Defaults to ItemLevel.ITEM rather than null, but a null value is still accepted.
		this.itemLevel = itemLevel;
	}

	/**
	 * @return itemOrganization
	 */
	public ItemOrganization getItemOrganization() {
		return itemOrganization;
	}

	/**
	 * @param itemOrganization 設定 itemOrganization
	 */
	public void setItemOrganization(ItemOrganization itemOrganization) {
		this.itemOrganization = itemOrganization;
	}

	/**
	 * @return 開始科目
	 */
	public Item getItemFrom() {
		return itemFrom;
	}

	/**
	 * @param itemFrom 開始科目
	 */
	public void setItemFrom(Item itemFrom) {
		// Nothing checks that itemFrom and itemTo are in order, or that either one is set.
		this.itemFrom = itemFrom;
	}

	/**
	 * @return 終了科目
	 */
	public Item getItemTo() {
		return itemTo;
	}

	/**
	 * @param itemTo 終了科目
	 */
	public void setItemTo(Item itemTo) {
		this.itemTo = itemTo;
	}

	/**
	 * @return optionalItems
	 */
	public List<Item> getOptionalItems() {
		return optionalItems;
	}

	/**
	 * @param optionalItems 設定 optionalItems
	 */
	public void setOptionalItems(List<Item> optionalItems) {
		// Keeps the caller's list itself, not a copy. Later changes to that list, or to the one
		// getOptionalItems returns, alter this condition. Null is kept as null.
		this.optionalItems = optionalItems;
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
		this.settlementStage = settlementStage;
	}

	/**
	 * @return 通貨
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * @param currency 設定 currency
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * @return 通貨別
	 */
	public boolean isByCurrency() {
		return byCurrency;
	}

	/**
	 * @param byCurrency 通貨別
	 */
	public void setByCurrency(boolean byCurrency) {
		// Set independently of currency; nothing ties byCurrency to a currency being set.
		this.byCurrency = byCurrency;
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
		// Defaults to 20 rows, not the 33 used by CashBalanceGetterCondition. Any int is stored
		// unchecked, including zero or a negative value.
		this.pageRowNo = pageRowNo;
	}

}
