package jp.co.zaltefen.trans2.bm.model.fuelconsume;

import java.sql.ResultSet;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 燃料消費量確認表の出力処理
 */
public interface FuelConsumeGetter {

	/**
	 * 燃料消費量確認表のデータを取得する
	 * 
	 * @param condition データ取得条件
	 * @return 燃料消費量確認表のレポートデータ
	 * @throws TException 
	 */
	public FuelConsumeResultBook get(FuelConsumeSearchCondition condition) throws TException;

	/**
	 * 取得したデータを
	 * レイアウトの提供するデータ形式「FuelConsumeResultBook」に
	 * 詰め直したものを返す。
	 * 
	 * @param cond データ取得条件
	 * @param rs 
	 * @return 燃料消費量確認表のレポートデータ
	 * @throws Exception 
	 */
	public FuelConsumeResultBook mapping(FuelConsumeSearchCondition cond, ResultSet rs) throws Exception;

}
