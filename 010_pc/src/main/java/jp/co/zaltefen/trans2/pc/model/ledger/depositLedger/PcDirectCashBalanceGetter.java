package jp.co.zaltefen.trans2.pc.model.ledger.depositLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Returns the summed direct-cash balance figures for one condition.
 */
public interface PcDirectCashBalanceGetter {
	
	/**
	 * 直接入金消込残高
	 * 
	 * @param condition
	 * @return 残高情報
	 * @throws TException
	 */
	public PcDirectCashBalanceDetail getCashBalance(PcDirectCashBalanceGetterCondition condition) throws TException; 

}
