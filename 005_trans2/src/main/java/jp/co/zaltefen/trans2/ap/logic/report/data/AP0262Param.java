package jp.co.zaltefen.trans2.ap.logic.report.data;

import java.sql.Timestamp;

/**
 * 未払計上テーブル取得
 */
public class AP0262Param {

	/** 会社コード */
	protected String cmpCode = "";
	
	/** 計上日FROM */
	protected Timestamp strDate = null;
	
	/** 計上日TO */
	protected Timestamp endDate = null;
	
	/** スケジュール区分 */
	protected String updKbn = "";
	
	/** 支払状態 */
	protected String shihaState = "";

	/** 支払方法 */
	protected String shihaKbn ="";
	
	/** 取引先コード */
	protected String tRI_CODE = "";

	/** 方法コード */
	protected String houCode = "";
	
	/** 銀行コード */
	protected String cbkCode = "";
	
	/** 部門コード */
	protected String dEP_CODE = "";
	
	/** 処理プログラムコード */
	protected String progId = "";
	
	/** ユーザーコード */
	protected String usrCode = "";
	
	/** 言語コード */
	protected String langCode;
	

	/**
	 * @return 会社コード
	 */
	public String getCmpCode() {
		return cmpCode;
	}

	/**
	 * @param inCmpCode 会社コード
	 */
	public void setCmpCode(String inCmpCode) {
		// Stores the argument as given, so a null replaces the empty-string default; every String
		// setter in this class works the same way.
		cmpCode = inCmpCode;
	}

	/**
	 * @return 計上日FROM
	 */
	public Timestamp getStrDate() {
		return strDate;
	}

	/**
	 * @param inStrDate 計上日FROM
	 */
	public void setStrDate(Timestamp inStrDate) {
		// Keeps the caller's Timestamp object, not a copy, so later changes to it show up here.
		// Nothing checks that FROM is not after TO.
		strDate = inStrDate;
	}

	/**
	 * @return 計上日TO
	 */
	public Timestamp getEndDate() {
		return endDate;
	}

	/**
	 * @param inEndDate 計上日TO
	 */
	public void setEndDate(Timestamp inEndDate) {
		// Like the FROM date, this keeps the caller's object and accepts null; null is also the
		// default.
		endDate = inEndDate;
	}

	/**
	 * @return スケジュール区分
	 */
	public String getUpdKbn() {
		return updKbn;
	}

	/**
	 * @param inUpdKbn スケジュール区分
	 */
	public void setUpdKbn(String inUpdKbn) {
		updKbn = inUpdKbn;
	}

	/**
	 * @return 支払状態
	 */
	public String getShihaState() {
		return shihaState;
	}

	/**
	 * @param inShihaState 支払状態
	 */
	public void setShihaState(String inShihaState) {
		shihaState = inShihaState;
	}

	/**
	 * @return 支払方法
	 */
	public String getShihaKbn() {
		return shihaKbn;
	}

	/**
	 * @param inShihaKbn 支払方法
	 */
	public void setShihaKbn(String inShihaKbn) {
		shihaKbn = inShihaKbn;
	}

	/**
	 * @return 取引先コード
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @param inTRI_CODE 取引先コード
	 */
	public void setTRI_CODE(String inTRI_CODE) {
		tRI_CODE = inTRI_CODE;
	}

	/**
	 * @return 方法コード
	 */
	public String getHouCode() {
		return houCode;
	}

	/**
	 * @param inHouCode 方法コード
	 */
	public void setHouCode(String inHouCode) {
		houCode = inHouCode;
	}

	/**
	 * @return 銀行コード
	 */
	public String getCbkCode() {
		return cbkCode;
	}

	/**
	 * @param inCbkCode 銀行コード
	 */
	public void setCbkCode(String inCbkCode) {
		cbkCode = inCbkCode;
	}

	/**
	 * @return 部門コード
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param inDEP_CODE 部門コード
	 */
	public void setDEP_CODE(String inDEP_CODE) {
		dEP_CODE = inDEP_CODE;
	}

	/**
	 * @return 処理プログラムコード
	 */
	public String getProgId() {
		return progId;
	}

	/**
	 * @param inProgId 処理プログラムコード
	 */
	public void setProgId(String inProgId) {
		progId = inProgId;
	}

	/**
	 * @return ユーザーコード
	 */
	public String getUsrCode() {
		return usrCode;
	}

	/**
	 * @param inUsrCode ユーザーコード
	 */
	public void setUsrCode(String inUsrCode) {
		usrCode = inUsrCode;
	}
	/**
	 * @param langCode 設定する 言語コード。
	 */
	public void setLanguageCode(String langCode) {
		// Unlike the other String fields, the language code starts as null, not an empty string.
		this.langCode = langCode;
	}
	/**
	 * @return langCode 言語コード。
	 */
	public String getLanguageCode() {
		// Returns null until setLanguageCode is called.
		return langCode;
	}

}
