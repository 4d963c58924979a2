package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 月次伝票チェックリスト出力 Dao
 */
public interface MonthlyPatternCheckListDao {

	/**
	 * 
	 * 月次伝票チェックリストを取得する。
	 * 
	 * @param condition 検索条件
	 * @return 月次伝票チェックリスト
	 * @throws TException e
	 */
	public MonthlyPatternCheckListBook get(MonthlyPatternCheckListCondition condition) throws TException;

}
