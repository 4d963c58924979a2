/*
 * Cash-in slip layout that reuses the journalizing check list layout, changing only its title.
 */
package jp.co.zaltefen.trans2.ar.report;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.report.JournalizingCheckListLayout;

/**
 * 入金伝票レイアウト
 */
public class CashInSlipLayout extends JournalizingCheckListLayout {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public CashInSlipLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.report.JournalizingCheckListLayout#initWord()
	 */
	@Override
	protected void initWord() {
		// The parent setup runs first, so the title set next replaces the parent's title.
		super.initWord();
		// 表題処理
		title = getWord("C11284");
	}
}
