package jp.co.zaltefen.trans2.sc.model.settle;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Beanクラス（用船費精算）DAO
 */
public interface SettleScDao {

	/**
	 * 用船費集計データから清算対象を検索する
	 * 
	 * @param condition 検索条件
	 * @return List<SC_SETTLE_DTL>
	 * @throws TException
	 */
	public List<SC_SETTLE_DTL> search(SettleShipCostCondition condition) throws TException;

	/**
	 * 用船費集計データから品目別清算対象を検索する
	 * 
	 * @param condition 検索条件
	 * @param stlList 清算データ
	 * @return List<SC_SETTLE_DTL>
	 * @throws TException
	 */
	public List<SC_SETTLE_DTL> searchByItm(SettleShipCostCondition condition, List<SC_SETTLE_DTL> stlList) throws TException;

	/**
	 * 画面の情報をもとに伝票を作成する
	 * 
	 * @param bean
	 * @return 伝票
	 * @throws TException
	 */
	public Slip createSlips(SettleSc bean) throws TException;

	/**
	 * 清算のデータを削除する。
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void deleteStl(SettleSc bean) throws TException;

	/**
	 * 用船費清算データを登録する
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void entry(SettleSc bean) throws TException;

}
