/*
 * Serves the ship expenses report by running the search through the getter component, then
 * rendering the resulting book as a report or a spreadsheet for the current user's language and
 * company.
 */
package jp.co.zaltefen.trans2.sc.model.shipexpenses;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.sc.excel.ShipExpensesExcel;
import jp.co.zaltefen.trans2.sc.report.ShipExpensesLayout;

/**
 * 船費明細帳票 マネージャ
 */
public class ShipExpensesManagerImpl extends TModel implements ShipExpensesManager {

	/**
	 * 検索する
	 * 
	 * @param condition 条件
	 * @return 検索結果
	 * @throws TException
	 */
	public ShipExpensesBook get(ShipExpensesGetterCondition condition) throws TException {
		// The getter is looked up through getComponent on every call rather than kept in a field.
		ShipExpensesGetter dao = (ShipExpensesGetter) getComponent(ShipExpensesGetter.class);
		return dao.get(condition);
	}

	public byte[] getReport(ShipExpensesGetterCondition condition) throws TException {

		ShipExpensesBook book = get(condition);
		// A null or empty book yields null rather than an empty document, so callers must check
		// for null.
		if (book == null || book.isEmpty()) {
			return null;
		}

		TReportLayout layout = new ShipExpensesLayout(getUser().getLanguage(), getCompany());
		return layout.getReport(book);
	}

	public byte[] getExcel(ShipExpensesGetterCondition condition) throws TException {

		ShipExpensesBook book = get(condition);

		// Same null rule as the report path.
		if (book == null || book.isEmpty()) {
			return null;
		}

		ShipExpensesExcel excel = new ShipExpensesExcel(getUser().getLanguage(), getCompany());

		return excel.getExcel(book);
	}
}
