package jp.co.zaltefen.trans2.gl.model.taxLedger;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 仕入売上集計表出力検索条件クラス
 */
public class TaxLedgerGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 対象日付(自) */
	protected Date dateFrom = null;

	/** 対象日付(至) */
	protected Date dateTo = null;

	/** 部門出力条件 */
	protected DepartmentOutputCondition departmentOutputCondition = null;

	/** 消費税 */
	protected ConsumptionTax consumptionTax = null;

	/** 消費税範囲指定FROM */
	protected ConsumptionTax taxFrom = null;

	/** 消費税範囲指定TO */
	protected ConsumptionTax taxTo = null;

	/** 消費税範囲指定 複数 */
	protected List<String> optionalTax = null;

	/** 明細項目レベル */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 記帳 */
	protected boolean entry = false;

	/** 承認 */
	protected boolean approve = false;

	/** 処理段階 */
	protected int settlementStage = 0;

	/** 会計帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 改頁する行数 */
	protected int pageRowNo = 33;

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		// Null until set.
		return accountBook;
	}

	/**
	 * @param accountBook セットする accountBook
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return approve
	 */
	public boolean isApprove() {
		// Approved slips flag; false unless set.
		return approve;
	}

	/**
	 * @param approve セットする approve
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return company
	 */
	public Company getCompany() {
		// Null until set; no default company is applied.
		return company;
	}

	/**
	 * @param company セットする company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return consumptionTax
	 */
	public ConsumptionTax getConsumptionTax() {
		return consumptionTax;
	}

	/**
	 * @param consumptionTax セットする consumptionTax
	 */
	public void setConsumptionTax(ConsumptionTax consumptionTax) {
		this.consumptionTax = consumptionTax;
	}

	/**
	 * @return taxFrom
	 */
	public ConsumptionTax getTaxFrom() {
		return taxFrom;
	}

	/**
	 * @param taxFrom セットする taxFrom
	 */
	public void setTaxFrom(ConsumptionTax taxFrom) {
		this.taxFrom = taxFrom;
	}

	/**
	 * @return taxTo
	 */
	public ConsumptionTax getTaxTo() {
		return taxTo;
	}

	/**
	 * @param taxTo セットする taxTo
	 */
	public void setTaxTo(ConsumptionTax taxTo) {
		this.taxTo = taxTo;
	}

	/**
	 * @return optionalTax
	 */
	public List<String> getOptionalTax() {
		// Stays null unless a list is set.
		return optionalTax;
	}

	/**
	 * @param optionalTax セットする optionalTax
	 */
	public void setOptionalTax(List<String> optionalTax) {
		this.optionalTax = optionalTax;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType セットする currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return dateFrom
	 */
	public Date getDateFrom() {
		// Both dates are null until set.
		return dateFrom;
	}

	/**
	 * @param dateFrom セットする dateFrom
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
	 * @param dateTo セットする dateTo
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return departmentOutputCondition
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		return departmentOutputCondition;
	}

	/**
	 * @param departmentOutputCondition セットする departmentOutputCondition
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		this.departmentOutputCondition = departmentOutputCondition;
	}

	/**
	 * @return entry
	 */
	public boolean isEntry() {
		// Entered slips flag; false unless set.
		return entry;
	}

	/**
	 * @param entry セットする entry
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return itemLevel
	 */
	public ItemLevel getItemLevel() {
		// Defaults to ItemLevel.ITEM.
		return itemLevel;
	}

	/**
	 * @param itemLevel セットする itemLevel
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	/**
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		// Rows per page before a page break; 33 unless setPageRowNo is called. The value is stored
		// as given, with no range check.
		return pageRowNo;
	}

	/**
	 * 改頁する行数をセットする
	 * 
	 * @param pageRowNo pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

	/**
	 * @return settlementStage
	 */
	public int getSettlementStage() {
		// Defaults to 0.
		return settlementStage;
	}

	/**
	 * @param settlementStage セットする settlementStage
	 */
	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}
}
