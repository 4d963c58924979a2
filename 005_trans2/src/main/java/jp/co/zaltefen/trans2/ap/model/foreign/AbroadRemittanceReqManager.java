package jp.co.zaltefen.trans2.ap.model.foreign;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外貨送金依頼書管理クラスインターフェース
 */
public interface AbroadRemittanceReqManager {

	/**
	 * レポート出力
	 * @param condition 条件
	 * @return byte[]
	 * @throws TException 
	 */
	public byte[] getReport(AbroadRemittanceReqCondition  condition) throws TException;

	
	/**
	 * Excel出力
	 * @param condition 条件
	 * @return byte[]
	 * @throws TException 
	 */
	public byte[] getExcel(AbroadRemittanceReqCondition condition) throws TException;
}
