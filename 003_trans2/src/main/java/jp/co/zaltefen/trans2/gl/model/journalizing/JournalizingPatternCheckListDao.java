package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans.common.except.TException;

/**
 *	伝票パターン査閲表Daoインターフェース
 */
public interface JournalizingPatternCheckListDao {

	/**
	 * 伝票パターン査閲表取得
	 * 
	 * @param condition
	 * @return 伝票パターン査閲表
	 * @throws TException
	 */
	public JournalizingPatternCheckListBook get(JournalizingCheckListCondition condition) throws TException;

}
