package jp.co.zaltefen.trans2.pc.model.ledger.pl;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * The implementation shown refills a work table before reading it.
 */
public interface PcProfitAndLossStatementGetter {
	
	/**
	 * 取得
	 * 
	 * @param condition 条件
	 * @return PcProfitAndLossStatementBook
	 * @throws TException
	 */
	public PcProfitAndLossStatementBook get(PcProfitAndLossStatementGetterCondition condition) throws TException;
}
