package jp.co.zaltefen.trans2.sc.model.order;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 発注
 */
public interface OrderManager {

	/**
	 * 発注登録
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void entry(ShipCostOrder bean) throws TException;

	/**
	 * レポートの取得
	 * 
	 * @param bean
	 * @return 船費HDR <br>
	 *         船費DTL
	 * @throws TException
	 */
	public List<ShipCostOrder> getlist(ShipCostOrder bean) throws TException;

	/**
	 * 参照付け伝票明細
	 * 
	 * @param own
	 * @param orderno
	 * @return 船費DTL
	 * @throws TException
	 */
	public int getDenNoCnt(String own, String orderno) throws TException;

	/**
	 * 発注SLIP(Detail)NO
	 * 
	 * @param own
	 * @param orderno
	 * @return 発注SLIP(Detail)NO
	 * @throws TException
	 */
	public Integer getSlipMaxRow(String own, String orderno) throws TException;

	/**
	 * 
	 * @param bean
	 * @return 発注時エラー区分
	 */
	public ShipCostOrder getEntryCheck(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @return 発注削除時エラー区分
	 */
	public ShipCostOrder getDeleteCheck(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @return 発注区分
	 */
	public ShipCostOrder get(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * レポート情報の変更
	 * 
	 * @param bean
	 */
	public void modify(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * レポートの削除
	 * 
	 * @param bean
	 */
	public void delete(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @return 発注レイアウター
	 */
	public byte[] Exp(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @return 発注リスト
	 */
	public List<ShipCostOrder> Imp(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 */
	public void lock(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @throws TException
	 */
	public void unlockAll() throws TException;
}
