/*
 * Footer for the declaration detail list, holding an amount total and the current page number.
 * costSum starts at BigDecimal.ZERO, so it reads as zero rather than null until it is set, and
 * stays non-null unless null is set explicitly.
 */
package jp.co.zaltefen.trans2.fa.report;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;

/**
 * 償却資産申告明細表用フッタ
 */
public class FA0140DeprAssetDeclarationReportDecFooter extends LedgerSheetFooter {

	/** 合計 */
	protected BigDecimal costSum = BigDecimal.ZERO;

	/** 現在頁数 */
	protected int currentPageNo = 0;

	/**
	 * @return 現在頁数
	 */
	public int getCurrentPageNo() {
		return currentPageNo;
	}

	/**
	 * @param currentPageNo 現在頁数
	 */
	public void setCurrentPageNo(int currentPageNo) {
		// The value is stored as given, with no range check.
		this.currentPageNo = currentPageNo;
	}

	/**
	 * @return costSum
	 */
	public BigDecimal getCostSum() {
		return costSum;
	}

	/**
	 * @param costSum costSum
	 */
	public void setCostSum(BigDecimal costSum) {
		this.costSum = costSum;
	}
}
