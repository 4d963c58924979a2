/*
 * Declares the one call that builds report book data from a settlement search condition.
 */
package jp.co.zaltefen.trans2.ep.model.employee.expense;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社員経費自動精算のインターフェース
 */
public interface EmployeeExpenseSettleDao {

	public EmployeeExpenseSettleSlipBook getData(EmployeeExpenseSettleSearchCondition condition) throws TException;

}
