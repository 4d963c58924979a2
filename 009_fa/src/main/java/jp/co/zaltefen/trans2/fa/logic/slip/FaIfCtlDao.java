package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * FaIfCtlDao
 */
public interface FaIfCtlDao {

	/**
	 * FA情報制御の取得
	 * 
	 * @param condition 検索条件
	 * @return FA情報制御リスト
	 * @throws TException ロジックエラー
	 */
	List<FaIfCtl> get(FaIfCtlSearchCondition condition) throws TException;

	/**
	 * FA情報制御の登録
	 * 
	 * @param faIfCtl
	 * @throws TException ロジックエラー
	 */
	void entry(FaIfCtl faIfCtl) throws TException;

}
