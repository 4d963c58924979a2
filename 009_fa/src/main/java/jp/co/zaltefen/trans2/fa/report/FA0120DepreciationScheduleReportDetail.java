package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

public class FA0120DepreciationScheduleReportDetail extends LedgerSheetDetail {

	/**
	 * 行タイプ
	 */
	public static enum RowType {

		/** 明細行 */
		detail,
		/** 小計行 */
		sum
	}

	/** 資産No. **/
	protected String assetNo = null;

	/** 資産枝番 */
	protected String assetSubNo = null;

	/** 資産名称 */
	protected String assetName = null;

	/** 資産区分 */
	protected String assetKbn = null;

	/** 資産種類型コード */
	protected String assetKindCode = null;

	/** 資産種類型名称 */
	protected String assetKindName = null;

	/** 取得日 */
	protected String acqDate = null;

	/** 取引日 */
	protected String transactDate = null;

	/** 取引区分 **/
	protected String transactKbn = null;

	/** 数量 */
	protected String quantity = null;

	/** 単位名 */
	protected String unitName = null;

	/** 使用区分 */
	protected String useKbn;

	/** 償却方法 */
	protected String deprMethod;

	/** 償却率 */
	protected String deprRate = null;

	/** 耐用年数(PDF出力用) */
	protected StringBuffer estimatedLifeForPDF;

	/** 行タイプ */
	protected RowType rowType;

	/**
	 * Index n is fiscal year nendo+n of the header, with n from 0 to 5. DEPR values fill the upper
	 * line of the record and BOKA values the lower line under the same year.
	 */
	protected String dEPR_0_COST = null;

	protected String bOKA_0_COST = null;

	protected String dEPR_1_COST = null;

	protected String bOKA_1_COST = null;

	protected String dEPR_2_COST = null;

	protected String bOKA_2_COST = null;

	protected String dEPR_3_COST = null;

	protected String bOKA_3_COST = null;

	protected String dEPR_4_COST = null;

	protected String bOKA_4_COST = null;

	protected String dEPR_5_COST = null;

	protected String bOKA_5_COST = null;

	/** 取得日 */
	public String getAcqDate() {
		return acqDate;
	}

