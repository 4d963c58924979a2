package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 固定資産管理帳 Detailクラス
 */
public class FA0150ScheduleLedgerReportDetail extends LedgerSheetDetail {

	/**
	 * Row のタイプ
	 */
	public enum RowType {
		/**
		 * 固定資産のDetail
		 */
		detail,
		/**
		 * 固定資産総データ
		 */
		sum
	};

	/**
	 * 固定資産番号
	 */
	protected String assetNo = "";

	/**
	 * 枝番号
	 */
	protected String assetSubNo = "";

	/**
	 * 固定資産名
	 */
	protected String assetName = "";

	/**
	 * 取引区分
	 */
	protected String transactKbn = "";

	/**
	 * 取引日
	 */
	protected String transactDate = "";

	/**
	 * 償却方法
	 */
	protected String deprMethod = "";

	/**
	 * 耐用年数
	 */
	protected StringBuffer estimatedLife;

	/**
	 * 取得価額
	 */
	protected String syutokuCost = "";

	/**
	 * 事業年度中の増減
	 */
	protected String incDecSyutokuCost = "";

	/**
	 * 増減後取得価額
	 */
	protected String afterSyutokuCost = "";

	/**
	 * 期首帳簿価額
	 */
	protected String beginCost = "";

	/**
	 * 償却月数
	 */
	protected String deprMonth = "";

	/**
	 * 償却基礎価額
	 */
	protected String baseCost = "";

	/**
	 * 当期償却額
	 */
	protected String annDeprAmount = "";

	/**
	 * 期中償却累計額
	 */
	protected String ytdDeprAmount = "";

	/**
	 * 事業年度中の増減
	 */
	protected String incDecBokaCost = "";

	/**
	 * 期末帳簿価額
	 */
	protected String nowAmount = "";

	/**
	 * 償却累計額
	 */
	protected String ltdDeprAmount = "";

	/**
	 * Rowのタイプ
	 */
	protected RowType rowType = RowType.detail;

	/**
	 * @return afterSyutokuCost
	 */
	public String getAfterSyutokuCost() {
		// Amounts here are held as already-formatted strings. No arithmetic is done on them in
		// this class.
		return afterSyutokuCost;
	}

	/**
	 * @param afterSyutokuCost セットする afterSyutokuCost
	 */
	public void setAfterSyutokuCost(String afterSyutokuCost) {
		// The "" defaults make unset columns print blank. A setter passed null replaces that
		// default with null.
		this.afterSyutokuCost = afterSyutokuCost;
	}

	/**
	 * @return annDeprAmount
	 */
	public String getAnnDeprAmount() {
		return annDeprAmount;
	}

	/**
	 * @param annDeprAmount セットする annDeprAmount
	 */
	public void setAnnDeprAmount(String annDeprAmount) {
		this.annDeprAmount = annDeprAmount;
	}

	/**
	 * @return assetName
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * @param assetName セットする assetName
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return assetNo
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo セットする assetNo
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * @return assetSubNo
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * @param assetSubNo セットする assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return baseCost
	 */
	public String getBaseCost() {
		return baseCost;
	}

	/**
	 * @param baseCost セットする baseCost
	 */
	public void setBaseCost(String baseCost) {
		this.baseCost = baseCost;
	}

	/**
	 * @return beginCost
	 */
	public String getBeginCost() {
		return beginCost;
	}

	/**
	 * @param beginCost セットする beginCost
	 */
	public void setBeginCost(String beginCost) {
		this.beginCost = beginCost;
	}

	/**
	 * @return deprMethod
	 */
	public String getDeprMethod() {
		return deprMethod;
	}

	/**
	 * @param deprMethod セットする deprMethod
	 */
	public void setDeprMethod(String deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * @return deprMonth
	 */
	public String getDeprMonth() {
		return deprMonth;
	}

	/**
	 * @param deprMonth セットする deprMonth
	 */
	public void setDeprMonth(String deprMonth) {
		this.deprMonth = deprMonth;
	}

	/**
	 * @return estimatedLife
	 */
	public StringBuffer getEstimatedLife() {
		// This is null until the first appendEstimatedLife call. The live buffer is returned, so
		// changes made by the caller show up in this row.
		return estimatedLife;
	}

	/**
	 * STRINGBUFFERに追加
	 * @param string
	 */
	public void appendEstimatedLife(String string) {
		// The buffer is created on first use, so callers can append without checking for null
		// first.
		if (estimatedLife == null) {
			estimatedLife = new StringBuffer();
		}
		// Each call appends to the existing text and nothing clears it, so appending the same
		// value twice prints it twice.
		estimatedLife.append(string);
	}

	/**
	 * @return incDecBokaCost
	 */
	public String getIncDecBokaCost() {
		return incDecBokaCost;
	}

	/**
	 * @param incDecBokaCost セットする incDecBokaCost
	 */
	public void setIncDecBokaCost(String incDecBokaCost) {
		this.incDecBokaCost = incDecBokaCost;
	}

	/**
	 * @return incDecSyutokuCost
	 */
	public String getIncDecSyutokuCost() {
		return incDecSyutokuCost;
	}

	/**
	 * @param incDecSyutokuCost セットする incDecSyutokuCost
	 */
	public void setIncDecSyutokuCost(String incDecSyutokuCost) {
		this.incDecSyutokuCost = incDecSyutokuCost;
	}

	/**
	 * @return ltdDeprAmount
	 */
	public String getLtdDeprAmount() {
		return ltdDeprAmount;
	}

	/**
	 * @param ltdDeprAmount セットする ltdDeprAmount
	 */
	public void setLtdDeprAmount(String ltdDeprAmount) {
		this.ltdDeprAmount = ltdDeprAmount;
	}

	/**
	 * @return nowAmount
	 */
	public String getNowAmount() {
		return nowAmount;
	}

	/**
	 * @param nowAmount セットする nowAmount
	 */
	public void setNowAmount(String nowAmount) {
		this.nowAmount = nowAmount;
	}

	/**
	 * @return syutokuCost
	 */
	public String getSyutokuCost() {
		return syutokuCost;
	}

	/**
	 * @param syutokuCost セットする syutokuCost
	 */
	public void setSyutokuCost(String syutokuCost) {
		this.syutokuCost = syutokuCost;
	}

	/**
	 * @return transactDate
	 */
	public String getTransactDate() {
		return transactDate;
	}

	/**
	 * @param transactDate セットする transactDate
	 */
	public void setTransactDate(String transactDate) {
		this.transactDate = transactDate;
	}

	/**
	 * @return transactKbn
	 */
	public String getTransactKbn() {
		return transactKbn;
	}

	/**
	 * @param transactKbn セットする transactKbn
	 */
	public void setTransactKbn(String transactKbn) {
		this.transactKbn = transactKbn;
	}

	/**
	 * @return ytdDeprAmount
	 */
	public String getYtdDeprAmount() {
		return ytdDeprAmount;
	}

	/**
	 * @param ytdDeprAmount セットする ytdDeprAmount
	 */
	public void setYtdDeprAmount(String ytdDeprAmount) {
		this.ytdDeprAmount = ytdDeprAmount;
	}

	/**
	 * @return rowTYpe を戻します。
	 */
	public RowType getRowType() {
		// This defaults to detail, so only rows explicitly set to sum are treated as the total
		// row.
		return rowType;
	}

	/**
	 * @param rowType rowTYpe をセットします。
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

}
