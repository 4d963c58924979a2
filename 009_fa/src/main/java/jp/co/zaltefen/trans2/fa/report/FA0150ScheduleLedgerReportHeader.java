/*
 * Holds the header values printed above one asset's rows in the schedule ledger report. These
 * cover the title, company, period, asset classification, original depreciation settings,
 * depreciation limit amount, terminating year and currency. Every String field starts as an empty
 * string, so a value that is never set reads back as "" rather than null. The estimated life is
 * different: it is a StringBuffer that stays null until appendTrueEstimatedLife first runs, and it
 * has no setter. FA0150ScheduleLedgerReportLogic.getHeader fills one instance each time the asset
 * number changes and passes it to LedgerBook.addHeader.
 */
package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * ヘッダ定義
 */
public class FA0150ScheduleLedgerReportHeader extends LedgerSheetHeader {

	/** タイトル */
	protected String title = "";

	/** 会社名 */
	protected String kaiName = "";

	/** 日時期間(From) */
	protected String dateFrom = "";

	/** 日時期間(To) */
	protected String dateTo = "";

	/** 資産種別 */
	protected String assetKindCode = "";

	/** 資産種別 */
	protected String assetKindName = "";

	/** 起票部門 */
	protected String knrDepCode = "";

	/** 起票部門 */
	protected String knrDepName = "";

	/** 帳簿 */
	protected String bookName = "";

	/** 当初資産番号 */
	protected String trueAssetNo = "";

	/** 当初資産名 */
	protected String trueAssetName = "";

	/** 当初消費税コード */
	protected String trueConsCode = "";

	/** 当初消費税コード */
	protected String trueConsName = "";

	/** 当初内訳コード */
	protected String trueDetCode = "";

	/** 当初内訳コード */
	protected String trueDetName = "";

	/** 当初資産グループコード */
	protected String trueAssetGroupCode = "";

	/** 当初資産グループコード */
	protected String trueAssetGroupName = "";

	/** 当初償却方法 */
	protected String trueDeprMethod = "";

	/** 当初償却耐用年数 */
	protected StringBuffer trueEstimatedLife;

	/** 当初償却率 */
	protected String trueDeprRate = "";

	/** 当初取得日 */
	protected String trueSyutokuDate = "";

	/** 当初償却開始日 */
	protected String trueDeprDate = "";

	/** 最終償却額 */
	protected String trueDeprLimitAmount = "";

	/** 償却終了年度 */
	protected String trueAssetDeprTerminateNendo = "";

	/** 通貨 */
	protected String keyCurrency = "";

	/**
	 * @return assetKindCode
	 */
	public String getAssetKindCode() {
		return assetKindCode;
	}

	/**
	 * @param assetKindCode
	 */
	public void setAssetKindCode(String assetKindCode) {
		// Stores the argument as given, with no null check, so passing null replaces the ""
		// default. Every setter in this class works the same way.
		this.assetKindCode = assetKindCode;
	}

	/**
	 * @return assetKindName
	 */
	public String getAssetKindName() {
		return assetKindName;
	}

	/**
	 * @param assetKindName
	 */
	public void setAssetKindName(String assetKindName) {
		this.assetKindName = assetKindName;
	}

	/**
	 * @return bookName
	 */
	public String getBookName() {
		return bookName;
	}

	/**
	 * @param bookName
	 */
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	/**
	 * @return dateFrom
	 */
	public String getDateFrom() {
		// Stays "" unless the search condition has a from date; getHeader then fills it through
		// DateUtil.toYMString.
		return dateFrom;
	}

	/**
	 * @param dateFrom
	 */
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * @return dateTo
	 */
	public String getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo
	 */
	public void setDateTo(String dateTo) {
		// Like dateFrom, it is filled only when the condition has a to date, so a one-sided period
		// leaves this side "".
		this.dateTo = dateTo;
	}

	/**
	 * @return knrDepCode
	 */
	public String getKnrDepCode() {
		return knrDepCode;
	}

	/**
	 * @param knrDepCode
	 */
	public void setKnrDepCode(String knrDepCode) {
		this.knrDepCode = knrDepCode;
	}

	/**
	 * @return knrDepName
	 */
	public String getKnrDepName() {
		return knrDepName;
	}

	/**
	 * @param knrDepName
	 */
	public void setKnrDepName(String knrDepName) {
		// The setter does not shorten the value. getHeader passes the looked-up department name
		// through StringUtil.leftBX with 20 before calling it.
		this.knrDepName = knrDepName;
	}

	/**
	 * @return trueAssetGroupCode
	 */
	public String getTrueAssetGroupCode() {
		return trueAssetGroupCode;
	}

	/**
	 * @param trueAssetGroupCode
	 */
	public void setTrueAssetGroupCode(String trueAssetGroupCode) {
		this.trueAssetGroupCode = trueAssetGroupCode;
	}

	/**
	 * @return trueAssetGroupName
	 */
	public String getTrueAssetGroupName() {
		return trueAssetGroupName;
	}

	/**
	 * @param trueAssetGroupName
	 */
	public void setTrueAssetGroupName(String trueAssetGroupName) {
		// Like the other original classification fields, getHeader runs this value through
		// MessageUtil.getWord before storing it.
		this.trueAssetGroupName = trueAssetGroupName;
	}

	/**
	 * @return trueConsCode
	 */
	public String getTrueConsCode() {
		return trueConsCode;
	}

