package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船舶燃料月次払出出力
 */
public interface MonthlyExpenseGetter {

	/**
	 * Bookを返します。
	 * 
	 * @param condition 条件
	 * @return Book
	 * @throws TException 例外処理
	 */
	public MonthlyExpenseBook get(MonthlyExpenseCondition condition) throws TException;

}
