package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * FA0130:年間減価償却一覧表帳票明細
 */
public class FA0130AnnualDepreciationReportDetail extends LedgerSheetDetail {

	/**
	 * 行タイプ
	 */
	public enum RowType {
		/**
		 * A detail row prints "number-subnumber" on its first line and the asset name on its
		 * second line, and it gets the three left vertical rules.
		 */
		detail,
		/**
		 * A sum row prints its asset name on the first line and gets a middle rule above it,
		 * except when it is the first row.
		 */
		sum
	};

	/** 資産番号・取引先コード等 */
	protected String assetNo;
	/** 資産枝番・摘要等 */
	protected String assetSubNo;
	/** 資産名 */
	protected String assetName;
	/** 資産種類コード */
	protected String assetKindCode;
	/** 資産種類名 */
	protected String assetKindName;
	/** 取得日付 */
	protected String acqDate;
	/** 伝票日付 */
	protected String transactDate;
	/** 決算区分 */
	protected String transactKbn;
	/** 償却方法 */
	protected String deprMethod;
	/** 償却率 or 経過耐用年数 */
	protected String deprRate;
	/** 耐用年数 */
	protected StringBuffer estimatedLifeForPDF;

	/** 償却 1 */
	protected String deprCost1;
	/** 償却 2 */
	protected String deprCost2;
	/** 償却 3 */
	protected String deprCost3;
	/** 償却 4 */
	protected String deprCost4;
	/** 償却 5 */
	protected String deprCost5;
	/** 償却 6 */
	protected String deprCost6;

	/** 償却 7 */
	protected String deprCost7;
	/** 償却 8 */
	protected String deprCost8;
	/** 償却 9 */
	protected String deprCost9;
	/** 償却 10 */
	protected String deprCost10;
	/** 償却 11 */
	protected String deprCost11;
	/** 償却 12 */
	protected String deprCost12;

	/** 償却累計 */
	protected String yearDeprCost;
	/** 期末簿価 */
	protected String endBokaCost;

	/**　行タイプ(PDF用) */
	protected RowType rowType;

	/**
	 * @return acqDate
	 */
	public String getAcqDate() {
		return acqDate;
	}

