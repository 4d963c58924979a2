package jp.co.zaltefen.trans2.gl.model.ledger;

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
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 総勘定元帳取得条件
 */
public class GeneralLedgerGetterCondition extends TransferBase {

	/** 会社情報 */
	protected Company company = null;

	/** 伝票日付（開始） */
	protected Date dateFrom = null;

	/** 伝票日付（終了） */
	protected Date dateTo = null;

	/** 出力条件 */
	protected BasicOutputCondition outputCondition = null;

	/** 科目単位（科目、補助、内訳） */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 勘定科目体系 */
	protected ItemOrganization itemOrganization = null;

	/** 科目（開始） */
	protected Item itemFrom = null;

	/** 科目（終了） */
	protected Item itemTo = null;

	/** 補助科目 */
	protected List<Item> optionalItems = null;

	/** 管理会計属性（伝票・行） */
	protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** タイプ 入力仮伝票 */
	protected boolean entry = false;

	/** タイプ 承認済伝票 */
	protected boolean approve = false;

	/** タイプ 決算仕訳伝票 */
	protected int settlementStage = 0;

	/** 通貨コード */
	protected Currency currency = null;

	/** 通貨別ページングするか */
	protected boolean byCurrency = false;

	/** 帳簿 */
	protected AccountBook accountBook = null;

	/** 表示通貨 */
	protected CurrencyType currencyType = null;

	/** 対手科目表示フラグ */
	protected boolean outputByAitekmk = false;

	/** 明細行表示フラグ */
	protected boolean outputByDetail = false;

	/** 1ページあたりの行数選択 */
	protected int pageRowNo = 30;

	/**
	 * @return 1ページあたりの行数選択を戻します。
	 */
	public int getPageRowNo() {
		// Defaults to 30. The setter does no range check, so zero or negative values are stored as
		// given.
		return this.pageRowNo;
	}

	/**
	 * @param pageRowNo 1ページあたりの行数選択
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

	/**
	 * 決算段階を取得する
	 * 
	 * @return 決算段階
	 */
	public int getSettlementStage() {
		// Defaults to 0. It is stored and returned as given, with no range check.
		return settlementStage;
	}

