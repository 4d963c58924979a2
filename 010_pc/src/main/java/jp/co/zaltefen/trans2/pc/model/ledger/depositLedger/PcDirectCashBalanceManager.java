package jp.co.zaltefen.trans2.pc.model.ledger.depositLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 直接入金消込残高
 */
public interface PcDirectCashBalanceManager {
	
	/**
	 * 直接入金消込残高の取得
	 * 
	 * @param condition
	 * @return PcDirectCashBalanceDetail
	 * @throws TException
	 */
	public PcDirectCashBalanceDetail getCashBalance(PcDirectCashBalanceGetterCondition condition) throws TException;
	
}
