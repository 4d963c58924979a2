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
 * 税別集計表条件
 */
public class TaxSumLedgerGetterCondition extends TransferBase {

	/** 本支店 */
	protected Company company = null;

	/** 伝票日付From */
	protected Date dateFrom = null;

	/** 伝票日付To */
	protected Date dateTo = null;

	/** 部門階層 */
	protected DepartmentOutputCondition departmentOutputCondition = null;

	/** 消費税 */
	protected ConsumptionTax consumptionTax = null;
	
	/** 消費税From */
	protected ConsumptionTax taxFrom = null;
	
	/** 消費税To */
	protected ConsumptionTax taxTo = null;
	
	/** 消費税Optional */
	protected List<String> optionalTax = null;

	/**
	 * 明細名称表示レベル
	 * <br>
	 * 科目/補助/内訳
	 * */
	protected ItemLevel itemLevel = ItemLevel.ITEM;
	
	/** 入力伝票 */
	protected boolean entry = false;

	/** 承認済伝票 */
	protected boolean approve = false;

	/** 決算段階区分 */
	protected int settlementStage = 0;

	/** 帳簿区分 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/**
	 * 頁行数
	 */
	protected int pageRowNo = 33;

	/**
	 * @return 帳簿区分を戻します。
	 */
	public AccountBook getAccountBook() {
		// Null until set; there is no default book.
		return this.accountBook;
	}

	/**
	 * @param accountBook 帳簿区分を設定します。
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return 承認済伝票を戻します。
	 */
	public boolean isApprove() {
		// False unless set.
		return this.approve;
	}

	/**
	 * @param approve 承認済伝票を設定します。
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return 本支店を戻します。
	 */
	public Company getCompany() {
		return this.company;
	}

	/**
	 * @param company 本支店を設定します。
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 通貨区分を戻します。
	 */
	public CurrencyType getCurrencyType() {
		// Null until set; there is no default currency type.
		return this.currencyType;
	}

	/**
	 * @param currencyType 通貨区分を設定します。
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return 伝票日付Fromを戻します。
	 */
	public Date getDateFrom() {
		return this.dateFrom;
	}

	/**
	 * @param dateFrom 伝票日付Fromを設定します。
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * @return 伝票日付Toを戻します。
	 */
	public Date getDateTo() {
		return this.dateTo;
	}

	/**
	 * @param dateTo 伝票日付Toを設定します。
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return 部門階層条件を戻します。
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		return this.departmentOutputCondition;
	}

	/**
	 * @param departmentOutputCondition 部門階層条件を設定します。
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		this.departmentOutputCondition = departmentOutputCondition;
	}

	/**
	 * @return 入力伝票を戻します。
	 */
	public boolean isEntry() {
		// False unless set.
		return this.entry;
	}

	/**
	 * @param entry 入力伝票を設定します。
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return itemLevel を戻します。
	 */
	public ItemLevel getItemLevel() {
		// Defaults to ITEM unless set.
		return itemLevel;
	}

	/**
	 * @param itemLevel 設定する itemLevel。
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	/**
	 * @return 頁行数を戻します。
	 */
	public int getPageRowNo() {
		// Defaults to 33 unless set.
		return this.pageRowNo;
	}

	/**
	 * @param pageRowNo 頁行数を設定します。
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

	/**
	 * @return 決算段階区分を戻します。
	 */
	public int getSettlementStage() {
		// Defaults to 0 unless set.
		return this.settlementStage;
	}

	/**
	 * @param settlementStage 決算段階区分を設定します。
	 */
	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}

	/**
	 * @return consumptionTaxを戻します。
	 */
	public ConsumptionTax getConsumptionTax() {
		// Null unless set. The single code, From, To and optional list are separate fields.
		return consumptionTax;
	}

	/**
	 * @param consumptionTax セットする consumptionTax。
	 */
	public void setConsumptionTax(ConsumptionTax consumptionTax) {
		this.consumptionTax = consumptionTax;
	}

	/**
	 * @return Returns the taxFrom.
	 */
	public ConsumptionTax getTaxFrom() {
		// Null unless set.
		return taxFrom;
	}

	/**
	 * @param taxFrom The taxFrom to set.
	 */
	public void setTaxFrom(ConsumptionTax taxFrom) {
		this.taxFrom = taxFrom;
	}

	/**
	 * @return Returns the taxTo.
	 */
	public ConsumptionTax getTaxTo() {
		// Null unless set.
		return taxTo;
	}

	/**
	 * @param taxTo The taxTo to set.
	 */
	public void setTaxTo(ConsumptionTax taxTo) {
		this.taxTo = taxTo;
	}

	/**
	 * @return Returns the optionalTax.
	 */
	public List<String> getOptionalTax() {
		// Null unless set. Returns the same list that was passed to setOptionalTax.
		return optionalTax;
	}

	/**
	 * @param optionalTax The optionalTax to set.
	 */
	public void setOptionalTax(List<String> optionalTax) {
		// The list is stored by reference, not copied. Later changes by the caller show through
		// this object.
		this.optionalTax = optionalTax;
	}
}