	/**
	 * 決算段階を設定する
	 * 
	 * @param settlementStage 決算段階
	 */
	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}

	/**
	 * 科目単位
	 * 
	 * @return ItemLevel 科目単位
	 */
	public ItemLevel getItemLevel() {
		// Defaults to ItemLevel.ITEM. getSavePath compares this against ITEM, so any other value,
		// including null, switches the saved file name to the C01821 word.
		return itemLevel;
	}

	/**
	 * 科目単位を設定する
	 * 
	 * @param itemLevel 科目単位
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	/**
	 * 会社情報を取得する。
	 * 
	 * @return company 会社情報
	 */
	public Company getCompany() {
		return this.company;
	}

	/**
	 * 会社情報を設定する。
	 * 
	 * @param company 会社情報
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * 伝票日付（開始）を取得する。
	 * 
	 * @return dateFrom 伝票日付（開始）
	 */
	public Date getDateFrom() {
		return this.dateFrom;
	}

	/**
	 * 伝票日付（開始）を設定する。
	 * 
	 * @param dateFrom 伝票日付（開始）
	 */
	public void setDateFrom(Date dateFrom) {
		// The Date is stored by reference, not copied. Nothing checks that dateFrom is on or
		// before dateTo.
		this.dateFrom = dateFrom;
	}

	/**
	 * 伝票日付（終了）を取得する。
	 * 
	 * @return dateTo 伝票日付（終了）
	 */
	public Date getDateTo() {
		return this.dateTo;
	}

	/**
	 * 伝票日付（終了）を設定する。
	 * 
	 * @param dateTo 伝票日付（終了）
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * 部門出力条件取得
	 * 
	 * @return departmentOutputCondition
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		// Returns null both when no condition is set and when the stored condition is not a
		// DepartmentOutputCondition, so the cast never throws.
		if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
			return (DepartmentOutputCondition) outputCondition;
		}
		else {
			return null;
		}
	}

	/**
	 * 部門出力条件取設定
	 * 
	 * @param departmentOutputCondition 部門出力条件
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		// This writes the same field as setOutputCondition, so whichever of the two setters runs
		// last wins.
		this.outputCondition = departmentOutputCondition;
	}

	/**
	 * 出力条件を取得する。
	 * 
	 * @return departmentCondition 出力条件
	 */
	public BasicOutputCondition getOutputCondition() {
		return this.outputCondition;
	}

	/**
	 * 出力条件を設定する。
	 * 
	 * @param outputCondition 出力条件
	 */
	public void setOutputCondition(BasicOutputCondition outputCondition) {
		this.outputCondition = outputCondition;
	}

	/**
	 * 勘定科目体系を取得する
	 * 
	 * @return itemOrganization 勘定科目体系
	 */
	public ItemOrganization getItemOrganization() {
		return itemOrganization;
	}

	/**
	 * 勘定科目体系を設定する。
	 * 
	 * @param itemOrganization 勘定科目体系
	 */
	public void setItemOrganization(ItemOrganization itemOrganization) {
		this.itemOrganization = itemOrganization;
	}

	/**
	 * 科目（開始）を取得する
	 * 
	 * @return itemFrom 科目（開始）
	 */
	public Item getItemFrom() {
		return itemFrom;
	}

	/**
	 * 科目（開始）を設定する
	 * 
	 * @param itemFrom 科目（開始）
	 */
	public void setItemFrom(Item itemFrom) {
		this.itemFrom = itemFrom;
	}

	/**
	 * 科目（終了）を取得する
	 * 
	 * @return itemTo 科目（終了）
	 */
	public Item getItemTo() {
		return itemTo;
	}

	/**
	 * 科目（終了）を設定する
	 * 
	 * @param itemTo 科目（終了）
	 */
	public void setItemTo(Item itemTo) {
		this.itemTo = itemTo;
	}

	/**
	 * 補助科目を取得する
	 * 
	 * @return optionalItems 補助科目
	 */
	public List<Item> getOptionalItems() {
		return optionalItems;
	}

	/**
	 * 補助科目を設定する
	 * 
	 * @param optionalItems 補助科目
	 */
	public void setOptionalItems(List<Item> optionalItems) {
		// The list is stored by reference. Later changes made by the caller to the same list are
		// seen here.
		this.optionalItems = optionalItems;
	}

	/**
	 * 承認済伝票
	 * 
	 * @return approve true:承認済伝票
	 */
	public boolean isApprove() {
		return approve;
	}

	/**
	 * 承認済伝票
	 * 
	 * @param approve true:承認済伝票
	 */
	public void setApprove(boolean approve) {
		// approve and entry are independent flags. Both may be true or both false, and nothing
		// here checks the combination.
		this.approve = approve;
	}

	/**
	 * 入力仮伝票
	 * 
	 * @return entry true:入力仮伝票
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * 入力仮伝票
	 * 
	 * @param entry true:入力仮伝票
	 */
	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	/**
	 * @return the accountBook
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook the accountBook to set
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return byCurrency
	 */
	public boolean isByCurrency() {
		return byCurrency;
	}

	/**
	 * @param bycurrency byCurrency
	 */
	public void setByCurrency(boolean bycurrency) {
		// Defaults to false.
		this.byCurrency = bycurrency;
	}

	/**
	 * @return currency
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * @param currency セットする currency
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
	 * @return managementAngleSearchConditions
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions セットする managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		// The list is stored by reference, as with optionalItems.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return 対手科目表示フラグ
	 */
	public boolean isOutputByAitekmk() {
		return this.outputByAitekmk;
	}

	/**
	 * @param outputByAitekmk セットする 対手科目表示フラグ
	 */
	public void setOutputByAitekmk(boolean outputByAitekmk) {
		this.outputByAitekmk = outputByAitekmk;
	}

	/**
	 * @return 明細行表示フラグ
	 */
	public boolean isOutputByDetail() {
		return this.outputByDetail;
	}

	/**
	 * @param outputByDetail セットする 明細行表示フラグ
	 */
	public void setOutputByDetail(boolean outputByDetail) {
		this.outputByDetail = outputByDetail;
	}
}
