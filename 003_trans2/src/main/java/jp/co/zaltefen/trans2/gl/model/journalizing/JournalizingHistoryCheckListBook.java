/*
 * Check list book that differs from its parent only in the title code it sets.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

/**
 *	出力履歴査閲表の帳票形式クラス
 */
public class JournalizingHistoryCheckListBook extends JournalizingCheckListBook {

	/**
	 *	コンストラクタ
	 */
	public JournalizingHistoryCheckListBook() {
		setTitle("C01141");// 出力履歴査閲表
	}

}
