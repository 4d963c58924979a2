package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 固定資産・消却予定簿 明細クラス
 */
public class FA0160AssyukuScheduleLedgerReportDetail extends LedgerSheetDetail {

	/** 行種別 */
	public enum RowType {
		
		/**
		 * getDetail sets detail when the bean's ROW_TYPE is 0 and sum when it is 1. Any other
		 * ROW_TYPE keeps the default, detail.
		 */
		detail, 
		sum
	}
	
	/** 資産番号 */
	protected String assetNo = "";
	
	/** 資産枝番 */
	protected String assetSubNo = "";
	
	/** 資産名 */
	protected String assetName = "";
	
	/** 取引区分 */
	protected String transactKbn = "";
	
	/** 消却日 */
	protected String transactDate = "";
	
	/** 償却方法 */
	protected String deprMethod = "";
	
	/** 耐用年数 */
	protected StringBuffer estimatedLife;
	
	/** 当期消却額 */
	protected String assyukuCost = "";
	
	/** 当期中増減消却費 */
	protected String incDecAssyukuCost = "";
	
	/** 当期消却費 */
	protected String afterAssyukuCost = "";
	
	/** 期首消却簿価 */
	protected String beginAssyukuBoka = "";
	
	/** 当期償却金額 */
	protected String annDeprAmount = "";
	
	/** 当期償却累計金額 */
	protected String ytdDeprAmount = "";
	
	/** 当期中増減消却簿価 */
	protected String incDecAssyukuBoka = "";
	
	/** 期末消却簿価 */
	protected String nowAssyukuBoka = "";
	
	/** 期末償却累計金額 */
	protected String ltdDeprAmount = "";
	
	/** 行種別 */
	protected RowType rowType = RowType.detail;
	
	/**
	 * 当期消却費取得
	 * @return 当期消却費
	 */
	public String getAfterAssyukuCost() {
		// This is filled only on sum rows. On detail rows it stays empty.
		return afterAssyukuCost;
	}

	/**
	 * 当期消却費設定
	 * @param afterAssyukuCost 当期消却費
	 */
	public void setAfterAssyukuCost(String afterAssyukuCost) {
		this.afterAssyukuCost = afterAssyukuCost;
	}

	/**
	 * 当期償却取得
	 * @return 当期償却
	 */
	public String getAnnDeprAmount() {
		return annDeprAmount;
	}

	/**
	 * 当期償却設定
	 * @param annDeprAmount 当期償却
	 */
	public void setAnnDeprAmount(String annDeprAmount) {
		this.annDeprAmount = annDeprAmount;
	}

	/**
	 * 資産名取得
	 * @return 資産名
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * 資産名設定
	 * @param assetName 資産名
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * 資産番号取得
	 * @return 資産番号
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * 資産番号設定
	 * @param assetNo 資産番号
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * 資産番号枝番取得
	 * @return 資産番号枝番
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * 資産番号枝番設定
	 * @param assetSubNo 資産番号枝番
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * 期首消却簿価取得
	 * @return 期首消却簿価
	 */
	public String getBeginAssyukuBoka() {
		return beginAssyukuBoka;
	}

	/**
	 * 期首消却簿価設定
	 * @param beginAssyukuBoka 期首消却簿価
	 */
	public void setBeginAssyukuBoka(String beginAssyukuBoka) {
		this.beginAssyukuBoka = beginAssyukuBoka;
	}

	/**
	 * 償却方法文字列取得
	 * @return 償却方法文字列
	 */
	public String getDeprMethod() {
		return deprMethod;
	}

