package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 入金未消込情報マネージャ
 */
public interface PcGeneralLedgerManager {

	/**
	 * 入金未消込情報の取得
	 * 
	 * @param condition
	 * @return 入金未消込情報書
	 * @throws TException
	 */
	public PcGeneralLedgerBook get(PcGeneralLedgerGetterCondition condition) throws TException;

	/**
	 * 入金未消込情報取得
	 * 
	 * @param condition
	 * @return byte
	 * @throws TException
	 */
	public byte[] getReport(PcGeneralLedgerGetterCondition condition) throws TException;

	/**
	 * 入金未消込情報取得
	 * 
	 * @param condition
	 * @return byte
	 * @throws TException
	 */
	public byte[] getExcel(PcGeneralLedgerGetterCondition condition) throws TException;
}
