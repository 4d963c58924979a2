package jp.co.zaltefen.trans2.sc.model.shipitem;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船費マスタのマネージャ
 */
public interface ShipItemManager {

	/**
	 * 船費の初期値の取得
	 * 
	 * @param condition 検索条件
	 * @return 船費の初期値
	 * @throws TException
	 */
	public ShipItem getCode(ShipItemSearchCondition condition) throws TException;

	/**
	 * 可変条件指定で、船費の初期値の取得
	 * 
	 * @param condition
	 * @return 船費の初期値
	 * @throws TException
	 */
	public List<ShipItem> get(ShipItemSearchCondition condition) throws TException;

	/**
	 * 船費の初期値の削除
	 * 
	 * @param condition 検索条件
	 * @throws TException
	 */
	public void delete(ShipItemSearchCondition condition) throws TException;

	/**
	 * 船費の初期値の登録
	 * 
	 * @param shipItem 船費の初期値
	 * @throws TException
	 */
	public void entry(ShipItem shipItem) throws TException;

	/**
	 * 船費の初期値の変更
	 * 
	 * @param shipItem 船費の初期値
	 * @throws TException
	 */
	public void modify(ShipItem shipItem) throws TException;

	/**
	 * EXCEL取得
	 * 
	 * @param shipItem
	 * @return 船費マスタExcel
	 * @throws TException
	 */
	public byte[] getExcel(ShipItemSearchCondition shipItem) throws TException;
	
	/**
	 * 船費コードリストを取得する
	 * 
	 * @param condition 検索条件 
	 * @return 船費リスト
	 * @throws TException
	 */
	public List<ShipItem> getItem(ShipItemSearchCondition condition) throws TException;
	
	/**
	 * 会社コード、船費コードから取得
	 * 
	 * @param companyCode 会社コード
	 * @param shipItemCode 船費コード
	 * @return 船費
	 * @throws TException
	 */
	public ShipItem get(String companyCode, String shipItemCode) throws TException;


}