	/**
	 * @param trueConsCode
	 */
	public void setTrueConsCode(String trueConsCode) {
		this.trueConsCode = trueConsCode;
	}

	/**
	 * @return trueConsName
	 */
	public String getTrueConsName() {
		return trueConsName;
	}

	/**
	 * @param trueConsName
	 */
	public void setTrueConsName(String trueConsName) {
		this.trueConsName = trueConsName;
	}

	/**
	 * @return trueDetCode
	 */
	public String getTrueDetCode() {
		return trueDetCode;
	}

	/**
	 * @param trueDetCode
	 */
	public void setTrueDetCode(String trueDetCode) {
		this.trueDetCode = trueDetCode;
	}

	/**
	 * @return trueDetName
	 */
	public String getTrueDetName() {
		return trueDetName;
	}

	/**
	 * @param trueDetName
	 */
	public void setTrueDetName(String trueDetName) {
		this.trueDetName = trueDetName;
	}

	/**
	 * @return trueAssetName
	 */
	public String getTrueAssetName() {
		return trueAssetName;
	}

	/**
	 * @param trueAssetName
	 */
	public void setTrueAssetName(String trueAssetName) {
		this.trueAssetName = trueAssetName;
	}

	/**
	 * @return trueAssetNo
	 */
	public String getTrueAssetNo() {
		return trueAssetNo;
	}

	/**
	 * @param trueAssetNo
	 */
	public void setTrueAssetNo(String trueAssetNo) {
		// May hold a number joined with its sub-number. getHeader turns "A100" with sub-number "2"
		// into "A100-2", and leaves "A100" when the sub-number is empty.
		this.trueAssetNo = trueAssetNo;
	}

	/**
	 * @return kaiName
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return keyCurrency
	 */
	public String getKeyCurrency() {
		return keyCurrency;
	}

	/**
	 * @param keyCurrency
	 */
	public void setKeyCurrency(String keyCurrency) {
		// Despite the name, getHeader stores the word for either the key or the functional
		// currency code, whichever the search condition selects.
		this.keyCurrency = keyCurrency;
	}

	/**
	 * @return trueAssetDeprTerminateNendo
	 */
	public String getTrueAssetDeprTerminateNendo() {
		return trueAssetDeprTerminateNendo;
	}

	/**
	 * @param trueAssetDeprTerminateNendo
	 */
	public void setTrueAssetDeprTerminateNendo(String trueAssetDeprTerminateNendo) {
		// Stays "" unless the condition asks for the terminating year and that year is non-zero.
		// Zero is treated as having no year.
		this.trueAssetDeprTerminateNendo = trueAssetDeprTerminateNendo;
	}

	/**
	 * @return trueDeprLimitAmount
	 */
	public String getTrueDeprLimitAmount() {
		return trueDeprLimitAmount;
	}

	/**
	 * @param trueDeprLimitAmount
	 */
	public void setTrueDeprLimitAmount(String trueDeprLimitAmount) {
		// getHeader formats this amount with the decimal places of the selected currency before
		// storing it.
		this.trueDeprLimitAmount = trueDeprLimitAmount;
	}

	/**
	 * @return trueDeprMethod
	 */
	public String getTrueDeprMethod() {
		return trueDeprMethod;
	}

	/**
	 * @param trueDeprMethod
	 */
	public void setTrueDeprMethod(String trueDeprMethod) {
		this.trueDeprMethod = trueDeprMethod;
	}

	/**
	 * @return trueDeprRate
	 */
	public String getTrueDeprRate() {
		return trueDeprRate;
	}

	/**
	 * @param trueDeprRate
	 */
	public void setTrueDeprRate(String trueDeprRate) {
		// Holds the rate's toString form, set only when the rate is non-null, so a missing rate
		// reads as "".
		this.trueDeprRate = trueDeprRate;
	}

	/**
	 * @return trueEstimatedLife
	 */
	public StringBuffer getTrueEstimatedLife() {
		// Returns null if nothing was ever appended. Otherwise it returns the live buffer, so
		// appending to the result changes this header.
		return trueEstimatedLife;
	}

	/**
	 * @param string
	 */
	public void appendTrueEstimatedLife(String string) {
		// The buffer is created on first use, which is why the field can be null before this
		// method runs.
		if (trueEstimatedLife == null) {
			trueEstimatedLife = new StringBuffer();
		}
		// Each call adds to what is already there. Appending "10" and then "(8)" yields "10(8)".
		trueEstimatedLife.append(string);
	}

	/**
	 * @return trueSyutokuDate
	 */
	public String getTrueSyutokuDate() {
		return trueSyutokuDate;
	}

	/**
	 * @param trueSyutokuDate
	 */
	public void setTrueSyutokuDate(String trueSyutokuDate) {
		// getHeader sets this only for a non-null date, formatted through DateUtil.toYMDString,
		// and otherwise leaves "".
		this.trueSyutokuDate = trueSyutokuDate;
	}

	/**
	 * @return trueDeprDate
	 */
	public String getTrueDeprDate() {
		return trueDeprDate;
	}

	/**
	 * @param trueDeprDate
	 */
	public void setTrueDeprDate(String trueDeprDate) {
		// Filled the same way as the acquisition date: only for a non-null date, in
		// DateUtil.toYMDString form.
		this.trueDeprDate = trueDeprDate;
	}

}
