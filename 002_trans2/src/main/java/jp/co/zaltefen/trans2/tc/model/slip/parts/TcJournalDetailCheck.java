package jp.co.zaltefen.trans2.tc.model.slip.parts;

import jp.co.zaltefen.trans2.model.slip.parts.JournalDetailCheck;

/**
 * 定期傭船伝票の明細チェック (the journal line checks, as for any slip).
 */
public class TcJournalDetailCheck extends JournalDetailCheck {
	// 共通の明細チェックを使用する
}
