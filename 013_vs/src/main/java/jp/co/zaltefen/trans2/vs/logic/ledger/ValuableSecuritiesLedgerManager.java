package jp.co.zaltefen.trans2.vs.logic.ledger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 有価証券台帳印刷
 */
public interface ValuableSecuritiesLedgerManager {

	/**
	 * @param condition 検索条件
	 * @return 有価証券台帳印刷
	 * @throws TException
	 */
	public VsLedgerBook get(VsLedgerGetterCondition condition) throws TException;

	/**
	 * 元帳印刷Reportを取得する(byte配列)
	 * 
	 * @param condition 検索条件
	 * @return 有価証券台帳をReportに出力
	 * @throws TException
	 */
	public byte[] getReport(VsLedgerGetterCondition condition) throws TException;

	/**
	 * EXCEL取得
	 * 
	 * @param condition 検索条件
	 * @return 有価証券台帳のEXCEL(byte配列)
	 * @throws TException
	 */
	public byte[] getExcel(VsLedgerGetterCondition condition) throws TException;

}
