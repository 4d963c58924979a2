package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 伝票チェックリスト
 */
public interface JournalizingCheckListDao {

	/**
	 * 伝票チェックリスト情報を取得
	 * 
	 * @param condition 条件
	 * @return 伝票チェックリスト情報
	 * @throws TException
	 */
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition) throws TException;

	/**
	 * 伝票チェックリスト情報を取得
	 * 
	 * @param condition 条件
	 * @param slips 伝票情報
	 * @return 伝票チェックリスト情報
	 * @throws TException
	 */
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition, List<Slip> slips) throws TException;

}
