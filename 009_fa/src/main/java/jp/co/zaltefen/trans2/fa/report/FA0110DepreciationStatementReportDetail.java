package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 固定減価償却台帳レポート / 明細項目
 */
public class FA0110DepreciationStatementReportDetail extends LedgerSheetDetail {

	/**
	 * 明細種別
	 */
	public enum RowType {

		/** 明細 */
		detail,

		/** 明細（内部科目表示用） */
		detailCharge,

		/** 合計 */
		sum
	}

	/** 資産番号 */
	protected String assetNo = null;

	/** 資産名称 */
	protected String assetName = null;

	/** 資産種別コード */
	protected String assetKindCode = null;

	/** 資産種別名称 */
	protected String assetKindName = null;

	/** 資産取得日 */
	protected String acqDate = null;

	/** 償却方法 */
	protected String deprMethod;

	/** 見積耐用年数（PDF出力用） */
	protected StringBuffer estimatedLifeForPDF;

	/** 償却率 */
	protected String deprRate = null;

	/** 取引日付 */
	protected String transactDate = null;

	/** 取引区分 */
	protected String transactKbn = null;

	/** 期首取得価格 */
	protected String beginSyutokuCost = null;

	/** 期首帳簿価格 */
	protected String beginBokaCost = null;

	/** 期首償却累計額 */
	protected String beginLtdDeprAmount = null;

	/** 期首減損累計額 */
	protected String beginLtdGensonAmount = null;

	/** 期中増加取得価格 */
	protected String incSyutokuCost = null;

	/** 期中増加簿価価格 */
	protected String incBokaCost = null;

	/** 期中減少取得価格 */
	protected String decSyutokuCost = null;

	/** 期中減少簿価価格 */
	protected String decBokaCost = null;

	/** 期末取得価格 */
	protected String endSyutokuCost = null;

	/** 期末帳簿価格 */
	protected String endBokaCost = null;

	/** 期末償却累計額 */
	protected String endLtdDeprAmount = null;

	/** 期末減損累計額 */
	protected String endLtdGensonAmount = null;

	/** 期中減損額 */
	protected String ytdGensonAmount = null;

	/** 期間償却額 */
	protected String perDeprAmount = null;

	/** 期中償却累計額 */
	protected String ytdDeprAmount = null;

	/** 行種別 */
	protected RowType rowType;

	/**
	 * @return 資産取得日
	 */
	public String getAcqDate() {
		// Returns the acquisition date as already formatted by the report logic; it stays null for
		// rows that are not per-asset details.
		return acqDate;
	}

	/**
	 * @param acqDate 資産取得日
	 */
	public void setAcqDate(String acqDate) {
		// Only per-asset detail rows set this, and only when the report is not grouped by asset
		// kind.
		this.acqDate = acqDate;
	}

	/**
	 * @return 資産種別コード
	 */
	public String getAssetKindCode() {
		// Set only for detail rows in the report grouped by asset kind; stays null otherwise.
		return assetKindCode;
	}

	/**
	 * @param assetKindCode 資産種別コード
	 */
	public void setAssetKindCode(String assetKindCode) {
		this.assetKindCode = assetKindCode;
	}

	/**
	 * @return 資産種別名称
	 */
	public String getAssetKindName() {
		return assetKindName;
	}

	/**
	 * @param assetKindName 資産種別名称
	 */
	public void setAssetKindName(String assetKindName) {
		this.assetKindName = assetKindName;
	}

	/**
	 * @return 資産名称
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * @param assetName 資産名称
	 */
	public void setAssetName(String assetName) {
		// Subtotal rows put their label here and charge rows put the indented department name
		// here, so this column does not always hold an asset name.
		this.assetName = assetName;
	}

	/**
	 * @return 資産番号
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo 資産番号
	 */
	public void setAssetNo(String assetNo) {
		// Charge rows store the department code here, indented with two full-width spaces so it
		// sits under the asset it belongs to.
		this.assetNo = assetNo;
	}

	/**
	 * @return 期首帳簿価格
	 */
	public String getBeginBokaCost() {
		return beginBokaCost;
	}

	/**
	 * @param beginBokaCost 期首帳簿価格
	 */
	public void setBeginBokaCost(String beginBokaCost) {
		this.beginBokaCost = beginBokaCost;
	}

	/**
	 * @return 期首償却累計額
	 */
	public String getBeginLtdDeprAmount() {
		return beginLtdDeprAmount;
	}

	/**
	 * @param beginLtdDeprAmount 期首償却累計額
	 */
	public void setBeginLtdDeprAmount(String beginLtdDeprAmount) {
		// All opening, increase, decrease, closing and impairment amounts stay null for charge
		// rows, because the logic formats them only for other row types.
		this.beginLtdDeprAmount = beginLtdDeprAmount;
	}

	/**
	 * @return 期首減損累計額
	 */
	public String getBeginLtdGensonAmount() {
		return beginLtdGensonAmount;
	}

	/**
	 * @param beginLtdGensonAmount 期首減損累計額
	 */
	public void setBeginLtdGensonAmount(String beginLtdGensonAmount) {
		this.beginLtdGensonAmount = beginLtdGensonAmount;
	}

	/**
	 * @return 期首取得価格
	 */
	public String getBeginSyutokuCost() {
		return beginSyutokuCost;
	}

	/**
	 * @param beginSyutokuCost 期首取得価格
	 */
	public void setBeginSyutokuCost(String beginSyutokuCost) {
		this.beginSyutokuCost = beginSyutokuCost;
	}

	/**
	 * @return 期中減少簿価価格
	 */
	public String getDecBokaCost() {
		return decBokaCost;
	}

