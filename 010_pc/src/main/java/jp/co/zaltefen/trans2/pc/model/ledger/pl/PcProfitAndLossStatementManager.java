/*
 * Model contract for the profit and loss statement: get returns the book, while getReport and
 * getExcel return it rendered to bytes.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.pl;

import jp.co.zaltefen.trans.common.except.TException;

public interface PcProfitAndLossStatementManager {
	
	/**
	 * 帳票データ取得
	 * 
	 * @param condition 条件
	 * @return 帳票出力物
	 * @throws TException
	 */
	public PcProfitAndLossStatementBook get(PcProfitAndLossStatementGetterCondition condition) throws TException;
	
	/**
	 * The implementation returns null when there is no data.
	 */
	public byte[] getReport(PcProfitAndLossStatementGetterCondition condition) throws TException;
	
	public byte[] getExcel(PcProfitAndLossStatementGetterCondition condition) throws TException;
}
