package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 固定資産元帳汎用帳票(詳細データ)
 */
public class FA0100LedgerReportDetail extends LedgerSheetDetail {

	/** serialVersionUID */
	protected static final long serialVersionUID = -1341646592895979188L;

	/** 行タイプ */
	public enum RowType {
		/**
		 * detail marks an asset row (source ROW_TYPE 0). sum marks every other ROW_TYPE, i.e. the
		 * subtotal rows built by getDetail.
		 */
		detail, sum
	};

	/** 資産管理番号 */
	protected String assetNo = null;

	/** 資産管理番号子番 */
	protected String assetSubNo = null;

	/** 資産名 */
	protected String assetName = null;

	/** 資産区分 */
	protected String assetKbn = null;

	/** 資産種類コード */
	protected String assetKindCode = null;

	/** 資産種類名 */
	protected String assetKindName = null;

	/** 取得年月日 */
	protected String acqDate = null;

	/** 年月 */
	protected String transactDate = null;

	/** 取引区分 */
	protected String transactKbn = null;

	/** 数量 */
	protected String quantity = null;

	/** 単位名 */
	protected String unitName = null;

	/** 使用状況 */
	protected String useKbn;

	/** 償却方法 */
	protected String deprMethod;

	/** 償却率 */
	protected String deprRate = null;

	/** 耐用年数 */
	protected StringBuffer estimatedLifeForPDF;

	/** 取得金額 */
	protected String syutokuCost = null;

	/** 残存価額 */
	protected String salvageAmount = null;

	/** 圧縮記帳金額 */
	protected String assyukuAmount = null;

	/** 償却限度金額 */
	protected String deprLimAmount = null;

	/** 期首簿価金額 */
	protected String beginBokaCost = null;

	/** 現存金額 */
	protected String nowAmount = null;

	/** 累計償却金額 */
	protected String deprAssureCost = null;

	/** 取得価格改訂額 */
	protected String revCost = null;

	/** 当該事業償却（今年） */
	protected String ytdDeprAmount = null;

	/** 当該事業償却（累計） */
	protected String ltdDeprAmount = null;

	/** 当該事業減損（今年） */
	protected String ytdGensonAmount = null;

	/** 当該事業減損（累計） */
	protected String ltdGensonAmount = null;

	/** 市区郡名称 */
	protected String cityName = null;

	/** 申告償却方法 */
	protected String sinkokuDeprKind;

	/** 行タイプ */
	protected RowType rowType;

	/**
	 * Every field starts null. getDetail fills only the fields for the row type and output type,
	 * so readers must accept nulls: asset fields on sum rows, and per-asset fields when assets are
	 * grouped by kind.
	 */
	public FA0100LedgerReportDetail() {
		super();
	}

	/**
	 * @return acqDate 取得年月日を戻します。
	 */
	public String getAcqDate() {
		return acqDate;
	}

