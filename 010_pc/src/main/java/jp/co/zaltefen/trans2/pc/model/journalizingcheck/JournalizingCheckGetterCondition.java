package jp.co.zaltefen.trans2.pc.model.journalizingcheck;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;

/**
 * (Journalizing Check) 汎用帳簿取得条件
 * 
 */
public class JournalizingCheckGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** PowerPerfect会計科目体系 */
	protected PcAccountConfig pcAccountConfig = null;

	/** ログインユーザ */
	protected User user = null;

	/** プログラムID */
	protected String prgID = "";

	/** 作成日FROM */
	protected Date beginDate = null;

	/** 作成日TO */
	protected Date endDate = null;

	/** 伝票日FROM */
	protected Date beginSlipDate = null;

	/** 伝票日TO */
	protected Date endSlipDate = null;

	/** 仕訳コード */
	protected List<String> tekCode = null;

	/** 小数点以下桁数 */
	protected int baseDigit = 0;

	/** 出力上限 */
	protected int maxCount = 34;

	/** 帳簿区分 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/**
	 * @return Returns the accountBook.
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook The accountBook to set.
	 */
	public void setAccountBook(AccountBook accountBook) {
		// Only IFRS is told apart: it selects BOTH and IFRS slips, while OWN, null or any other
		// value selects BOTH and OWN.
		this.accountBook = accountBook;
	}

	/**
	 * @return Returns the currencyType.
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType The currencyType to set.
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return base
	 */
	public int getBaseDigit() {
		return baseDigit;
	}

	/**
	 * @param baseDigit セットする base
	 */
	public void setBaseDigit(int baseDigit) {
		this.baseDigit = baseDigit;
	}

	/**
	 * @return beginDate
	 */
	public Date getBeginDate() {
		return beginDate;
	}

	/**
	 * @param beginDat セットする beginDate
	 */
	public void setBeginDate(Date beginDat) {
		// Creation date range; mapped to the slip condition's request date FROM and TO, separate
		// from the slip date range.
		this.beginDate = beginDat;
	}

	/**
	 * @return beginSlipDate
	 */
	public Date getBeginSlipDate() {
		return beginSlipDate;
	}

	/**
	 * @param beginSlipDate セットする beginSlipDate
	 */
	public void setBeginSlipDate(Date beginSlipDate) {
		this.beginSlipDate = beginSlipDate;
	}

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
		// Required before any query: toSlipCondition and getInitDetail read the company code
		// without a null check, so a missing company throws NullPointerException.
		this.company = company;
	}

	/**
	 * @return endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate セットする endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return endSlipDate
	 */
	public Date getEndSlipDate() {
		return endSlipDate;
	}

	/**
	 * @param endSlipDate セットする endSlipDate
	 */
	public void setEndSlipDate(Date endSlipDate) {
		this.endSlipDate = endSlipDate;
	}

	/**
	 * @return prgID
	 */
	public String getPrgID() {
		return prgID;
	}

	/**
	 * @param prgID セットする prgID
	 */
	public void setPrgID(String prgID) {
		this.prgID = prgID;
	}

	/**
	 * @return tekCode
	 */
	public List<String> getTekCode() {
		return tekCode;
	}

	/**
	 * @param tekCode セットする tekCode
	 */
	public void setTekCode(List<String> tekCode) {
		// The list is stored without a copy, so changing it after this call alters what
		// toSlipCondition passes on.
		this.tekCode = tekCode;
	}

	/**
	 * @return user
	 */
	public User getUser() {
		return user;
	}

	/**
	 * @param user セットする user
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * @return 出力上限
	 */
	public int getMaxCount() {
		return maxCount;
	}

	/**
	 * @param maxCount セットする 出力上限
	 */
	public void setMaxCount(int maxCount) {
		// Defaults to 34 when never set; this is separate from the 35-row limit the getter gives
		// the book.
		this.maxCount = maxCount;
	}

	/**
	 * @return PowerPerfect会計科目体系
	 */
	public PcAccountConfig getPcAccountConfig() {
		return pcAccountConfig;
	}

	/**
	 * @param pcAccountConfig PowerPerfect会計科目体系
	 */
	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}
}
