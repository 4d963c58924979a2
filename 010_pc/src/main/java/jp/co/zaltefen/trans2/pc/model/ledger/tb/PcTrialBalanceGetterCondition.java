package jp.co.zaltefen.trans2.pc.model.ledger.tb;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;

/**
 * 試算表取得条件
 */
public class PcTrialBalanceGetterCondition extends TransferBase {

	/** 会社(ログイン時所属会社) */
	protected Company company = null;

	/** ログイン時社員情報 */
	protected User user = null;

	/** 科目体系 */
	protected PcAccountConfig pcAccountConfig = null;

	/** 開始日付 */
	protected Date dateFrom = null;

	/** 終了日付 */
	protected Date dateTo = null;

	/** 任意帳票の会社コードを参照するMode */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/** 科目体系の第何世代まで印刷するか */
	protected PcItemOrganization pcItemOrganization = null;

	/** 品目レベル */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 連結対象フラグ */
	protected boolean isConSwk;

	/** 帳簿種別 */
	protected AccountBook accountBook = null;

	/** 通貨 */
	protected CurrencyType currencyType = null;

	/** 出力形式 true:フルコード */
	protected boolean OutputType = true;

	/** 1ページあたりの行数 */
	protected int pageRowNo = 33;

	/**
	 * 帳簿タイプ (AccountBook)のgetterメソッド<br>
	 * 帳簿タイプを取得する
	 * 
	 * @return 帳簿タイプ
	 */
	public AccountBook getAccountBook() {
		// Null until set, like the other object fields except itemLevel.
		return accountBook;
	}

	/**
	 * 帳簿タイプ (AccountBook)のsetterメソッド<br>
	 * 帳簿タイプをセットする
	 * 
	 * @param accountBook 帳簿タイプ
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * 会社(ログイン時所属会社) getter
	 * 
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社(ログイン時所属会社) setter
	 * 
	 * @param company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * 通貨(表示種類) getter
	 * 
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * 通貨(表示種類) setter
	 * 
	 * @param currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * 開始日付 getter
	 * 
	 * @return dateFrom
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * 開始日付 setter
	 * 
	 * @param dateFrom
	 */
	public void setDateFrom(Date dateFrom) {
		// The Date reference is stored as given, so later changes to that object by the caller
		// show through here.
		this.dateFrom = dateFrom;

	}

	/**
	 * 終了日付 getter
	 * 
	 * @return dateTo
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * 終了日付 setter
	 * 
	 * @param dateTo
	 */
	public void setDateTo(Date dateTo) {
		// No order against dateFrom is checked, and null is accepted.
		this.dateTo = dateTo;

	}

	/**
	 * 任意帳票の会社コードを参照するMode getter
	 * 
	 * @return pcCompanyOutputCondition
	 */
	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	/**
	 * 任意帳票の会社コードを参照するMode setter
	 * 
	 * @param pcCompanyOutputCondition
	 */
	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}

	/**
	 * 品目レベル getter
	 * 
	 * @return itemLevel
	 */
	public ItemLevel getItemLevel() {
		// Starts at ItemLevel.ITEM rather than null, so a caller that never sets it still gets a
		// level.
		return itemLevel;
	}

	/**
	 * 品目レベル setter
	 * 
	 * @param itemLevel
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	/**
	 * 1ページあたりの行数
	 * 
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		// Defaults to 33 when never set.
		return pageRowNo;
	}

	/**
	 * 1ページあたりの行数
	 * 
	 * @param pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		// No range check is made, so zero or a negative count is stored as given.
		this.pageRowNo = pageRowNo;
	}

	/**
	 * 社員 getter
	 * 
	 * @return user ユーザ
	 */
	public User getUser() {
		return user;
	}

	/**
	 * 社員 setter
	 * 
	 * @param user ユーザ
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * 科目体系の第何世代まで印刷するか getter
	 * 
	 * @return pcItemOrganization 科目体系の第何世代まで印刷するか
	 */
	public PcItemOrganization getPcItemOrganization() {
		return pcItemOrganization;
	}

	/**
	 * 科目体系の第何世代まで印刷するか setter
	 * 
	 * @param pcItemOrganization 科目体系の第何世代まで印刷するか
	 */
	public void setPcItemOrganization(PcItemOrganization pcItemOrganization) {
		this.pcItemOrganization = pcItemOrganization;
	}

	/**
	 * @return 連結対象フラグ
	 */
	public boolean isConSwk() {
		// False unless setConSwk is called, since the field has no initializer.
		return isConSwk;
	}

	/**
	 * @param isConSwk 連結対象フラグ
	 */
	public void setConSwk(boolean isConSwk) {
		this.isConSwk = isConSwk;
	}

	/**
	 * @return OutputType
	 */
	public boolean isOutputType() {
		// True, the default, selects the full-code output form.
		return OutputType;
	}

	/**
	 * @param outputType 設定する OutputType
	 */
	public void setOutputType(boolean outputType) {
		// The field name starts with a capital O, so it differs from the parameter and needs no
		// this qualifier.
		OutputType = outputType;
	}

	/**
	 * 科目体系 getter
	 * 
	 * @return pcAccountConfig 科目体系
	 */
	public PcAccountConfig getPcAccountConfig() {
		return pcAccountConfig;
	}

	/**
	 * 科目体系
	 * 
	 * @param pcAccountConfig 科目体系
	 */
	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}

}
