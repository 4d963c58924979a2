package jp.co.zaltefen.trans2.pc.model.ledger.depositLedger;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;

/**
 * 直接入金消込残高
 */
public class PcDirectCashBalanceGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 計上日FROM */
	protected Date dateFrom = null;

	/** 計上日TO */
	protected Date dateTo = null;

	/** PC会社設定 */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/** 取込 */
	protected boolean entry = false;

	/** 承認済 */
	protected boolean approve = false;

	/** 精算ステージ */
	protected int settlementStage = 0;

	/** 帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨種別 */
	protected CurrencyType currencyType = null;

	/** ページ行数の設定 */
	protected int pageRowNo = 33;

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company セットする company
	 */
	public void setCompany(Company company) {
		// Must be set before the balance is mapped, because its account config supplies the
		// currency code and decimal places.
		this.company = company;
	}

	/**
	 * @return dateFrom
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom セットする dateFrom
	 */
	public void setDateFrom(Date dateFrom) {
		// The getter implementation moves this back to DateUtil.getFirstDate of the value before
		// querying.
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
		// The getter implementation moves this forward to DateUtil.getLastDate of the value before
		// querying.
		this.dateTo = dateTo;
	}

	/**
	 * @return pcCompanyOutputCondition
	 */
	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	/**
	 * @param pcCompanyOutputCondition セットする pcCompanyOutputCondition
	 */
	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}

	/**
	 * @return entry
	 */
	public boolean isEntry() {
		return entry;
	}

	/**
	 * @param entry セットする entry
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
	 * @param approve セットする approve
	 */
	public void setApprove(boolean approve) {
		this.approve = approve;
	}

	/**
	 * @return settlementStage
	 */
	public int getSettlementStage() {
		return settlementStage;
	}

	/**
	 * @param settlementStage セットする settlementStage
	 */
	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook セットする accountBook
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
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
		// Selects which of the company's configured currencies labels the result. It is also
		// passed on to the balance work query.
		this.currencyType = currencyType;
	}

	/**
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		// Defaults to 33 when never set, unlike the general ledger condition, which defaults to 0.
		return pageRowNo;
	}

	/**
	 * @param pageRowNo セットする pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}
}
