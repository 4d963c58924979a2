/*
 * Holds the parameters for fetching a two-period comparison balance sheet: company, current and
 * comparison date ranges, budget type, organization condition, item organization and display
 * level, management-angle filters, entry and approve flags, settlement stage, currency options,
 * account book, page size and optional item list. Some fields start with defaults rather than
 * null: compareType is BeforeYear, itemLevel is ITEM, pageRowNo is 32 and settlementStage is 0.
 * One outputCondition field backs both the general and the department-typed accessor pairs. clone
 * gives a copy whose management-angle list and its conditions can be edited without touching the
 * original.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.gl.define.CompareType;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 貸借対照表(2期比較)取得用パラメータ
 */
public class BalanceCompareGetterCondition extends TransferBase implements Cloneable {

	/** 会社 */
	protected Company company = null;

	/** 対象期間(From) */
	protected Date dateFrom = null;

	/** 対象期間(To) */
	protected Date dateTo = null;

	/** 比較対象区分 */
	protected CompareType compareType = CompareType.BeforeYear;

	/** 比較対象期間(From) */
	protected Date compareDateFrom = null;

	/** 比較対象期間(To) */
	protected Date compareDateTo = null;

	/** 予算種類 */
	protected String budgetTypeCode = null;

	/** 組織（部門） */
	protected BasicOutputCondition outputCondition = null;

	/** 科目体系 */
	protected ItemOrganization itemOrganization = null;

	/** 表示科目階層 */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 管理項目 */
	protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 登録データ区分 */
	protected boolean entry = false;

	/** 承認データ区分 */
	protected boolean approve = false;

	/** 決算段階 */
	protected int settlementStage = 0;

	/** 通貨 */
	protected Currency currency = null;

	/** 通貨別展開 */
	protected boolean byCurrency = false;

	/** 帳簿区分 */
	protected AccountBook accountBook = null;

	/** 通貨タイプ */
	protected CurrencyType currencyType = null;

	/** 1ページ行数 */
	protected int pageRowNo = 32;

	/** 内訳化時の取得有無 */
	protected boolean drillDownDetail = false;

	/** 出力科目リスト */
	protected List<Item> optionalItems = null;

