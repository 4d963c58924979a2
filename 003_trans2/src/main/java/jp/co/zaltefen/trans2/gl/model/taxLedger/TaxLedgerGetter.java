package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仕入売上集計表出力情報取得インターフェース
 */
public interface TaxLedgerGetter {

	/**
	 * 仕入売上集計表出力情報取得
	 * 
	 * @param condition
	 * @return 仕入売上集計表出力
	 * @throws TException
	 */
	public TaxLedgerBook get(TaxLedgerGetterCondition condition) throws TException;
}
