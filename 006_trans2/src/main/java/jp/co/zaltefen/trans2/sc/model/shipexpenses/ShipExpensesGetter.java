package jp.co.zaltefen.trans2.sc.model.shipexpenses;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船費明細 取得
 */
public interface ShipExpensesGetter {

	/**
	 * 検索する
	 * 
	 * @param condition 条件
	 * @return 検索結果
	 * @throws TException
	 */
	public ShipExpensesBook get(ShipExpensesGetterCondition condition) throws TException;
}
