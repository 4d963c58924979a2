package jp.co.zaltefen.trans2.ap.model.bypayee;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払先別残高表
 */
public interface TotalSheetByPayeeGetter {
	
	/**
	 * 指定条件の検索結果をBookで返します。
	 * @param condition 条件
	 * @return 支払先別残高表のBook
	 * @throws TException
	 */
	public TotalSheetByPayeeBook get(TotalSheetByPayeeSearchCondition condition) throws TException;

}
