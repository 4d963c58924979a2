/*
 * Passes the direct-cash balance request unchanged to the PcDirectCashBalanceGetter component and
 * returns its result, which can be null when the query yields no row.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.depositLedger;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 直接入金消込残高
 */
public class PcDirectCashBalanceManagerImpl extends TModel implements PcDirectCashBalanceManager {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.depositLedger.PcDirectCashBalanceManager#getCashBalance(jp.co.zaltefen.trans2.pc.model.ledger.depositLedger.PcDirectCashBalanceGetterCondition)
	 */
	public PcDirectCashBalanceDetail getCashBalance(final PcDirectCashBalanceGetterCondition condition)
		throws TException {

		// This is resolved through getComponent on every call instead of being held in a field.
		PcDirectCashBalanceGetter dao = (PcDirectCashBalanceGetter) getComponent(PcDirectCashBalanceGetter.class);

		PcDirectCashBalanceDetail detail = dao.getCashBalance(condition);

		return detail;
	}

}
