package jp.co.zaltefen.trans2.bm.model.fuelcontrol;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.BM_BOM_DTL;

/**
 * 燃料管理
 */
public interface BMFuelControlManager {

	/**
	 * 燃料管理取得
	 * 
	 * @param searchCon 検索条件 クラス
	 * @return 取得結果
	 * @throws TException 取得エラー
	 */
	public BMFuelControl get(BMFuelControlSearchCondition searchCon) throws TException;

	/**
	 * 燃料管理登録、更新処理
	 * 
	 * @param bean 登録内容
	 * @return 取得結果
	 * @throws TException 登録エラー
	 */
	public BMFuelControl entry(BMFuelControl bean) throws TException;

	/**
	 * 燃料管理存在チェック処理
	 * 
	 * @param slipNo 伝票番号
	 * @return boolean true; 伝票が存在する false: 伝票が存在しない
	 * @throws TException 取得エラー
	 */
	public boolean isExist(String slipNo) throws TException;

	/**
	 * 燃料管理取得
	 * 
	 * @param slipNo 伝票番号
	 * @param bomBean 参照元 重油明細情報
	 * @return 取得結果
	 * @throws TException 取得エラー
	 */
	public BMFuelControl get(String slipNo, BM_BOM_DTL bomBean) throws TException;

	/**
	 * 燃料管理取得
	 * 
	 * @param slipNo 伝票番号
	 * @return 取得結果
	 * @throws TException 取得エラー
	 */
	public BMFuelControl get(String slipNo) throws TException;

	/**
	 * 燃料管理取得
	 * 消費税情報を含めて取得する
	 * 
	 * @param slipNo 伝票番号
	 * @return 取得結果
	 * @throws TException 取得エラー
	 */
	public BMFuelControl getIncludeTaxInfo(String slipNo) throws TException;

}
