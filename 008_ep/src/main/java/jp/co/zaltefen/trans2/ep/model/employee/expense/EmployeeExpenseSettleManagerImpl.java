/*
 * Serves the employee expense settlement report. getData fetches the book from the Dao found
 * through getComponent; getPdf and getExcel each call getData and render the book in the user's
 * language. Both return null when the Dao returns null or an empty book.
 */
package jp.co.zaltefen.trans2.ep.model.employee.expense;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ep.excel.EmployeeExpenseSettleExcel;
import jp.co.zaltefen.trans2.ep.report.EmployeeExpenseSettleSlipLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 社員経費自動精算の実装
 */
public class EmployeeExpenseSettleManagerImpl extends TModel implements EmployeeExpenseSettleManager {

	/**
	 * @return 社員経費自動精算のDaoを返す
	 */
	public EmployeeExpenseSettleDao getDao() {
		// The Dao is looked up on each call rather than kept in a field.
		EmployeeExpenseSettleDao daoClass = (EmployeeExpenseSettleDao) getComponent(EmployeeExpenseSettleDao.class);
		return daoClass;
	}

	/**
	 * 帳票のデータを作成する
	 * 
	 * @param condition 社員経費自動精算検索条件
	 * @return パラメータの社員経費自動精算検索条件から作成されたBookデータを返す
	 * @throws TException
	 */
	@Override
	public EmployeeExpenseSettleSlipBook getData(EmployeeExpenseSettleSearchCondition condition) throws TException {
		EmployeeExpenseSettleDao daoClass = getDao();
		return daoClass.getData(condition);
	}

	/**
	 * 帳票のPDFデータを作成する
	 * 
	 * @param condition 社員経費自動精算検索条件
	 * @return パラメータの社員経費自動精算検索条件から作成されたPDFデータを返す
	 * @throws TException
	 */
	@Override
	public byte[] getPdf(EmployeeExpenseSettleSearchCondition condition) throws TException {

		EmployeeExpenseSettleSlipBook book = getData(condition);
		// The Dao returns null rather than an empty book when no rows match, so the null check
		// must come first.
		if (book != null && book.isEmpty() == false) {
			EmployeeExpenseSettleSlipLayout layout = new EmployeeExpenseSettleSlipLayout(getUser().getLanguage());
			return layout.getReport(book);

		}
		return null;
	}

	/**
	 * 帳票のEXCELデータを作成する
	 * 
	 * @param condition 社員経費自動精算検索条件
	 * @return パラメータの社員経費自動精算検索条件から作成されたEXCELデータを返す
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(EmployeeExpenseSettleSearchCondition condition) throws TException {
		EmployeeExpenseSettleSlipBook book = getData(condition);
		if (book != null && book.isEmpty() == false) {
			EmployeeExpenseSettleExcel exl = new EmployeeExpenseSettleExcel(getUser().getLanguage());
			// Unlike the PDF layout, the Excel output also receives the condition's company.
			return exl.getExcel(book, condition.getCompany());
		}
		return null;
	}
}
