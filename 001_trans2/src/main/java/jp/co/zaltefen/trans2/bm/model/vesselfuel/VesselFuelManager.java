package jp.co.zaltefen.trans2.bm.model.vesselfuel;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船別燃料金銭台帳マネージャ
 */
public interface VesselFuelManager {

	/**
	 * レポート出力情報を取得する
	 * @param cond 検索条件
	 * @return pdf出力情報
	 * @throws TException
	 */
	public byte[] getReport(VesselFuelCondition cond) throws TException;

	/**
	 * Excel出力情報を取得する
	 * @param cond 検索条件
	 * @return Excel出力情報
	 * @throws TException
	 */
	public byte[] getExcel(VesselFuelCondition cond) throws TException;

	/**
	 * データを取得する
	 * @param cond 検索条件
	 * @return 船別燃料金銭台帳情報
	 * @throws TException
	 */
	public VesselFuelBook get(VesselFuelCondition cond) throws TException;

}
