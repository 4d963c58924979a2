/*
 * Header object for the depreciable-asset declaration cover page. It carries the cover entity and
 * the declaration master, both starting as null, and stores and returns each reference as given,
 * with no copying or checks.
 */
package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationCover;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;

/**
 * 償却資産申告書の表紙ヘッダ用クラス
 */
public class FA0140DeprAssetDeclarationReportCover extends LedgerSheetHeader {

	/** 表紙 */
	protected FaDeprAssetDeclarationCover cover = null;

	/** 申告マスター */
	protected FaDeclareMst declareMst = null;

	/**
	 * @return cover
	 */
	public FaDeprAssetDeclarationCover getCover() {
		return cover;
	}

	/**
	 * @param cover cover
	 */
	public void setCover(FaDeprAssetDeclarationCover cover) {
		// The reference itself is kept, so later changes to the passed object show through this
		// header.
		this.cover = cover;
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
