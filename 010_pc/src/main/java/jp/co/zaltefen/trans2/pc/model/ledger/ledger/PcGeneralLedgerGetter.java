package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 消込情報取得
 */
public interface PcGeneralLedgerGetter {

	/**
	 * 総勘取得
	 * 
	 * @param condition
	 * @return 仕訳情報
	 * @throws TException
	 */
	public PcGeneralLedgerBook get(PcGeneralLedgerGetterCondition condition) throws TException;

}