	/**
	 * 設定
	 * 
	 * @param acqDate String
	 */
	public void setAcqDate(String acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * 取得
	 * 
	 * @return assetKbn
	 */
	public String getAssetKbn() {
		return assetKbn;
	}

	/**
	 * 設定
	 * 
	 * @param assetKbn String
	 */
	public void setAssetKbn(String assetKbn) {
		this.assetKbn = assetKbn;
	}

	/**
	 * 取得
	 * 
	 * @return assetName
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * 設定
	 * 
	 * @param assetName String
	 */
	public void setAssetName(String assetName) {
		// Sum rows use this as their label on the upper line. Detail rows print it on the lower
		// line.
		this.assetName = assetName;
	}

	/**
	 * 取得
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * 設定
	 * 
	 * @param assetNo String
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
	 * @param assetSubNo assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		// This is printed after a hyphen, and only when the asset number is not blank.
		this.assetSubNo = assetSubNo;
	}

	/**
	 * 取得
	 * 
	 * @return deprMethod
	 */
	public String getDeprMethod() {
		return deprMethod;
	}

	/**
	 * 設定
	 * 
	 * @param deprMethod String
	 */
	public void setDeprMethod(String deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * 取得
	 * 
	 * @return estimatedLifeForPDF
	 */
	public StringBuffer getEstimatedLifeForPDF() {
		// This returns the buffer itself, so changes made through it change this record.
		return estimatedLifeForPDF;
	}

	/**
	 * 追加
	 * 
	 * @param string String
	 */
	public void appendEstimatedLifeForPDF(String string) {

		// The buffer is created on first append, so the getter returns null until then. Calls add
		// to the text rather than replace it, so appending "5" and then "6" yields "56".
		if (estimatedLifeForPDF == null) estimatedLifeForPDF = new StringBuffer();

		estimatedLifeForPDF.append(string);
	}

	/**
	 * 取得
	 * 
	 * @return deprRate
	 */
	public String getDeprRate() {
		return deprRate;
	}

	/**
	 * 設定
	 * 
	 * @param deprRate String
	 */
	public void setDeprRate(String deprRate) {
		this.deprRate = deprRate;
	}

	/**
	 * 取得
	 * 
	 * @return quantity
	 */
	public String getQuantity() {
		return quantity;
	}

	/**
	 * 設定
	 * 
	 * @param quantity String
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	/**
	 * 行タイプを取得します
	 * 
	 * @return 行タイプ
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * 行タイプを設定します
	 * 
	 * @param rowType データ区分
	 */
	public void setRowType(RowType rowType) {
		// The report compares the type with ==. A null type is not detail, so the record prints
		// like a sum row but gets no middle rule above it.
		this.rowType = rowType;
	}

	/**
	 * 取引日を取得します
	 * 
	 * @return 取引日
	 */
	public String getTransactDate() {
		return transactDate;
	}

	/**
	 * 取引日を設定します
	 * 
	 * @param transactDate 取引日
	 */
	public void setTransactDate(String transactDate) {
		this.transactDate = transactDate;
	}

	/**
	 * 取引区分を設定します
	 * 
	 * @param transactKbn
	 */
	public void setTransactKbn(String transactKbn) {
		this.transactKbn = transactKbn;
	}

	/**
	 * 取引区分を取得します
	 * 
	 * @return transactKbn
	 */
	public String getTransactKbn() {
		return transactKbn;
	}

	/**
	 * @param unitName unitName
	 */
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/**
	 * @return unitName
	 */
	public String getUnitName() {
		return unitName;
	}

	/**
	 * @param useKbn useKbn
	 */
	public void setUseKbn(String useKbn) {
		this.useKbn = useKbn;
	}

	/**
	 * @return useKbn
	 */
	public String getUseKbn() {
		return useKbn;
	}

	/**
	 * @return assetKindCode
	 */
	public String getAssetKindCode() {
		return assetKindCode;
	}

	/**
	 * @param assetKindCode assetKindCode
	 */
	public void setAssetKindCode(String assetKindCode) {
		this.assetKindCode = assetKindCode;
	}

	/**
	 * 設定
	 * 
	 * @param assetKindName String
	 */
	public void setAssetKindName(String assetKindName) {
		this.assetKindName = assetKindName;
	}

	/**
	 * @return assetKindName
	 */
	public String getAssetKindName() {
		return assetKindName;
	}

	/**
	 * @return bOKA_0_COST
	 */
	public String getBOKA_0_COST() {
		return bOKA_0_COST;
	}

	/**
	 * @param boka_0_cost bOKA_0_COST
	 */
	public void setBOKA_0_COST(String boka_0_cost) {
		bOKA_0_COST = boka_0_cost;
	}

	/**
	 * @return bOKA_1_COST
	 */
	public String getBOKA_1_COST() {
		return bOKA_1_COST;
	}

	/**
	 * @param boka_1_cost bOKA_1_COST
	 */
	public void setBOKA_1_COST(String boka_1_cost) {
		bOKA_1_COST = boka_1_cost;
	}

	/**
	 * @return bOKA_2_COST
	 */
	public String getBOKA_2_COST() {
		return bOKA_2_COST;
	}

	/**
	 * @param boka_2_cost bOKA_2_COST
	 */
	public void setBOKA_2_COST(String boka_2_cost) {
		bOKA_2_COST = boka_2_cost;
	}

	/**
	 * @return bOKA_3_COST
	 */
	public String getBOKA_3_COST() {
		return bOKA_3_COST;
	}

	/**
	 * @param boka_3_cost bOKA_3_COST
	 */
	public void setBOKA_3_COST(String boka_3_cost) {
		bOKA_3_COST = boka_3_cost;
	}

	/**
	 * @return bOKA_4_COST
	 */
	public String getBOKA_4_COST() {
		return bOKA_4_COST;
	}

	/**
	 * @param boka_4_cost bOKA_4_COST
	 */
	public void setBOKA_4_COST(String boka_4_cost) {
		bOKA_4_COST = boka_4_cost;
	}

	/**
	 * @return bOKA_5_COST
	 */
	public String getBOKA_5_COST() {
		return bOKA_5_COST;
	}

	/**
	 * @param boka_5_cost bOKA_5_COST
	 */
	public void setBOKA_5_COST(String boka_5_cost) {
		bOKA_5_COST = boka_5_cost;
	}

	/**
	 * @return dEPR_0_COST
	 */
	public String getDEPR_0_COST() {
		return dEPR_0_COST;
	}

	/**
	 * @param depr_0_cost dEPR_0_COST
	 */
	public void setDEPR_0_COST(String depr_0_cost) {
		dEPR_0_COST = depr_0_cost;
	}

	/**
	 * @return dEPR_1_COST
	 */
	public String getDEPR_1_COST() {
		return dEPR_1_COST;
	}

	/**
	 * @param depr_1_cost dEPR_1_COST
	 */
	public void setDEPR_1_COST(String depr_1_cost) {
		dEPR_1_COST = depr_1_cost;
	}

	/**
	 * @return dEPR_2_COST
	 */
	public String getDEPR_2_COST() {
		return dEPR_2_COST;
	}

	/**
	 * @param depr_2_cost dEPR_2_COST
	 */
	public void setDEPR_2_COST(String depr_2_cost) {
		dEPR_2_COST = depr_2_cost;
	}

	/**
	 * @return dEPR_3_COST
	 */
	public String getDEPR_3_COST() {
		return dEPR_3_COST;
	}

	/**
	 * @param depr_3_cost dEPR_3_COST
	 */
	public void setDEPR_3_COST(String depr_3_cost) {
		dEPR_3_COST = depr_3_cost;
	}

	/**
	 * @return dEPR_4_COST
	 */
	public String getDEPR_4_COST() {
		return dEPR_4_COST;
	}

	/**
	 * @param depr_4_cost dEPR_4_COST
	 */
	public void setDEPR_4_COST(String depr_4_cost) {
		dEPR_4_COST = depr_4_cost;
	}

	/**
	 * @return dEPR_5_COST
	 */
	public String getDEPR_5_COST() {
		return dEPR_5_COST;
	}

	/**
	 * @param depr_5_cost
	 */
	public void setDEPR_5_COST(String depr_5_cost) {
		dEPR_5_COST = depr_5_cost;
	}

}
