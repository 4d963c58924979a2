package jp.co.zaltefen.trans2.gl.model.voyage;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 期間設定マネージャ
 */
public interface VoyageManager {

	/**
	 * 期間設定データを取得
	 * 
	 * @param condition
	 * @return 期間設定データ
	 * @throws TException
	 */
	List<Voyage> get(VoyageSearchCondition condition) throws TException;

	/**
	 * 期間設定を登録する
	 * 
	 * @param entity
	 * @throws TException
	 */
	void entry(Voyage entity) throws TException;

	/**
	 * Excelを出力する
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws TException
	 */
	byte[] getExcel(VoyageSearchCondition condition) throws TException;
}
