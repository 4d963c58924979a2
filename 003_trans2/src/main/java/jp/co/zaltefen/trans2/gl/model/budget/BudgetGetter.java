package jp.co.zaltefen.trans2.gl.model.budget;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterCondition;

/**
 * 予算管理表
 */
public interface BudgetGetter {

	/**
	 * 予算管理表の取得
	 * 
	 * @param param
	 * @param incomeOccurType 収支区分
	 * @throws TException
	 */
	public void setBudget(BalanceGetterCondition param, String incomeOccurType) throws TException;

}
