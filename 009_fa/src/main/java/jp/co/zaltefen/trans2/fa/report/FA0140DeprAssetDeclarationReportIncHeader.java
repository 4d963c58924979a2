package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;

/**
 * 減価償却資産異動申告書 帳票アプリケーション 増加ページ Headerクラス
 */
public class FA0140DeprAssetDeclarationReportIncHeader extends LedgerSheetHeader {

	/** 和暦元号 */
	protected String nengo = null;

	/** 年度 */
	protected String nendo = null;

	/** 申告に関するマスタ情報 */
	protected FaDeclareMst declareMst = null;

	/** ページのトータル数 */
	protected int totalPageNo = 0;

	/**
	 * ページのトータル数を返す
	 * @return ページトータル数
	 */
	public int getTotalPageNo() {
		// This is 0 until set. The logic computes it from the detail count using the same 20 rows
		// per page as the book's row limit.
		return totalPageNo;
	}

	/**
	 * トータル数を設定する
	 * @param totalPageNo
	 */
	public void setTotalPageNo(int totalPageNo) {
		this.totalPageNo = totalPageNo;
	}

	/**
	 * 和暦元号を返す。
	 * @return 和暦元号
	 */
	public String getNengo() {
		// The era name and year are copied from the cover sheet of the same declaration, so both
		// pages show matching values.
		return nengo;
	}

	/**
	 * 和暦元号を設定する。
	 * @param nengo nengo
	 */
	public void setNengo(String nengo) {
		this.nengo = nengo;
	}

	/**
	 * 年度を返す。
	 * @return 年度を返す
	 */
	public String getNendo() {
		return nendo;
	}

	/**
	 * 年度を設定する。
	 * @param nendo nendo
	 */
	public void setNendo(String nendo) {
		this.nendo = nendo;
	}

	/**
	 * 申告に関するマスタ情報を返す
	 * @return 申告に関するマスタ情報
	 */
	public FaDeclareMst getDeclareMst() {
		return declareMst;
	}

	/**
	 * 申告に関するマスタ情報を設定する
	 * @param declareMst 申告に関するマスタ情報
	 */
	public void setDeclareMst(FaDeclareMst declareMst) {
		this.declareMst = declareMst;
	}

}
