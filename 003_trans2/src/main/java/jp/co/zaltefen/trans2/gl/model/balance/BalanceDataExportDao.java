package jp.co.zaltefen.trans2.gl.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 残高伝票表のデータを取得するDAOのインターフェース
 */
public interface BalanceDataExportDao {

	/**
	 * 条件を満しているデータを取得する。
	 * 
	 * @param condition
	 * @return 該当データ
	 * @throws TException
	 */
	public List<BalanceData> get(BalanceDataGetterCondition condition) throws TException;
}
