package jp.co.zaltefen.trans2.vs.model.excluding;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 排他管理
 */
public interface VsExcludingDao {

	/**
	 * 有価証券排他
	 * 
	 * @param target 対象
	 * @throws TException 全般エラー
	 */
	void exclude(ExcludedData target) throws TException;

	/**
	 * 有価証券排他解除
	 * 
	 * @param target 対象
	 * @throws TException 全般エラー
	 */
	void release(ExcludedData target) throws TException;

}
