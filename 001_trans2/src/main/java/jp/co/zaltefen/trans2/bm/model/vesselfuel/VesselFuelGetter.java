package jp.co.zaltefen.trans2.bm.model.vesselfuel;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船別燃料金銭台帳取得用
 */
public interface VesselFuelGetter {

	/**
	 * ワークテーブルにデータを登録する
	 * @param condition 条件
	 * @throws TException
	 */
	public void set(VesselFuelCondition condition) throws TException;

	/**
	 * 条件をもとに船別燃料金銭台帳のデータを取得
	 * @param condition 条件
	 * @return 船別燃料金銭台帳情報
	 * @throws TException
	 */
	public VesselFuelBook get(VesselFuelCondition condition) throws TException;

	/**
	 * 対象データの存在確認
	 * @param condition 検索条件
	 * @return true:必要なデータ有り false:該当データ無し
	 * @throws TException
	 */
	public boolean check(VesselFuelCondition condition) throws TException;
	
}