	/**
	 * 複製
	 */
	@Override
	public BalanceCompareGetterCondition clone() {

		try {
			// Whatever super.clone returns is kept for every field except the management list;
			// nothing else is re-created here, so references such as company, the Date fields,
			// outputCondition and optionalItems are not replaced in the copy.
			BalanceCompareGetterCondition bean = (BalanceCompareGetterCondition) super.clone();

			// A null list is left as super.clone produced it; a non-null list gets a fresh
			// ArrayList so adding or removing conditions on the copy does not change the
			// original's list.
			if (managementAngleSearchConditions != null) {
				bean.managementAngleSearchConditions = new ArrayList<ManagementAngleSearchCondition>();

				for (ManagementAngleSearchCondition cond : managementAngleSearchConditions) {
					// Each condition is cloned in turn, so editing a condition through the copy
					// leaves the original's element alone; a null element in the list would throw
					// NullPointerException at this call.
					bean.managementAngleSearchConditions.add(cond.clone());
				}
			}

			return bean;
		} catch (CloneNotSupportedException e) {
			// CloneNotSupportedException is checked, and wrapping it in the unchecked
			// TRuntimeException lets this override drop the throws clause so callers need no try
			// block.
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook accountBook
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return approve
	 */
	public boolean isApprove() {
		return approve;
	}

	/**
	 * @param approve approve
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return byCurrency
	 */
	public boolean isByCurrency() {
		return byCurrency;
	}

	/**
	 * @param byCurrency byCurrency
	 */
	public void setByCurrency(boolean byCurrency) {
		this.byCurrency = byCurrency;
	}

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
		this.company = company;
	}

	/**
	 * @return currency
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * @param currency currency
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return dateFrom
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom dateFrom
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * @return dateTo
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo dateTo
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return compareType
	 */
	public CompareType getCompareType() {
		return compareType;
	}

	/**
	 * @param compareType compareType
	 */
	public void setCompareType(CompareType compareType) {
		// Before any call the value is BeforeYear; passing null here replaces that default with
		// null.
		this.compareType = compareType;
	}

	/**
	 * @return compareDateFrom
	 */
	public Date getCompareDateFrom() {
		return compareDateFrom;
	}

	/**
	 * @param compareDateFrom compareDateFrom
	 */
	public void setCompareDateFrom(Date compareDateFrom) {
		this.compareDateFrom = compareDateFrom;
	}

	/**
	 * @return compareDateTo
	 */
	public Date getCompareDateTo() {
		return compareDateTo;
	}

	/**
	 * @param compareDateTo compareDateTo
	 */
	public void setCompareDateTo(Date compareDateTo) {
		this.compareDateTo = compareDateTo;
	}

	/**
	 * @return budgetTypeCode
	 */
	public String getBudgetTypeCode() {
		return budgetTypeCode;
	}

	/**
	 * @param budgetTypeCode budgetTypeCode
	 */
	public void setBudgetTypeCode(String budgetTypeCode) {
		this.budgetTypeCode = budgetTypeCode;
	}

	/**
	 * 組織（部門）条件取得
	 * 
	 * @return 組織（部門）条件
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {

		// The instanceof test alone already gives false for null; a condition of any other
		// BasicOutputCondition subtype, or no condition at all, makes this return null, so callers
		// must handle null even after setOutputCondition was used.
		if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
			return (DepartmentOutputCondition) outputCondition;
		}

		return null;
	}

	/**
	 * 組織（部門）条件をセットする
	 * 
	 * @param departmentOutputCondition 部門条件
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {

		// Writes the same field as setOutputCondition, so whichever setter runs last decides what
		// both getters return.
		this.outputCondition = departmentOutputCondition;
	}

	/**
	 * 組織条件取得
	 * 
	 * @return 組織条件
	 */
	public BasicOutputCondition getOutputCondition() {
		// Returns the stored condition of whatever subtype, including one stored through
		// setDepartmentOutputCondition.
		return outputCondition;
	}

	/**
	 * 組織条件をセットする
	 * 
	 * @param outputCondition 組織条件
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
	 * @param entry entry
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return itemLevel
	 */
	public ItemLevel getItemLevel() {
		return itemLevel;
	}

	/**
	 * @param itemLevel itemLevel
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		// Until this is called the level is ITEM.
		this.itemLevel = itemLevel;
	}

	/**
	 * @return itemOrganization
	 */
	public ItemOrganization getItemOrganization() {
		return itemOrganization;
	}

	/**
	 * @param itemOrganization itemOrganization
	 */
	public void setItemOrganization(ItemOrganization itemOrganization) {
		this.itemOrganization = itemOrganization;
	}

	/**
	 * @return managementAngleSearchConditions
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		// The caller's list reference itself is stored, so later changes the caller makes to that
		// list show through this object; clone is what builds a separate list.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		return pageRowNo;
	}

	/**
	 * @param pageRowNo pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		// Starts at 32 when never set; no range check is made, so zero or negative values are
		// stored as given.
		this.pageRowNo = pageRowNo;
	}

	/**
	 * 決算段階取得
	 * 
	 * @return 決算段階
	 */
	public int getSettlementStage() {
		return settlementStage;
	}

	/**
	 * 決算段階設定
	 * 
	 * @param settlementStage 決算段階
	 */
	public void setSettlementStage(int settlementStage) {
		// Stored as a plain int with default 0; no check of the stage value happens here.
		this.settlementStage = settlementStage;
	}

	/**
	 * @return drillDownDetail
	 */
	public boolean isDrillDownDetail() {
		return drillDownDetail;
	}

	/**
	 * @param drillDownDetail drillDownDetail
	 */
	public void setDrillDownDetail(boolean drillDownDetail) {
		this.drillDownDetail = drillDownDetail;
	}

	/**
	 * @return optionalItems
	 */
	public List<Item> getOptionalItems() {
		return optionalItems;
	}

	/**
	 * @param item optionalItems
	 */
	public void setOptionalItems(List<Item> item) {
		// The parameter name differs from the field but it assigns optionalItems; the list
		// reference is kept as passed, and clone does not rebuild it.
		this.optionalItems = item;
	}

}
