package jp.co.zaltefen.trans2.sc.model.shipitem;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船費グループ
 */
public interface ShipItemGroupManager {

	/**
	 * 船費グループの取得
	 * 
	 * @param condition 検索条件
	 * @return 船費グループのリスト
	 * @throws TException
	 */
	public List<ShipItemGroup> get(ShipItemGroupSearchCondition condition) throws TException;

	/**
	 * 会社コード、グループコードから取得
	 * 
	 * @param companyCode 会社コード
	 * @param groupCode グループコード
	 * @return 船費グループ
	 * @throws TException
	 */
	public ShipItemGroup get(String companyCode, String groupCode) throws TException;

}
