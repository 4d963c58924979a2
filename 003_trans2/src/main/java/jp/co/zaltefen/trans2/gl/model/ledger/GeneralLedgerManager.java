package jp.co.zaltefen.trans2.gl.model.ledger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 総勘定元帳マネージャ
 */
public interface GeneralLedgerManager {

	/**
	 * 総勘定元帳を取得
	 * 
	 * @param condition 総勘定元帳取得条件
	 * @return 総勘定元帳
	 * @throws TException
	 */
	public GeneralLedgerBook get(GeneralLedgerGetterCondition condition) throws TException;

	/**
	 * 総勘定元帳のレポートを取得
	 * 
	 * @param condition 総勘定元帳取得条件
	 * @return 総勘定元帳(byte配列)
	 * @throws TException
	 */
	public byte[] getReport(GeneralLedgerGetterCondition condition) throws TException;

	/**
	 * 総勘定元帳のExcelを取得
	 * 
	 * @param condition 総勘定元帳取得条件
	 * @return 総勘定元帳(byte配列)
	 * @throws TException
	 */
	public byte[] getExcel(GeneralLedgerGetterCondition condition) throws TException;

}
