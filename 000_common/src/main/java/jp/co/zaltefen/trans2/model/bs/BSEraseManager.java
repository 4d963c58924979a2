package jp.co.zaltefen.trans2.model.bs;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Locks of the BS lines taken for BS erasing (HAITA_CTL, kind "BS", slip number and line number).
 */
public interface BSEraseManager {

	/**
	 * 条件の伝票行をロック (他ユーザーがロック中なら I00036)
	 * @param condition 会社, 伝票行
	 * @throws TException
	 */
	void lock(BSEraseCondition condition) throws TException;

	/**
	 * 条件の伝票行のロックを解除
	 * @param condition 会社, 伝票行
	 * @throws TException
	 */
	void unlock(BSEraseCondition condition) throws TException;
}
