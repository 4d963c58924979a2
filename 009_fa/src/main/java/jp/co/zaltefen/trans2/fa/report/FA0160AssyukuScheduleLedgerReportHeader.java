package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 固定資産・消却予定簿 ヘッダークラス
 */
public class FA0160AssyukuScheduleLedgerReportHeader extends LedgerSheetHeader {

	/** タイトル */
	protected String title = "";

	/** 会社名  */
	protected String kaiName = "";
	
	/** 日付(自)  */
	protected String dateFrom = "";
	
	/** 日付(至)  */
	protected String dateTo = "";
	
	/** 資産種別コード */
	protected String assetKindCode = "";
	
	/** 資産種別名 */
	protected String assetKindName = "";
	
	/** 管理部門コード */
	protected String knrDepCode = "";
	
	/** 管理部門名 */
	protected String knrDepName = "";
	
	/** 帳簿名 */
	protected String bookName = "";
	
	/** 指定資産番号 */
	protected String trueAssetNo = "";
	
	/** 指定資産名 */
	protected String trueAssetName = "";
	
	/** 指定建設コード */
	protected String trueConsCode = "";
	
	/** 指定建設名 */
	protected String trueConsName = "";
	
	/** 指定明細コード */
	protected String trueDetCode = "";
	
	/** 指定明細名 */
	protected String trueDetName = "";
	
	/** 指定資産グループコード */
	protected String trueAssetGroupCode = "";
	
	/** 指定資産グループ名 */
	protected String trueAssetGroupName = "";
	
	/** 償却方法文字列 */
	protected String trueDeprMethod = "";
	
	/** 耐用年数 */
	protected StringBuffer trueEstimatedLife;
	
	/** 償却率 */
	protected String trueDeprRate = "";
	
	/** 取得年月日 */
	protected String trueSyutokuDate = "";
	
	/** 償却開始年月日 */
	protected String trueDeprDate = "";
	
	/** 償却終了年度 */
	protected String trueAssetDeprTerminateNendo = "";
	
	/** 通貨 */
	protected String keyCurrency = "";
	
	/**
	 * 資産種別コードの取得
	 * @return assetKindCode
	 */
	public String getAssetKindCode() {
		return assetKindCode;
	}
	
	/**
	 * 資産種別コードの設定
	 * @param assetKindCode 資産種別コード
	 */
	public void setAssetKindCode(String assetKindCode) {
		this.assetKindCode = assetKindCode;
	}
	
	/**
	 * 資産種別名の取得
	 * @return assetKindName
	 */
	public String getAssetKindName() {
		return assetKindName;
	}
	
	/**
	 * 資産種別名の設定
	 * @param assetKindName 資産種別名
	 */
	public void setAssetKindName(String assetKindName) {
		this.assetKindName = assetKindName;
	}
	
	/**
	 * 帳簿名の取得
	 * @return bookName
	 */
	public String getBookName() {
		return bookName;
	}
	
	/**
	 * 帳簿名の設定
	 * @param bookName 帳簿名
	 */
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	
	/**
	 * 期間(From)の取得
	 * @return dateFrom
	 */
	public String getDateFrom() {
		// A year-month string built from the condition's start date. It stays empty when that date
		// is null or empty.
		return dateFrom;
	}
	
