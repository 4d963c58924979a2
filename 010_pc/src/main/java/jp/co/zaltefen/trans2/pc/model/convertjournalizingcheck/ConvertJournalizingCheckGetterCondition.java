package jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;

/**
 * 仕訳転送伝票チェックリスト帳票ConditionBeanクラス
 */
public class ConvertJournalizingCheckGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 転送システム運用設定情報 */
	protected PcAccountConfig pcAccountConfig = null;

	/** ユーザ */
	protected User user = null;

	/** プログラムID */
	protected String prgID = "";

	/** 対象から開始日 */
	protected Date beginDate = null;

	/** 対象まで終了日 */
	protected Date endDate = null;

	/** 伝票日付(From) */
	protected Date beginSlipDate = null;

	/** 伝票日付(To) */
	protected Date endSlipDate = null;

	/** 転送システムコード(転送システムコード) */
	protected List<String> pcCompanyList = null;

	/** 会計基準の基軸通貨端数処理桁数 */
	protected int baseDigit = 0;

	/** 行数(最大) */
	protected int maxCount = 34;

	/** 会計基準 */
	protected AccountBook accountBook = null;

	/** 通貨種別 */
	protected CurrencyType currencyType = null;

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		// Account book and currency type are null until set.
		return accountBook;
	}

	/**
	 * @param accountBook 設定する accountBook
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * 通貨種別の取得を行います。
	 * 
	 * @return 通貨種別情報
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * 通貨種別のセットを行います。
	 * 
	 * @param currencyType 通貨種別
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * 会計基準の基軸通貨端数処理桁数
	 * 
	 * @return 桁数
	 */
	public int getBaseDigit() {
		// Defaults to 0 digits when never set.
		return baseDigit;
	}

	/**
	 * 会計基準の基軸通貨端数処理桁数のセットを行います。
	 * 
	 * @param baseDigit 会計基準の基軸通貨端数処理桁数
	 */
	public void setBaseDigit(int baseDigit) {
		this.baseDigit = baseDigit;
	}

	/**
	 * 対象から開始日
	 * 
	 * @return 対象から開始日
	 */
	public Date getBeginDate() {
		// All four dates are null until set; no setter checks that a begin date is on or before
		// its end date.
		return beginDate;
	}

	/**
	 * 対象から開始日のセットを行います。
	 * 
	 * @param beginDat 対象から開始日
	 */
	public void setBeginDate(Date beginDat) {
		this.beginDate = beginDat;
	}

	/**
	 * 伝票日付(From)
	 * 
	 * @return 伝票日付(From)
	 */
	public Date getBeginSlipDate() {
		return beginSlipDate;
	}

	/**
	 * 伝票日付(From)のセットを行います。
	 * 
	 * @param beginSlipDate 伝票日付(From)
	 */
	public void setBeginSlipDate(Date beginSlipDate) {
		this.beginSlipDate = beginSlipDate;
	}

	/**
	 * 会社の取得を行います。
	 * 
	 * @return 会社情報
	 */
	public Company getCompany() {
		// Company and user are null until set.
		return company;
	}

	/**
	 * 会社のセットを行います。
	 * 
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * 対象まで終了日
	 * 
	 * @return 対象まで終了日
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * 対象まで終了日のセットを行います。
	 * 
	 * @param endDate 対象まで終了日
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * 伝票日付(To)
	 * 
	 * @return 伝票日付(To)
	 */
	public Date getEndSlipDate() {
		return endSlipDate;
	}

	/**
	 * 伝票日付(To)のセットを行います。
	 * 
	 * @param endSlipDate 伝票日付(To)
	 */
	public void setEndSlipDate(Date endSlipDate) {
		this.endSlipDate = endSlipDate;
	}

	/**
	 * プログラムIDの取得を行います。
	 * 
	 * @return プログラムID
	 */
	public String getPrgID() {
		// Defaults to an empty string, not null, unlike the other reference fields.
		return prgID;
	}

	/**
	 * プログラムIDのセットを行います。
	 * 
	 * @param prgID プログラムID
	 */
	public void setPrgID(String prgID) {
		this.prgID = prgID;
	}

	/**
	 * @return list 転送システムコード(転送システムコード)
	 */
	public List<String> getSlipPcCompanyList() {
		// The list is kept by reference as passed, so later changes by the caller show here; null
		// until set.
		return pcCompanyList;
	}

	/**
	 * @param pcCompanyList 転送システムコード(転送システムコード)
	 */
	public void setSlipPcCompanyList(List<String> pcCompanyList) {
		this.pcCompanyList = pcCompanyList;
	}

	/**
	 * ユーザ
	 * 
	 * @return ユーザ
	 */
	public User getUser() {
		return user;
	}

	/**
	 * ユーザのセットを行います。
	 * 
	 * @param user ユーザ
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * @return maxCount
	 */
	public int getMaxCount() {
		// Defaults to 34; the setter accepts any value, including zero or negative.
		return maxCount;
	}

	/**
	 * @param maxCount 設定する maxCount
	 */
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * @return 転送システム運用設定情報
	 */
	public PcAccountConfig getPcAccountConfig() {
		// Null until set; held by reference, not copied.
		return pcAccountConfig;
	}

	/**
	 * @param pcAccountConfig
	 */
	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}

}
