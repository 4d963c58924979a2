package jp.co.zaltefen.trans2.bm.model.fuelconsume;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 燃料消費量確認表の出力処理
 */
public interface FuelConsumeManager {

	/**
	 * 燃料消費量確認表のレポート出力を行う
	 * 
	 * @param condition 出力条件
	 * @return 燃料消費量確認表のレポートデータ
	 * @throws TException
	 */
	public byte[] getReport(FuelConsumeSearchCondition condition) throws TException;

	/**
	 * 燃料消費量確認表のEXCEL出力を行う
	 * 
	 * @param condition 出力条件
	 * @return 燃料消費量確認表のエクセルデータ
	 * @throws TException
	 */
	public byte[] getExcel(FuelConsumeSearchCondition condition) throws TException;

	/**
	 * 燃料消費量確認表のデータを取得する
	 * 
	 * @param condition データ取得条件
	 * @return 燃料消費量確認表のデータ
	 * @throws TException 
	 */
	public FuelConsumeResultBook get(FuelConsumeSearchCondition condition) throws TException;

}
