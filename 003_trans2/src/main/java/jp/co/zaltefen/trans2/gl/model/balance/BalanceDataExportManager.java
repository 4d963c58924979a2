package jp.co.zaltefen.trans2.gl.model.balance;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 残高伝票表のデータ取得、excel形式データ作成インターフェース
 */
public interface BalanceDataExportManager {

	/**
	 * 該当データを集める。
	 * 
	 * @param condition
	 * @return マップ（key：伝票番号、value：excel形式データ)
	 * @throws TException
	 */
	public Map<String, Object> getExcel(BalanceDataGetterCondition condition) throws TException;
}
