package jp.co.zaltefen.trans2.gl.excel;

/**
 * OffsetClearanceExcel 用の Template 変数群
 */
public enum OffsetClearanceTemplate {

	/** 左 */
	dtlLeft,

	/** 左上 */
	dtlLeftTop,

	/** 中央 */
	dtlCenter,

	/** 中央上 */
	dtlCenterTop,

	/** 中央 左揃え */
	dtlCenterLeft,

	/** 中央上 左揃え */
	dtlCenterLeftTop,

	/** 金額 借方 */
	dtlDebit,

	/** 金額 貸方 */
	dtlCredit,

	/** 金額 借方 上 */
	dtlDebitTop,

	/** 金額 貸方 上 */
	dtlCreditTop,

	/** 太字 */
	dtlBold,

	/** 合計行 */
	totalRow,

	/** 合計行 左揃え */
	totalRowLeft,

	/** 合計行の太字 */
	totalBoldRow,

	/** 金額 合計 借方 */
	totalAmountDebit,

	/** 金額 合計 貸方 */
	totalAmountCredit,

	/** 残高行 */
	balanceRow,

	/** 残高行 左揃え */
	balanceRowLeft,

	/** 残高行の太字 */
	balanceBoldRow,

	/** 金額 残高 借方 */
	balanceAmountDebit,

	/** 金額 残高 貸方 */
	balanceAmountCredit
}
