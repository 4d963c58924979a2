package jp.co.zaltefen.trans2.sc.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 請求入力Dao
 */
public interface PaymentScDao {

	/**
	 * 請求内訳一覧取得
	 * 
	 * @param condition
	 * @return 請求内訳一覧
	 * @throws TException
	 */
	public List<SC_SIHA_DTL> getScList(PaymentScSearchCondition condition) throws TException;

	/**
	 * 請求内訳一覧取得(履歴登録なし)
	 * 
	 * @param condition
	 * @return 請求内訳一覧
	 * @throws TException
	 */
	public List<SC_SIHA_DTL> getBudgetList(PaymentScSearchCondition condition) throws TException;

	/**
	 * 伝票番号取得
	 * 
	 * @param condition
	 * @return 伝票番号リスト
	 * @throws TException
	 */
	public List<String> getSlipNoList(PaymentScSearchCondition condition) throws TException;

	/**
	 * 請求削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteSc(PaymentScSearchCondition condition) throws TException;

	/**
	 * 請求データ登録
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void entry(PaymentSlip bean) throws TException;

	/**
	 * 伝票データ取得
	 * 
	 * @param bean
	 * @return 伝票
	 * @throws TException
	 */
	public Slip createSlips(PaymentSlip bean) throws TException;

	/**
	 * 伝票検索
	 * 
	 * @param condition
	 * @return 伝票ヘッダ
	 * @throws TException
	 */
	public List<SC_SIHA_HDR> getScSlipList(PaymentScSearchCondition condition) throws TException;

	/**
	 * 伝票詳細取得
	 * 
	 * @param condition
	 * @return 請求伝票
	 * @throws TException
	 */
	public PaymentSlip getScSlipDtl(PaymentScSearchCondition condition) throws TException;

	/**
	 * 他ユーザーのロックチェック
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void checkOtherLocked(PaymentScSearchCondition condition) throws TException;

	/**
	 * 請求ヘッダロック
	 * @param condition
	 * @throws TException
	 */
	public void lock(PaymentScSearchCondition condition) throws TException;

	/**
	 * 請求ロック解除
	 * @throws TException
	 */
	public void unlockAll() throws TException;

	/**
	 * 船費明細更新
	 * @param condition
	 * @throws TException
	 */
	public void updateShipCostDetail(PaymentScSearchCondition condition) throws TException;

}
