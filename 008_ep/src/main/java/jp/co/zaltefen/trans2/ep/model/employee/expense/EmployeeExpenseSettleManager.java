package jp.co.zaltefen.trans2.ep.model.employee.expense;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社員経費自動精算のインタフェース
 */
public interface EmployeeExpenseSettleManager {

	/**
	 * 帳票のデータを作成する
	 * 
	 * @param condition 社員経費自動精算検索条件
	 * @return パラメータの社員経費自動精算検索条件から作成された明細行Bookデータを返す
	 * @throws TException
	 */
	public EmployeeExpenseSettleSlipBook getData(EmployeeExpenseSettleSearchCondition condition) throws TException;

	/**
	 * 帳票のPDFデータを作成する
	 * 
	 * @param condition 社員経費自動精算検索条件
	 * @return パラメータの社員経費自動精算検索条件から作成されたPDFデータを返す
	 * @throws TException
	 */
	public byte[] getPdf(EmployeeExpenseSettleSearchCondition condition) throws TException;

	/**
	 * 帳票のEXCELデータを作成する
	 * 
	 * @param condition 社員経費自動精算検索条件
	 * @return パラメータの社員経費自動精算検索条件から作成されたEXCELデータを返す
	 * @throws TException
	 */
	public byte[] getExcel(EmployeeExpenseSettleSearchCondition condition) throws TException;
}
