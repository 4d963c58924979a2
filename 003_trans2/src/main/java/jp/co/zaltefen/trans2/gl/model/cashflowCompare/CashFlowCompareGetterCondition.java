package jp.co.zaltefen.trans2.gl.model.cashflowCompare;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * キャッシュフロー計算書グッターの検索条件
 */
public class CashFlowCompareGetterCondition extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = -1027099133758274315L;

	/** 会社情報 */
	protected Company company = null;

	/** 取引日付From */
	protected Date dateFrom = null;

	/** 取引日付To */
	protected Date dateTo = null;

	/** 部門 */
	protected DepartmentOutputCondition departmentOutputCondition = null;

	/** 会計帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨 */
	protected CurrencyType currencyType = null;

	/** 科目（絞込条件） */
	protected Item item = null;

	/** 1ページの行数 */
	protected int pageRowNo = 32;

	/**
	 * 会計帳簿を取得する
	 * @return accountBook 会計帳簿
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * 会計帳簿をセットする
	 * @param accountBook 会計帳簿
	 */
	public void setAccountBook(AccountBook accountBook) {
		// Passed unchanged into the cash-flow aggregation condition for both the current and
		// prior-year runs.
		this.accountBook = accountBook;
	}

	/**
	 * 会社を取得する
	 * @return company 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社をセットする
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		// Must not be null: the getter reads its code to filter the summary master, and a null
		// ends in a TException.
		this.company = company;
	}

	/**
	 * 通貨種別を取得する
	 * @return currencyType 通貨種別
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * 通貨種別をセットする
	 * @param currencyType 通貨種別
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * 取引日付Fromを取得する
	 * @return dateFrom 取引日付From
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * 取引日付Fromをセットする
	 * @param dateFrom 取引日付From
	 */
	public void setDateFrom(Date dateFrom) {
		// The prior-year run uses this date moved back one year.
		this.dateFrom = dateFrom;
	}

	/**
	 * 取引日付Toを取得する
	 * @return dateTo 取引日付To
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * 取引日付Toをセットする
	 * @param dateTo 取引日付To
	 */
	public void setDateTo(Date dateTo) {
		// The prior-year run moves this back one year and then passes it through
		// DateUtil.getLastDate.
		this.dateTo = dateTo;
	}

	/**
	 * 部門を取得する
	 * @return departmentOutputCondition 部門
	 */
	public DepartmentOutputCondition getDepartmentOutputCondition() {
		return departmentOutputCondition;
	}

	/**
	 * 部門をセットする
	 * @param departmentOutputCondition 部門
	 */
	public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
		this.departmentOutputCondition = departmentOutputCondition;
	}

	/**
	 * 1ページの行数を取得する
	 * @return 1ページの行数
	 */
	public int getPageRowNo() {
		return pageRowNo;
	}

	/**
	 * 1ページの行数をセットする
	 * @param pageRowNo 1ページの行数
	 */
	public void setPageRowNo(int pageRowNo) {
		// The getter copies this into the book's maximum row count; the default is 32 rows per
		// page.
		this.pageRowNo = pageRowNo;
	}

	/**
	 * 科目を取得する
	 * @return item 科目
	 */
	public Item getItem() {
		return item;
	}

	/**
	 * 科目をセットする
	 * @param item 科目
	 */
	public void setItem(Item item) {
		this.item = item;
	}

}
