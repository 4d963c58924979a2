package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Loads, saves and locks off-hire records together with their loss, bunker and other detail lists,
 * and links them to generated slips.
 */
public interface TcOffHireManager {

	/**
	 * 1件取得
	 * 
	 * @param condition
	 * @return オフハイヤー
	 * @throws TException
	 */
	public TC_OFF_HIRE get(SettlementSlipCondition condition) throws TException;

	/**
	 * リスト取得
	 * 
	 * @param condition
	 * @return リスト
	 * @throws TException
	 */
	public List<TC_OFF_HIRE> getList(SettlementSlipCondition condition) throws TException;

	/**
	 * 削除
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void delete(TC_OFF_HIRE bean) throws TException;

	/**
	 * 登録
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void entry(TC_OFF_HIRE bean) throws TException;

	/**
	 * 伝票情報を更新
	 * 
	 * @param condition
	 * @param compCode
	 * @param slipNo
	 * @param slipDate
	 * @param dtlSlipNo
	 * @throws TException
	 */
	public void updateSlipInfo(SettlementSlipCondition condition, String compCode, String slipNo, Date slipDate, int dtlSlipNo)
		throws TException;

	/**
	 * 伝票使用状況を解除
	 * 
	 * @param compCode
	 * @param slipNo
	 * @param slipDate
	 * @throws TException
	 */
	public void removeSlipInfo(String compCode, String slipNo, Date slipDate) throws TException;

	/**
	 * 税情報を更新する。
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void updateTaxInfo(TC_OFF_HIRE_LOSS bean) throws TException;

	/**
	 * 排他
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void lock(TC_OFF_HIRE bean) throws TException;

	/**
	 * 排他解除
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void unlock(TC_OFF_HIRE bean) throws TException;

	/**
	 * ログインユーザの排他解除
	 * 
	 * @throws TException
	 */
	public void unlockAll() throws TException;

	/**
	 * 検索、入力画面用検索
	 * 
	 * @param condition
	 * @return 検索結果
	 * @throws TException
	 */
	public List<TC_OFF_HIRE> getInputList(SettlementSlipCondition condition) throws TException;
}
