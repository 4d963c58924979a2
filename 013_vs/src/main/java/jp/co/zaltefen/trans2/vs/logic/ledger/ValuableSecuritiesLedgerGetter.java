package jp.co.zaltefen.trans2.vs.logic.ledger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 有価証券台帳印刷
 */
public interface ValuableSecuritiesLedgerGetter {

	/**
	 * @param condition 検索条件
	 * @return 有価証券台帳印刷
	 * @throws TException
	 */
	public VsLedgerBook get(VsLedgerGetterCondition condition) throws TException;
}
