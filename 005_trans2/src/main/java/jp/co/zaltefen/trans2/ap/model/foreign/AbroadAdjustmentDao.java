package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外貨調整操作クラス
 */
public interface AbroadAdjustmentDao {

	/**
	 * 条件に合致する外貨調整を取得<br>
	 * 
	 * @param adjustmentCondition 外貨調整抽出条件
	 * @return 外貨調整
	 * @throws TException
	 */
	public List<AbroadAdjustment> get(AbroadAdjustmentCondition adjustmentCondition) throws TException;

	/**
	 * 外貨調整一覧を一括登録
	 * 
	 * @param adjustmentList 外貨調整
	 * @throws TException
	 */
	public void insert(List<AbroadAdjustment> adjustmentList) throws TException;

	/**
	 * 条件に合致する外貨調整を削除<br>
	 * 
	 * @param adjustmentCondition 外貨調整抽出条件
	 * @throws TException
	 */
	public void delete(AbroadAdjustmentCondition adjustmentCondition) throws TException;

}