	/**
	 * @param acqDate 取得年月日を設定します。
	 */
	public void setAcqDate(String acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * @return assetKbn 資産区分を戻します。
	 */
	public String getAssetKbn() {
		return assetKbn;
	}

	/**
	 * @param assetKbn 資産区分を設定します。
	 */
	public void setAssetKbn(String assetKbn) {
		this.assetKbn = assetKbn;
	}

	/**
	 * @return assetName 資産名を戻します。
	 */
	public String getAssetName() {
		// On sum rows this holds the subtotal label built by getDetail, not an asset name.
		return assetName;
	}

	/**
	 * @param assetName 資産名を設定します。
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return assetNo 資産管理番号を戻します。
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo 資産管理番号を設定します。
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * @return assetSubNo 資産管理番号子番を戻します。
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * @param assetSubNo 資産管理番号子番を設定します。
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return beginBokaCost 期首簿価を戻します。
	 */
	public String getBeginBokaCost() {
		return beginBokaCost;
	}

	/**
	 * @param beginBokaCost 期首簿価を設定します。
	 */
	public void setBeginBokaCost(String beginBokaCost) {
		this.beginBokaCost = beginBokaCost;
	}

	/**
	 * @return cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * @param cityName
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * @return deprAssureCost 累計償却金額を戻します。
	 */
	public String getDeprAssureCost() {
		return deprAssureCost;
	}

	/**
	 * @param deprAssureCost 累計償却金額を設定します。
	 */
	public void setDeprAssureCost(String deprAssureCost) {
		this.deprAssureCost = deprAssureCost;
	}

	/**
	 * @return deprLimAmount 償却限度金額を戻します。
	 */
	public String getDeprLimAmount() {
		return deprLimAmount;
	}

	/**
	 * @param deprLimAmount 償却限度金額を設定します。
	 */
	public void setDeprLimAmount(String deprLimAmount) {
		this.deprLimAmount = deprLimAmount;
	}

	/**
	 * @return deprMethod 償却方法を戻します。
	 */
	public String getDeprMethod() {
		return deprMethod;
	}

	/**
	 * @param deprMethod 償却方法を設定します。
	 */
	public void setDeprMethod(String deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * @return estimatedLifeForPDF 耐用年数を戻します。
	 */
	public StringBuffer getEstimatedLifeForPDF() {
		// Returns the buffer itself, not a copy, so changes made through it alter this row. Null
		// if nothing was ever appended.
		return estimatedLifeForPDF;
	}

	/**
	 * @param string
	 */
	public void appendEstimatedLifeForPDF(String string) {
		// The buffer is created on first append and otherwise stays null. Repeated calls
		// concatenate rather than replace, so the value must be appended only once per row.
		if (this.estimatedLifeForPDF == null) {
			this.estimatedLifeForPDF = new StringBuffer();
		}
		this.estimatedLifeForPDF.append(string);
	}

	/**
	 * @return deprRate 償却率を戻します。
	 */
	public String getDeprRate() {
		// Holds the rate's BigDecimal.toString form, not passed through the number formatter like
		// the amounts.
		return deprRate;
	}

	/**
	 * @param deprRate 償却率を設定します。
	 */
	public void setDeprRate(String deprRate) {
		this.deprRate = deprRate;
	}

	/**
	 * @return ltdDeprAmount 当該事業償却（累計）を戻します。
	 */
	public String getLtdDeprAmount() {
		return ltdDeprAmount;
	}

	/**
	 * @param ltdDeprAmount 当該事業償却（累計）を設定します。
	 */
	public void setLtdDeprAmount(String ltdDeprAmount) {
		this.ltdDeprAmount = ltdDeprAmount;
	}

	/**
	 * @return ltdGensonAmount 当該事業減損（累計）を戻します。
	 */
	public String getLtdGensonAmount() {
		return ltdGensonAmount;
	}

	/**
	 * @param ltdGensonAmount 当該事業減損（累計）を設定します。
	 */
	public void setLtdGensonAmount(String ltdGensonAmount) {
		this.ltdGensonAmount = ltdGensonAmount;
	}

	/**
	 * @return nowAmount 現存金額を戻します。
	 */
	public String getNowAmount() {
		return nowAmount;
	}

	/**
	 * @param nowAmount 現存金額を設定します。
	 */
	public void setNowAmount(String nowAmount) {
		this.nowAmount = nowAmount;
	}

	/**
	 * @return quantity 数量を戻します。
	 */
	public String getQuantity() {
		// Holds the quantity formatted to 4 decimals. Left null when the source quantity is null.
		return quantity;
	}

	/**
	 * @param quantity 数量を設定します。
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return revCost 取得価格改訂額を戻します。
	 */
	public String getRevCost() {
		return revCost;
	}

	/**
	 * @param revCost 取得価格改訂額を設定します。
	 */
	public void setRevCost(String revCost) {
		this.revCost = revCost;
	}

	/**
	 * @return rowType 行タイプを戻します。
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType 行タイプを設定します。
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return salvageAmount 残存価額を戻します。
	 */
	public String getSalvageAmount() {
		return salvageAmount;
	}

	/**
	 * @param salvageAmount 残存価額を設定します。
	 */
	public void setSalvageAmount(String salvageAmount) {
		this.salvageAmount = salvageAmount;
	}

	/**
	 * @return assyukuAmount 圧縮記帳金額を戻します。
	 */
	public String getAssyukuAmount() {
		return assyukuAmount;
	}

	/**
	 * @param assyukuAmount 圧縮記帳金額を設定します。
	 */
	public void setAssyukuAmount(String assyukuAmount) {
		this.assyukuAmount = assyukuAmount;
	}

	/**
	 * @return sinkokuDeprKind 申告償却方法を戻します。
	 */
	public String getSinkokuDeprKind() {
		return sinkokuDeprKind;
	}

	/**
	 * @param sinkokuDeprKind 申告償却方法を設定します。
	 */
	public void setSinkokuDeprKind(String sinkokuDeprKind) {
		this.sinkokuDeprKind = sinkokuDeprKind;
	}

	/**
	 * @return syutokuCost 取得金額を戻します。
	 */
	public String getSyutokuCost() {
		// All amount fields hold text already formatted to the decimal places of the chosen
		// currency. Use the source values, not these, for any arithmetic or sorting.
		return syutokuCost;
	}

	/**
	 * @param syutokuCost 取得金額を設定します。
	 */
	public void setSyutokuCost(String syutokuCost) {
		this.syutokuCost = syutokuCost;
	}

	/**
	 * @return transactDate 年月を戻します。
	 */
	public String getTransactDate() {
		// Filled by DateUtil.toYMDString without the language argument, unlike acqDate.
		return transactDate;
	}

	/**
	 * @param transactDate 年月を設定します。
	 */
	public void setTransactDate(String transactDate) {
		this.transactDate = transactDate;
	}

	/**
	 * @return transactKbn 取引区分を戻します。
	 */
	public String getTransactKbn() {
		return transactKbn;
	}

	/**
	 * @param transactKbn 取引区分を設定します。
	 */
	public void setTransactKbn(String transactKbn) {
		this.transactKbn = transactKbn;
	}

	/**
	 * @return unitName 単位名を戻します。
	 */
	public String getUnitName() {
		return unitName;
	}

	/**
	 * @param unitName 単位名を設定します。
	 */
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/**
	 * @return useKbn 使用状況を戻します。
	 */
	public String getUseKbn() {
		return useKbn;
	}

	/**
	 * @param useKbn 使用状況を設定します。
	 */
	public void setUseKbn(String useKbn) {
		this.useKbn = useKbn;
	}

	/**
	 * @return ytdDeprAmount 当該事業償却（今年）を戻します。
	 */
	public String getYtdDeprAmount() {
		return ytdDeprAmount;
	}

	/**
	 * @param ytdDeprAmount 当該事業償却（今年）を設定します。
	 */
	public void setYtdDeprAmount(String ytdDeprAmount) {
		this.ytdDeprAmount = ytdDeprAmount;
	}

	/**
	 * @return ytdGensonAmount 当該事業減損（今年）を戻します。
	 */
	public String getYtdGensonAmount() {
		return ytdGensonAmount;
	}

	/**
	 * @param ytdGensonAmount 当該事業減損（今年）を設定します。
	 */
	public void setYtdGensonAmount(String ytdGensonAmount) {
		this.ytdGensonAmount = ytdGensonAmount;
	}

	/**
	 * @return assetKindCode assetKindCode
	 */
	public String getAssetKindCode() {
		// Set only when the output type is not 0. In per-asset output it stays null.
		return assetKindCode;
	}

	/**
	 * @param assetKindCode assetKindCode
	 */
	public void setAssetKindCode(String assetKindCode) {
		this.assetKindCode = assetKindCode;
	}

	/**
	 * @return assetKindName assetKindName
	 */
	public String getAssetKindName() {
		return assetKindName;
	}

	/**
	 * @param assetKindName assetKindName
	 */
	public void setAssetKindName(String assetKindName) {
		this.assetKindName = assetKindName;
	}

}
