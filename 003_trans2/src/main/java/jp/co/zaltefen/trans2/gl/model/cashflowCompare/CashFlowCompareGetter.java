package jp.co.zaltefen.trans2.gl.model.cashflowCompare;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * キャッシュフロー計算書グッター
 */
public interface CashFlowCompareGetter {

	/**
	 * キャッシュフロー情報を取得する
	 * @param condition 検索条件
	 * @return キャッシュフロー計算書（比較）
	 * @throws TException
	 */
	public CashFlowCompareBook get(CashFlowCompareGetterCondition condition) throws TException;
}
