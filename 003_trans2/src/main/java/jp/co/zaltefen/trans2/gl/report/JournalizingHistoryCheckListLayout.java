/*
 * Reuses the journal check list layout for a history listing; its only change is initWord, which
 * replaces the title after the parent has set its words.
 */
package jp.co.zaltefen.trans2.gl.report;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仕訳照会リスト 体裁クラス
 */
public class JournalizingHistoryCheckListLayout extends JournalizingCheckListLayout {

	/**
	 * @param lang
	 * @throws TException
	 */
	public JournalizingHistoryCheckListLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 帳票タイトルを設定する
	 */
	@Override
	protected void initWord() {
		super.initWord();
		title = getWord("C01141");
	}

}
