/*
 * Holds one increase record for a single detail row of an increase sheet; getInc returns null
 * until setInc is called, and the footer totals read it.
 */
package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationInc;

/**
 * 減価償却資産異動申告書 帳票アプリケーション 増加ページ Detailクラス
 */
public class FA0140DeprAssetDeclarationReportIncDetail extends LedgerSheetDetail {

	/** 減価償却資産増加情報 */
	protected FaDeprAssetDeclarationInc inc = null;

	/**
	 * 減価償却資産増加情報を返す
	 * @return
	 */
	public FaDeprAssetDeclarationInc getInc() {
		return inc;
	}

	/**
	 * 減価償却資産増加情報を設定する
	 * @param inc
	 */
	public void setInc(FaDeprAssetDeclarationInc inc) {
		this.inc = inc;
	}

}
