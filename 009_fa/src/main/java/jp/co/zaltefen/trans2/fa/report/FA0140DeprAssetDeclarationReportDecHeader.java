package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;

/**
 * 償却資産申告明細表用ヘッダ
 */
public class FA0140DeprAssetDeclarationReportDecHeader extends LedgerSheetHeader {

	/** 年号 */
	protected String nengo = null;

	/** 年度 */
	protected String nendo = null;

	/** 総ページ数 */
	protected int totalPageNo = 0;

	/** 申告マスター */
	protected FaDeclareMst declareMst = null;

	/**
	 * @return 総ページ数
	 */
	public int getTotalPageNo() {
		// The total page count is 0 until set. It must be filled before the header is printed if
		// pages are to show "n of total".
		return totalPageNo;
	}

	/**
	 * @param totalPageNo 総ページ数
	 */
	public void setTotalPageNo(int totalPageNo) {
		this.totalPageNo = totalPageNo;
	}

	/**
	 * @return nengo
	 */
	public String getNengo() {
		// The era and the year are kept as separate strings and stay null until set.
		return nengo;
	}

	/**
	 * @param nengo nengo
	 */
	public void setNengo(String nengo) {
		this.nengo = nengo;
	}

	/**
	 * @return nendo
	 */
	public String getNendo() {
		return nendo;
	}

	/**
	 * @param nendo nendo
	 */
	public void setNendo(String nendo) {
		this.nendo = nendo;
	}

	/**
	 * @return declareMst
	 */
	public FaDeclareMst getDeclareMst() {
		return declareMst;
	}

	/**
	 * @param declareMst declareMst
	 */
	public void setDeclareMst(FaDeclareMst declareMst) {
		this.declareMst = declareMst;
	}
}
