package jp.co.zaltefen.trans2.sc.model.settle;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Beanクラス（用船費精算）Manager
 */
public interface SettleScManager {

	/**
	 * 用船費集計データから清算対象を検索する
	 * 
	 * @param condition 検索条件
	 * @return List<SC_SETTLE_DTL>
	 * @throws TException
	 */
	public List<SC_SETTLE_DTL> search(SettleShipCostCondition condition) throws TException;

	/**
	 * 登録処理。作成した伝票の帳票を返す
	 * 
	 * @param bean
	 * @return 帳票
	 * @throws TException
	 */
	public byte[] entry(SettleSc bean) throws TException;

	/**
	 * 削除処理。伝票番号単位でSLIP関連と清算データの削除を行う
	 * 
	 * @param sc
	 * @throws TException
	 */
	public void delete(SettleSc sc) throws TException;

}
