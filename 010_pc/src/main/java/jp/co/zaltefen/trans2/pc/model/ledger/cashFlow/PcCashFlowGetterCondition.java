package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;

/**
 * 資金繰作成条件
 */
public class PcCashFlowGetterCondition extends TransferBase {

	/** 会社情報 */
	protected Company company = null;

	/** 伝票日付From */
	protected Date dateFrom = null;

	/** 伝票日付To */
	protected Date dateTo = null;

	/** 出力単位条件モデル */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/** 対象帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 行番号(改ページの為) */
	protected int pageRowNo = 32;

	/**
	 * 会計帳簿取得
	 * 
	 * @return 会計帳簿
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * 会計帳簿セット
	 * 
	 * @param accountBook 会計帳簿
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * 会社取得
	 * 
	 * @return 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社セット
	 * 
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * 通貨区分取得
	 * 
	 * @return 通貨区分
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * 通貨区分セット
	 * 
	 * @param currencyType 通貨区分
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * プロパティ伝票日付Fromを取得します。
	 * 
	 * @return プロパティ伝票日付From
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * プロパティ伝票日付Fromを設定します。
	 * 
	 * @param dateFrom プロパティ伝票日付From
	 */
	public void setDateFrom(Date dateFrom) {
		// There is no check that dateFrom falls on or before dateTo, and either date may be left
		// null.
		this.dateFrom = dateFrom;
	}

	/**
	 * プロパティ伝票日付Toを取得します。
	 * 
	 * @return プロパティ伝票日付To
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * プロパティ伝票日付Toを設定します。
	 * 
	 * @param dateTo プロパティ伝票日付To
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * 出力単位条件モデル取得
	 * 
	 * @return 出力単位条件モデル
	 */
	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	/**
	 * 出力単位条件モデルセット
	 * 
	 * @param pcCompanyOutputCondition 出力単位条件モデル
	 */
	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}

	/**
	 * 行番号(改ページの為)取得
	 * 
	 * @return 行番号(改ページの為)
	 */
	public int getPageRowNo() {
		// Used as the row count for page breaks. It stays 32 unless set.
		return pageRowNo;
	}

	/**
	 * 行番号(改ページの為)設定
	 * 
	 * @param pageRowNo 行番号(改ページの為)
	 */
	public void setPageRowNo(int pageRowNo) {
		// Any int is accepted here, including zero or a negative value.
		this.pageRowNo = pageRowNo;
	}

}
