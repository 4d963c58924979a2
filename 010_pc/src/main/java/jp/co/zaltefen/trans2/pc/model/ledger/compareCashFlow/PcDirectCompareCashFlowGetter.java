package jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * PC キャッシュフロー計算書比較表(直接、前期比較)
 */
public interface PcDirectCompareCashFlowGetter {

	/**
	 * データ取得
	 * @param condition
	 * @return データ
	 * @throws TException
	 */
	public PcDirectCompareCashFlowBook get(PcDirectCompareCashFlowGetterCondition condition) throws TException;

}