	/**
	 * @param decBokaCost 期中減少簿価価格
	 */
	public void setDecBokaCost(String decBokaCost) {
		this.decBokaCost = decBokaCost;
	}

	/**
	 * @return 期中減少取得価格
	 */
	public String getDecSyutokuCost() {
		return decSyutokuCost;
	}

	/**
	 * @param decSyutokuCost 期中減少取得価格
	 */
	public void setDecSyutokuCost(String decSyutokuCost) {
		this.decSyutokuCost = decSyutokuCost;
	}

	/**
	 * @return 償却方法
	 */
	public String getDeprMethod() {
		return deprMethod;
	}

	/**
	 * @param deprMethod 償却方法
	 */
	public void setDeprMethod(String deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * @return 見積耐用年数（PDF出力用）
	 */
	public StringBuffer getEstimatedLifeForPDF() {
		// Returns the live buffer, so changes made by a caller appear in the row. It is null until
		// the first append.
		return estimatedLifeForPDF;
	}

	/**
	 * @param string 追加する見積耐用年数の文字列
	 */
	public void appendEstimatedLifeForPDF(String string) {
		// Creates the buffer on first use. Each call adds to the text already there and never
		// replaces it, so a row must be filled only once.
		if (estimatedLifeForPDF == null) {
			estimatedLifeForPDF = new StringBuffer();
		}
		estimatedLifeForPDF.append(string);
	}

	/**
	 * @return 償却率
	 */
	public String getDeprRate() {
		return deprRate;
	}

	/**
	 * @param deprRate 償却率
	 */
	public void setDeprRate(String deprRate) {
		// For charge rows this holds the allocation rate with one decimal place and a percent
		// sign, for example "12.5%", not a depreciation rate.
		this.deprRate = deprRate;
	}

	/**
	 * @return 期末帳簿価格
	 */
	public String getEndBokaCost() {
		return endBokaCost;
	}

	/**
	 * @param endBokaCost 期末帳簿価格
	 */
	public void setEndBokaCost(String endBokaCost) {
		this.endBokaCost = endBokaCost;
	}

	/**
	 * @return 期末償却累計額
	 */
	public String getEndLtdDeprAmount() {
		return endLtdDeprAmount;
	}

	/**
	 * @param endLtdDeprAmount 期末償却累計額
	 */
	public void setEndLtdDeprAmount(String endLtdDeprAmount) {
		this.endLtdDeprAmount = endLtdDeprAmount;
	}

	/**
	 * @return 期末減損累計額
	 */
	public String getEndLtdGensonAmount() {
		return endLtdGensonAmount;
	}

	/**
	 * @param endLtdGensonAmount 期末減損累計額
	 */
	public void setEndLtdGensonAmount(String endLtdGensonAmount) {
		this.endLtdGensonAmount = endLtdGensonAmount;
	}

	/**
	 * @return 期末取得価格
	 */
	public String getEndSyutokuCost() {
		return endSyutokuCost;
	}

	/**
	 * @param endSyutokuCost 期末取得価格
	 */
	public void setEndSyutokuCost(String endSyutokuCost) {
		this.endSyutokuCost = endSyutokuCost;
	}

	/**
	 * @return 期中増加簿価価格
	 */
	public String getIncBokaCost() {
		return incBokaCost;
	}

	/**
	 * @param incBokaCost 期中増加簿価価格
	 */
	public void setIncBokaCost(String incBokaCost) {
		this.incBokaCost = incBokaCost;
	}

	/**
	 * @return 期中増加取得価格
	 */
	public String getIncSyutokuCost() {
		return incSyutokuCost;
	}

	/**
	 * @param incSyutokuCost 期中増加取得価格
	 */
	public void setIncSyutokuCost(String incSyutokuCost) {
		this.incSyutokuCost = incSyutokuCost;
	}

	/**
	 * @return 期間償却額
	 */
	public String getPerDeprAmount() {
		// Set for every row type, including charge rows, and formatted to the currency's decimal
		// places.
		return perDeprAmount;
	}

	/**
	 * @param perDeprAmount 期間償却額
	 */
	public void setPerDeprAmount(String perDeprAmount) {
		this.perDeprAmount = perDeprAmount;
	}

	/**
	 * @return 行種別
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType 行種別
	 */
	public void setRowType(RowType rowType) {
		// Null until set. The logic always sets one of detail, detailCharge or sum before the row
		// is added to the book.
		this.rowType = rowType;
	}

	/**
	 * @return 取引日付
	 */
	public String getTransactDate() {
		return transactDate;
	}

	/**
	 * @param transactDate 取引日付
	 */
	public void setTransactDate(String transactDate) {
		this.transactDate = transactDate;
	}

	/**
	 * @return 取引区分
	 */
	public String getTransactKbn() {
		return transactKbn;
	}

	/**
	 * @param transactKbn 取引区分
	 */
	public void setTransactKbn(String transactKbn) {
		this.transactKbn = transactKbn;
	}

	/**
	 * @return 期中償却累計額
	 */
	public String getYtdDeprAmount() {
		return ytdDeprAmount;
	}

	/**
	 * @param ytdDeprAmount 期中償却累計額
	 */
	public void setYtdDeprAmount(String ytdDeprAmount) {
		this.ytdDeprAmount = ytdDeprAmount;
	}

	/**
	 * @return 期中減損額
	 */
	public String getYtdGensonAmount() {
		return ytdGensonAmount;
	}

	/**
	 * @param ytdGensonAmount 期中減損額
	 */
	public void setYtdGensonAmount(String ytdGensonAmount) {
		this.ytdGensonAmount = ytdGensonAmount;
	}
}
