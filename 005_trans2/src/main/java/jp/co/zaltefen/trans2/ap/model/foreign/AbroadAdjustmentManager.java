package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外貨調整マネージャインターフェイス
 * 
 */
public interface AbroadAdjustmentManager {

	/**
	 * 外貨調整情報を取得する。
	 * 
	 * @param condition 検索条件
	 * @return List<AbroadAdjustment> 
	 * @throws TException 
	 */
	public List<AbroadAdjustment> get(AbroadAdjustmentCondition condition) throws TException;

	/**
	 * 外貨調整情報を更新する。
	 * <br>条件に該当するAP_ADJ_DATを削除し、一覧を登録する。
	 * <br>
	 * 
	 * @param condition 削除条件
	 * @param list 外貨調整の一覧
	 * @throws TException 
	 */
	public void update(AbroadAdjustmentCondition condition, List<AbroadAdjustment> list) throws TException;

	/**
	 * 外貨調整情報を削除する。
	 * <br>AP_ADJ_DATを一括削除する。
	 * <br>
	 * 
	 * @param condition 削除条件
	 * @throws TException 
	 */
	public void delete(AbroadAdjustmentCondition condition) throws TException;

}
