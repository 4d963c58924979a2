package jp.co.zaltefen.trans2.ep.model.security;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 振込排他管理クラス
 * 
 */
public interface EpExclusiveManager {
	
	/**
	 * 事前チェック
	 * 
	 * @param companyCode
	 * @param userCode
	 * @param programCode
	 * @throws TException
	 */
	public void excludePreClose(String companyCode, String userCode, String programCode) throws TException;
	
	/**
	 * 排他解除
	 * 
	 * @param companyCode
	 * @param userCode
	 * @param programCode
	 * @throws TException
	 */
	public void cancelExcludePreClose(String companyCode, String userCode, String programCode) throws TException;
}
