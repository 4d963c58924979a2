package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船費見積実績表（スケジュール表） Dao Interface
 */
public interface ShipEstimateResultScheduleDao {

	/**
	 * 船費見積実績表（スケジュール表）を取得する
	 * @param condition 抽出条件
	 * @return 船費見積実績表（スケジュール表）
	 * @throws TException
	 */
	public ShipEstimateResultScheduleBook get(ShipEstimateResultCondition condition) throws TException;

	/**
	 * 船費見積実績表（スケジュール表・Excel用）を取得する
	 * @param condition 抽出条件
	 * @return 船費見積実績表（スケジュール表）
	 * @throws TException
	 */
	public ShipEstimateResultScheduleBook getExcel(ShipEstimateResultCondition condition) throws TException;

}
