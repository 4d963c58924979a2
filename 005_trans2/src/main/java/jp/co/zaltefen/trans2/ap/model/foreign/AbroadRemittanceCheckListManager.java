package jp.co.zaltefen.trans2.ap.model.foreign;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 海外送金リスト（社内用）
 */
public interface AbroadRemittanceCheckListManager {

	/**
	 * レポート出力処理
	 * @param condition 条件
	 * @return ByteArray
	 * @throws TException
	 */
	public byte[] getReport(AbroadRemittanceCheckListCondition condition) throws TException;

	/**
	 * エクセル出力処理
	 * @param condition 条件
	 * @return ByteArray
	 * @throws TException
	 */
	public byte[] getExcel(AbroadRemittanceCheckListCondition condition) throws TException;
}
