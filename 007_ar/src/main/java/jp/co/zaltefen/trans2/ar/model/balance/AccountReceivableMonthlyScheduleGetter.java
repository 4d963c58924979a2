package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 経理管理台帳 - 未収入明細表(月別予定表)
 * 
 */
public interface AccountReceivableMonthlyScheduleGetter {

	/**
	 * 未収入明細表(月別予定表)取得
	 * 
	 * @param condition 処理条件
	 * @return 未収入明細表(月別予定表)
	 * @throws TException
	 */
	public AccountReceivableMonthlyScheduleBook get(AccountReceivableMonthlyScheduleGetterCondition condition)
		throws TException;
}
