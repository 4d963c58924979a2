/*
 * Reuses the journalizing check list layout unchanged except for its title, which initWord
 * replaces with a payment-slip list word.
 */
package jp.co.zaltefen.trans2.ap.report;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.report.JournalizingCheckListLayout;

/**
 * 支払伝票一覧出力パターンの帳票Layout
 */
public class PaymentSlipListLayout extends JournalizingCheckListLayout {

	/**
	 * @param lang
	 * @throws TException
	 */
	public PaymentSlipListLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.report.JournalizingCheckListLayout#initWord()
	 */
	@Override
	protected void initWord() {
		// The parent's setup runs first, so the assignment below replaces whatever title it set.
		super.initWord();
		title = getWord("C11283"); // 支払伝票一覧
	}

}
