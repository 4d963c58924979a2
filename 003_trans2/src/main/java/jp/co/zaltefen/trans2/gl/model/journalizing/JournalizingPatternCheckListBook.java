/*
 * Check list book that differs from its parent only in the title code it sets.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

/**
 *	伝票パターン査閲表の帳票形式クラス
 */
public class JournalizingPatternCheckListBook extends JournalizingCheckListBook {

	/**
	 *	コンストラクタ
	 */
	public JournalizingPatternCheckListBook() {
		setTitle("C00986");// 伝票パターン査閲表
	}

}