	/**
	 * @param acqDate acqDate Dedge Set
	 */
	public void setAcqDate(String acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * @return assetName
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * @param assetName assetName Dedge Set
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
	 * @param assetNo assetNo Dedge Set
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
	 * @param assetSubNo assetSubNo Dedge Set
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return deprMethod
	 */
	public String getDeprMethod() {
		return deprMethod;
	}

	/**
	 * @param deprMethod deprMethod Dedge Set
	 */
	public void setDeprMethod(String deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * @return estimatedLifeForPDF
	 */
	public StringBuffer getEstimatedLifeForPDF() {
		// This returns the live buffer, so appending to the result changes this detail. It is null
		// until the first append.
		return estimatedLifeForPDF;
	}

	/**
	 * estimatedLifeForPDFに渡された文字列を追記していきます。
	 * 
	 * @param estimatedLifeForPDF
	 */
	public void appendEstimatedLifeForPDF(String estimatedLifeForPDF) {
		// The buffer is created on the first append, so a detail that never appends keeps null.
		if (this.estimatedLifeForPDF == null) {
			this.estimatedLifeForPDF = new StringBuffer();
		}
		// Each call is added with no separator. For example, appending "5" and then "年" gives
		// "5年".
		this.estimatedLifeForPDF.append(estimatedLifeForPDF);
	}

	/**
	 * @return deprRate
	 */
	public String getDeprRate() {
		return deprRate;
	}

	/**
	 * @param deprRate deprRate Dedge Set
	 */
	public void setDeprRate(String deprRate) {
		this.deprRate = deprRate;
	}

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		// When the row type is null, the report treats the row as neither detail nor sum. It
		// prints the asset name first and draws no middle rule above it.
		return rowType;
	}

	/**
	 * @param rowType rowType Dedge Set
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return transactDate
	 */
	public String getTransactDate() {
		return transactDate;
	}

	/**
	 * @param transactDate transactDate Dedge Set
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
	 * @param transactKbn transactKbn Dedge Set
	 */
	public void setTransactKbn(String transactKbn) {
		this.transactKbn = transactKbn;
	}

	/**
	 * @return assetKindCode
	 */
	public String getAssetKindCode() {
		return assetKindCode;
	}

	/**
	 * @param assetKindCode assetKindCode Dedge Set
	 */
	public void setAssetKindCode(String assetKindCode) {
		this.assetKindCode = assetKindCode;
	}

	/**
	 * @return assetKindName
	 */
	public String getAssetKindName() {
		return assetKindName;
	}

	/**
	 * @param assetKindName assetKindName Dedge Set
	 */
	public void setAssetKindName(String assetKindName) {
		this.assetKindName = assetKindName;
	}

	/**
	 * @return deprCost1
	 */
	public String getDeprCost1() {
		// Cost 1 is printed under the start month column. Costs 2 to 6 follow it on the first line
		// of the row.
		return deprCost1;
	}

	/**
	 * @param deprCost1 deprCost1 Dedge Set
	 */
	public void setDeprCost1(String deprCost1) {
		this.deprCost1 = deprCost1;
	}

	/**
	 * @return deprCost10
	 */
	public String getDeprCost10() {
		return deprCost10;
	}

	/**
	 * @param deprCost10 deprCost10 Dedge Set
	 */
	public void setDeprCost10(String deprCost10) {
		this.deprCost10 = deprCost10;
	}

	/**
	 * @return deprCost11
	 */
	public String getDeprCost11() {
		return deprCost11;
	}

	/**
	 * @param deprCost11 deprCost11 Dedge Set
	 */
	public void setDeprCost11(String deprCost11) {
		this.deprCost11 = deprCost11;
	}

	/**
	 * @return deprCost12
	 */
	public String getDeprCost12() {
		return deprCost12;
	}

	/**
	 * @param deprCost12 deprCost12 Dedge Set
	 */
	public void setDeprCost12(String deprCost12) {
		this.deprCost12 = deprCost12;
	}

	/**
	 * @return deprCost2
	 */
	public String getDeprCost2() {
		return deprCost2;
	}

	/**
	 * @param deprCost2 deprCost2 Dedge Set
	 */
	public void setDeprCost2(String deprCost2) {
		this.deprCost2 = deprCost2;
	}

	/**
	 * @return deprCost3
	 */
	public String getDeprCost3() {
		return deprCost3;
	}

	/**
	 * @param deprCost3 deprCost3 Dedge Set
	 */
	public void setDeprCost3(String deprCost3) {
		this.deprCost3 = deprCost3;
	}

	/**
	 * @return deprCost4
	 */
	public String getDeprCost4() {
		return deprCost4;
	}

	/**
	 * @param deprCost4 deprCost4 Dedge Set
	 */
	public void setDeprCost4(String deprCost4) {
		this.deprCost4 = deprCost4;
	}

	/**
	 * @return deprCost5
	 */
	public String getDeprCost5() {
		return deprCost5;
	}

	/**
	 * @param deprCost5 deprCost5 Dedge Set
	 */
	public void setDeprCost5(String deprCost5) {
		this.deprCost5 = deprCost5;
	}

	/**
	 * @return deprCost6
	 */
	public String getDeprCost6() {
		return deprCost6;
	}

	/**
	 * @param deprCost6 deprCost6 Dedge Set
	 */
	public void setDeprCost6(String deprCost6) {
		this.deprCost6 = deprCost6;
	}

	/**
	 * @return deprCost7
	 */
	public String getDeprCost7() {
		// Cost 7 is printed under start month + 6, with wrap past 12. Costs 7 to 12 fill the
		// second line of the row.
		return deprCost7;
	}

	/**
	 * @param deprCost7 deprCost7 Dedge Set
	 */
	public void setDeprCost7(String deprCost7) {
		this.deprCost7 = deprCost7;
	}

	/**
	 * @return deprCost8
	 */
	public String getDeprCost8() {
		return deprCost8;
	}

	/**
	 * @param deprCost8 deprCost8 Dedge Set
	 */
	public void setDeprCost8(String deprCost8) {
		this.deprCost8 = deprCost8;
	}

	/**
	 * @return deprCost9
	 */
	public String getDeprCost9() {
		return deprCost9;
	}

	/**
	 * @param deprCost9 deprCost9 Dedge Set
	 */
	public void setDeprCost9(String deprCost9) {
		this.deprCost9 = deprCost9;
	}

	/**
	 * @return endBokaCost
	 */
	public String getEndBokaCost() {
		// This is printed in the last column of the second line, below yearDeprCost.
		return endBokaCost;
	}

	/**
	 * @param endBokaCost endBokaCost Dedge Set
	 */
	public void setEndBokaCost(String endBokaCost) {
		this.endBokaCost = endBokaCost;
	}

	/**
	 * @return yearDeprCost
	 */
	public String getYearDeprCost() {
		// This is printed in the last column of the first line, under the heading column that
		// follows the monthly columns.
		return yearDeprCost;
	}

	/**
	 * @param yearDeprCost yearDeprCost Dedge Set
	 */
	public void setYearDeprCost(String yearDeprCost) {
		this.yearDeprCost = yearDeprCost;
	}
}