	/**
	 * 償却方法文字列設定
	 * @param deprMethod 償却方法文字列
	 */
	public void setDeprMethod(String deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * 耐用年数取得
	 * @return 耐用年数
	 */
	public StringBuffer getEstimatedLife() {
		// Returns null until appendEstimatedLife has been called. The buffer returned is this
		// object's own instance, so appending to it changes what this row prints.
		return estimatedLife;
	}

	/**
	 * 耐用年数追加
	 * @param string 耐用年数
	 */
	public void appendEstimatedLife(String string) {
		// Created on first use, so a row with no estimated life keeps a null buffer rather than an
		// empty one.
		if(this.estimatedLife == null){
			this.estimatedLife = new StringBuffer();
		}
		// Calls accumulate rather than replace. For example, appending "10" and then "(8)" gives
		// "10(8)".
		this.estimatedLife.append(string);
	}

	/**
	 * 当期中増減消却簿価取得
	 * @return 当期中増減消却簿価
	 */
	public String getIncDecAssyukuBoka() {
		return incDecAssyukuBoka;
	}

	/**
	 * 当期中増減消却簿価設定
	 * @param incDecAssyukuBoka 当期中増減消却簿価
	 */
	public void setIncDecAssyukuBoka(String incDecAssyukuBoka) {
		this.incDecAssyukuBoka = incDecAssyukuBoka;
	}

	/**
	 * 当期中増減消却費取得
	 * @return 当期中増減消却費
	 */
	public String getIncDecAssyukuCost() {
		return incDecAssyukuCost;
	}

	/**
	 * 当期中増減消却費設定
	 * @param incDecAssyukuCost 当期中増減消却費
	 */
	public void setIncDecAssyukuCost(String incDecAssyukuCost) {
		this.incDecAssyukuCost = incDecAssyukuCost;
	}

	/**
	 * 期末償却累計金額取得
	 * @return 期末償却累計金額
	 */
	public String getLtdDeprAmount() {
		return ltdDeprAmount;
	}

	/**
	 * 期末償却累計金額設定
	 * @param ltdDeprAmount 期末償却累計金額
	 */
	public void setLtdDeprAmount(String ltdDeprAmount) {
		this.ltdDeprAmount = ltdDeprAmount;
	}

	/**
	 * 期末消却簿価取得
	 * @return 期末消却簿価
	 */
	public String getNowAssyukuBoka() {
		return nowAssyukuBoka;
	}

	/**
	 * 期末消却簿価設定
	 * @param nowAssyukuBoka 期末消却簿価
	 */
	public void setNowAssyukuBoka(String nowAssyukuBoka) {
		this.nowAssyukuBoka = nowAssyukuBoka;
	}

	/**
	 * 当期消却額取得
	 * @return 当期消却額
	 */
	public String getAssyukuCost() {
		// This is filled only when the transaction type is 0. Other detail rows and sum rows leave
		// it empty.
		return assyukuCost;
	}

	/**
	 * 当期消却設定
	 * @param assyukuCost 当期消却
	 */
	public void setAssyukuCost(String assyukuCost) {
		this.assyukuCost = assyukuCost;
	}

	/**
	 * 消却日取得
	 * @return 日付
	 */
	public String getTransactDate() {
		return transactDate;
	}

	/**
	 * 消却日設定
	 * @param transactDate 日付
	 */
	public void setTransactDate(String transactDate) {
		this.transactDate = transactDate;
	}

	/**
	 * 取引区分取得
	 * @return 取引区分
	 */
	public String getTransactKbn() {
		return transactKbn;
	}

	/**
	 * 取引区分設定
	 * @param transactKbn 取引区分
	 */
	public void setTransactKbn(String transactKbn) {
		this.transactKbn = transactKbn;
	}

	/**
	 * 当期償却累計金額取得
	 * @return 当期償却累計金額
	 */
	public String getYtdDeprAmount() {
		return ytdDeprAmount;
	}

	/**
	 * 当期償却累計金額設定
	 * @param ytdDeprAmount 当期償却累計金額
	 */
	public void setYtdDeprAmount(String ytdDeprAmount) {
		this.ytdDeprAmount = ytdDeprAmount;
	}
	
	/**
	 * 行種別の取得
	 * @return rowType
	 */
	public RowType getRowType() {
		// Defaults to detail, so a row whose type is never set prints as an ordinary row.
		return rowType;
	}
	
	/**
	 * 行種別の設定
	 * @param rowType 行種別
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}
}
