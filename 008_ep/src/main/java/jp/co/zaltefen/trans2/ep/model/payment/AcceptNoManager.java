package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 受付管理Interface
 */
public interface AcceptNoManager {
		/**
	 * 新規採番を行う
	 * 
	 * @param companyCode 会社コード
	 * @param date 受付日
	 * @return 採番された受付NOの文字列
	 * @throws TException
	 */
	public String getNewAcceptNo(String companyCode, Date date) throws TException;
}