	/**
	 * 期間(From)の設定
	 * @param dateFrom From
	 */
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}
	
	/**
	 * 期間(To)の取得
	 * @return dateTo
	 */
	public String getDateTo() {
		// A year-month string built from the condition's end date. It stays empty when that date
		// is null or empty.
		return dateTo;
	}
	
	/**
	 * 期間(To)の設定
	 * @param dateTo To
	 */
	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}
	
	/**
	 * 管理部門コードの取得
	 * @return knrDepCode
	 */
	public String getKnrDepCode() {
		return knrDepCode;
	}
	
	/**
	 * 管理部門コードの設定
	 * @param knrDepCode 管理部門コード
	 */
	public void setKnrDepCode(String knrDepCode) {
		this.knrDepCode = knrDepCode;
	}
	
	/**
	 * 管理部門名の取得
	 * @return knrDepName
	 */
	public String getKnrDepName() {
		return knrDepName;
	}
	
	/**
	 * 管理部門名の設定
	 * @param knrDepName 管理部門名
	 */
	public void setKnrDepName(String knrDepName) {
		this.knrDepName = knrDepName;
	}
	
	/**
	 * 指定資産グループコードの取得
	 * @return trueAssetGroupCode
	 */
	public String getTrueAssetGroupCode() {
		return trueAssetGroupCode;
	}
	
	/**
	 * 指定資産グループコードの設定
	 * @param trueAssetGroupCode 指定資産グループコード
	 */
	public void setTrueAssetGroupCode(String trueAssetGroupCode) {
		this.trueAssetGroupCode = trueAssetGroupCode;
	}
	
	/**
	 * 指定資産グループ名の取得
	 * @return trueAssetGroupName
	 */
	public String getTrueAssetGroupName() {
		return trueAssetGroupName;
	}
	
	/**
	 * 指定資産グループ名の設定
	 * @param trueAssetGroupName 指定資産グループ名
	 */
	public void setTrueAssetGroupName(String trueAssetGroupName) {
		this.trueAssetGroupName = trueAssetGroupName;
	}
	
	/**
	 * 指定建設コードの取得
	 * @return trueConsCode
	 */
	public String getTrueConsCode() {
		return trueConsCode;
	}
	
	/**
	 * 指定建設コードの設定
	 * @param trueConsCode 指定建設コード
	 */
	public void setTrueConsCode(String trueConsCode) {
		this.trueConsCode = trueConsCode;
	}
	
	/**
	 * 指定建設名の取得
	 * @return trueConsName
	 */
	public String getTrueConsName() {
		return trueConsName;
	}
	
	/**
	 * 指定建設名の設定
	 * @param trueConsName 指定建設名
	 */
	public void setTrueConsName(String trueConsName) {
		this.trueConsName = trueConsName;
	}
	
	/**
	 * 指定明細コードの取得
	 * @return trueDetCode
	 */
	public String getTrueDetCode() {
		return trueDetCode;
	}
	
	/**
	 * 指定明細コードの設定
	 * @param trueDetCode 指定明細コード
	 */
	public void setTrueDetCode(String trueDetCode) {
		this.trueDetCode = trueDetCode;
	}
	
	/**
	 * 指定明細名の取得
	 * @return trueDetName
	 */
	public String getTrueDetName() {
		return trueDetName;
	}
	
	/**
	 * 指定明細名の設定
	 * @param trueDetName 指定明細名
	 */
	public void setTrueDetName(String trueDetName) {
		this.trueDetName = trueDetName;
	}
	
	/**
	 * 指定資産名の取得
	 * @return trueAssetName
	 */
	public String getTrueAssetName() {
		return trueAssetName;
	}
	
	/**
	 * 指定資産名の設定
	 * @param trueAssetName 指定資産名
	 */
	public void setTrueAssetName(String trueAssetName) {
		this.trueAssetName = trueAssetName;
	}
	
	/**
	 * 指定資産番号の取得
	 * @return trueAssetNo
	 */
	public String getTrueAssetNo() {
		// Holds "number-subNo" when the bean has a sub number. For example, "100" with sub number
		// "2" gives "100-2". Without a sub number it holds the plain number.
		return trueAssetNo;
	}
	
	/**
	 * 指定資産番号の設定
	 * @param trueAssetNo 指定資産番号
	 */
	public void setTrueAssetNo(String trueAssetNo) {
		this.trueAssetNo = trueAssetNo;
	}
	
	/**
	 * 会社名の取得
	 * @return kaiName
	 */
	public String getKaiName() {
		return kaiName;
	}
	
	/**
	 * 会社名の設定
	 * @param kaiName 会社名
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}
	
	/**
	 * タイトルの取得
	 * @return title
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * タイトルの設定
	 * @param title タイトル
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * 通貨の取得
	 * @return 通貨
	 */
	public String getKeyCurrency() {
		// Holds the key currency's code when the condition's currency type is KEY, and the
		// functional currency's code otherwise. Amounts in the details are rounded to that same
		// currency's decimal places.
		return this.keyCurrency;
	}
	
	/**
	 * 通貨の設定
	 * @param keyCurrency 通貨
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = keyCurrency;
	}
	
	/**
	 * 指定資産償却終了年度の取得
	 * @return 指定資産償却終了年度
	 */
	public String getTrueAssetDeprTerminateNendo() {
		// Stays empty unless the condition asks for the termination year and the bean's value is
		// non-zero. Zero is read as "not set".
		return trueAssetDeprTerminateNendo;
	}
	
	/**
	 * 指定資産償却終了年度の設定
	 * @param trueAssetDeprTerminateNendo 指定資産償却終了年度
	 */
	public void setTrueAssetDeprTerminateNendo(String trueAssetDeprTerminateNendo) {
		this.trueAssetDeprTerminateNendo = trueAssetDeprTerminateNendo;
	}
	
	/**
	 * 指定償却方法文字列の取得
	 * @return 指定償却方法文字列
	 */
	public String getTrueDeprMethod() {
		return trueDeprMethod;
	}
	
	/**
	 * 指定償却方法文字列の設定
	 * @param trueDeprMethod 指定償却方法文字列
	 */
	public void setTrueDeprMethod(String trueDeprMethod) {
		this.trueDeprMethod = trueDeprMethod;
	}
	
	/**
	 * 指定償却率の取得
	 * @return 指定償却率
	 */
	public String getTrueDeprRate() {
		// Holds the bean rate's toString(). It stays empty when the rate is null.
		return trueDeprRate;
	}
	
	/**
	 * 指定償却率の設定
	 * @param trueDeprRate 指定償却率
	 */
	public void setTrueDeprRate(String trueDeprRate) {
		this.trueDeprRate = trueDeprRate;
	}
	
	/**
	 * 指定耐用年数の取得
	 * @return 指定耐用年数
	 */
	public StringBuffer getTrueEstimatedLife() {
		// Returns null until appendTrueEstimatedLife has been called. The buffer is this header's
		// own instance, not a copy.
		return trueEstimatedLife;
	}
	
	/**
	 * 指定耐用年数の追加
	 * @param string 指定耐用年数
	 */
	public void appendTrueEstimatedLife(String string) {
		// Created lazily, so a header that never receives a value keeps a null buffer.
		if(this.trueEstimatedLife == null){
			this.trueEstimatedLife = new StringBuffer();
		}
		// Repeated calls concatenate. getHeader builds a new header per asset and appends once.
		this.trueEstimatedLife.append(string);
	}
	
	/**
	 * 指定取得年月日の取得
	 * @return 指定取得年月日
	 */
	public String getTrueSyutokuDate() {
		// Holds a year-month-day string. It stays empty when the bean's acquisition date is null.
		return trueSyutokuDate;
	}
	
	/**
	 * 指定取得年月日の設定
	 * @param trueSyutokuDate 指定取得年月日
	 */
	public void setTrueSyutokuDate(String trueSyutokuDate) {
		this.trueSyutokuDate = trueSyutokuDate;
	}
	
	/**
	 * 指定償却開始年月日の取得
	 * @return 指定償却開始年月日
	 */
	public String getTrueDeprDate() {
		// Holds a year-month-day string. It stays empty when the bean's depreciation start date is
		// null.
		return trueDeprDate;
	}
	
	/**
	 * 指定償却開始年月日の設定
	 * @param trueDeprDate 指定償却開始年月日
	 */
	public void setTrueDeprDate(String trueDeprDate) {
		this.trueDeprDate = trueDeprDate;
	}
}
