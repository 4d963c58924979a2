/*
 * A journal book for sales slips that differs from SlipBook only in the title message code it sets
 * when constructed.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipBook;

/**
 * 入金仕訳帳簿クラス
 */
public class SalesSlipBook extends SlipBook {

	/**
	 * コンストラクタ
	 */
	public SalesSlipBook() {
		setTitle("C00185");
	}
}
