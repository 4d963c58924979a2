package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * FA情報制御Manager
 */
public interface FaIfCtlManager {

	/**
	 * FA情報制御の取得
	 * 
	 * @param condition 条件
	 * @return 取得リスト
	 * @throws TException ロジックエラー
	 */
	public List<FaIfCtl> get(FaIfCtlSearchCondition condition) throws TException;

}
