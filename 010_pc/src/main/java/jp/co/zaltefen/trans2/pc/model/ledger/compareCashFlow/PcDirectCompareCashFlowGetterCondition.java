package jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;

/**
 * PC キャッシュフロー計算書比較表(直接、前期比較)
 */
public class PcDirectCompareCashFlowGetterCondition extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = -1027099133758274315L;

	/** 出力範囲(出力範囲画面で選択した条件) */
	protected Company company = null;

	/** 出力範囲(出力範囲画面) */
	protected Date dateFrom = null;

	/** 出力範囲(出力範囲画面) */
	protected Date dateTo = null;

	/** 出力範囲(出力範囲画面で選択した条件) */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/** 1アカウント表示の設定条件 帳簿 */
	protected AccountBook accountBook = null;

	/** 1アカウント表示の設定条件 通貨*/
	protected CurrencyType currencyType = null;

	/** 1アカウント表示の設定条件 科目*/
	protected Item item = null;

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

	/** pageRowNo */
	protected int pageRowNo = 32;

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
		// Must be set before the getter runs, because its SQL binds getCompany().getCode() without
		// a null check.
		this.company = company;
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
	 * @return pcCompanyOutputCondition
	 */
	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	/**
	 * @param pcCompanyOutputCondition pcCompanyOutputCondition
	 */
	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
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
		// Defaults to 32. The getter passes it to the book as the maximum row count per page.
		this.pageRowNo = pageRowNo;
	}

	/**
	 * @return item
	 */
	public Item getItem() {
		return item;
	}

	/**
	 * @param item item
	 */
	public void setItem(Item item) {
		this.item = item;
	}

}
