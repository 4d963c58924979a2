/*
 * Purchase slip book that differs from SlipBook only by its title key.
 */
package jp.co.zaltefen.trans2.ap.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipBook;

/**
 * 伝票簿クラス
 */
public class PurchaseSlipBook extends SlipBook {

	/**
	 * コンストラクタ
	 */
	public PurchaseSlipBook() {
		setTitle("C10723");
	}
}
