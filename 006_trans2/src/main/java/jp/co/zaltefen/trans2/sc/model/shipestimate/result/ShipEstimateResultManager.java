package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船費見積実績表（対比表・スケジュール表）
 */
public interface ShipEstimateResultManager {

	/**
	 * 船費見積実績表（対比表）を出力する
	 * @param condition 検索条件
	 * @return PDFバイナリ
	 * @throws TException
	 */
	public byte[] getContrastPreview(ShipEstimateResultCondition condition) throws TException;

	/**
	 * 船費見積実績表（対比表）を出力する
	 * @param condition 検索条件
	 * @return Excelバイナリ
	 * @throws TException
	 */
	public byte[] getContrastExcel(ShipEstimateResultCondition condition) throws TException;

	/**
	 * 船費見積実績表（スケジュール表）を出力する
	 * @param condition 検索条件
	 * @return PDFバイナリ
	 * @throws TException
	 */
	public byte[] getSchedulePreview(ShipEstimateResultCondition condition) throws TException;

	/**
	 * 船費見積実績表（スケジュール表）を出力する
	 * @param condition 検索条件
	 * @return Excelバイナリ
	 * @throws TException
	 */
	public byte[] getScheduleExcel(ShipEstimateResultCondition condition) throws TException;
	
	/**
	 * 船費見積実績表（対比表）を検索する
	 * @param condition 検索条件
	 * @return 検索結果
	 * @throws TException
	 */
	public List<ShipEstimateResultViewObject> getSearch(ShipEstimateResultCondition condition) throws TException;
}
