package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Builds the tax summary book for the given condition.
 */
public interface TaxSumLedgerGetter {
	/**
	 * 税別集計表
	 * @param condition 条件
	 * @return 対象伝票明細行
	 * @throws TException 
	 */
	public TaxSumLedgerBook get(TaxSumLedgerGetterCondition condition) throws TException;
}
