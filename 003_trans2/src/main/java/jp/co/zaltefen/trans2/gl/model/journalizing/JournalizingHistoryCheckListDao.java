package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans.common.except.TException;

/**
 *	出力履歴査閲表Daoインターフェース
 */
public interface JournalizingHistoryCheckListDao {

	/**
	 * 出力履歴査閲表取得
	 * 
	 * @param condition
	 * @return 出力履歴査閲表
	 * @throws TException
	 */
	public JournalizingHistoryCheckListBook get(JournalizingCheckListCondition condition) throws TException;

}
