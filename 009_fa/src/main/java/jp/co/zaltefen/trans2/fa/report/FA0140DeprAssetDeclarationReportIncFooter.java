package jp.co.zaltefen.trans2.fa.report;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;

/**
 * 減価償却資産異動申告書 帳票アプリケーション 増加ページ　Footerクラス
 */
public class FA0140DeprAssetDeclarationReportIncFooter extends LedgerSheetFooter {

	/** 帳簿価額の合計 */
	protected BigDecimal costSum = BigDecimal.ZERO;

	/** 価額差の合計 */
	protected BigDecimal valueAmountSum = BigDecimal.ZERO;

	/** 消費税の合計 */
	protected BigDecimal taxAmountSum = BigDecimal.ZERO;

	/** ページ番号 */
	protected int currentPageNo = 0;

	/**
	 * ページ番号を返す
	 * @return
	 */
	public int getCurrentPageNo() {
		// This is 0 until set. The report logic sets it 1-based, restarting at 1 for each run of
		// consecutive increase sheets.
		return currentPageNo;
	}

	/**
	 * ページ番号を設定する
	 * @param currentPageNo
	 */
	public void setCurrentPageNo(int currentPageNo) {
		this.currentPageNo = currentPageNo;
	}

	/**
	 * 帳簿価額の合計を返す
	 * @return 合計
	 */
	public BigDecimal getCostSum() {
		return costSum;
	}

	/**
	 * 帳簿価額の合計を設定する
	 * @param costSum 合計
	 */
	public void setCostSum(BigDecimal costSum) {
		// The sums start at BigDecimal.ZERO so the logic can add to them directly. Passing null
		// here would make the next add throw.
		this.costSum = costSum;
	}

	/**
	 * 消費税の合計を返す
	 * @return 合計
	 */
	public BigDecimal getTaxAmountSum() {
		return taxAmountSum;
	}

	/**
	 * 消費税の合計を設定する
	 * @param taxAmountSum 合計
	 */
	public void setTaxAmountSum(BigDecimal taxAmountSum) {
		this.taxAmountSum = taxAmountSum;
	}

	/**
	 * 価額差の合計を返す
	 * @return 合計
	 */
	public BigDecimal getValueAmountSum() {
		return valueAmountSum;
	}

	/**
	 * 価額差の合計を設定する
	 * @param valueAmountSum 合計
	 */
	public void setValueAmountSum(BigDecimal valueAmountSum) {
		this.valueAmountSum = valueAmountSum;
	}

}
