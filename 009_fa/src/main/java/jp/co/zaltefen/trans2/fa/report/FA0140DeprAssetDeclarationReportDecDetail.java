/*
 * One row of the declaration detail list. It wraps a single FaDeprAssetDeclarationDec reference
 * that starts as null and is stored and returned as is.
 */
package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationDec;

/**
 * 償却資産申告明細表用明細
 */
public class FA0140DeprAssetDeclarationReportDecDetail extends LedgerSheetDetail {

	/** 償却資産申告明細表 */
	protected FaDeprAssetDeclarationDec dec = null;

	/**
	 * @return dec
	 */
	public FaDeprAssetDeclarationDec getDec() {
		return dec;
	}

	/**
	 * @param dec dec
	 */
	public void setDec(FaDeprAssetDeclarationDec dec) {
		this.dec = dec;
	}

}
