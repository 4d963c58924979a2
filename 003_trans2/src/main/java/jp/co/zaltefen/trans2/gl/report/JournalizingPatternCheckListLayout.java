/*
 * Reuses the journal check list layout and changes only initWord, which overwrites the title with
 * another word once the parent has initialised its words.
 */
package jp.co.zaltefen.trans2.gl.report;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仕訳照会リスト 体裁クラス
 */
public class JournalizingPatternCheckListLayout extends JournalizingCheckListLayout {

	/**
	 * @param lang
	 * @throws TException
	 */
	public JournalizingPatternCheckListLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 帳票タイトルを設定する.
	 */
	@Override
	protected void initWord() {
		super.initWord();
		title = getWord("C00986"); // 仕訳パターン照会リスト
	}

}
