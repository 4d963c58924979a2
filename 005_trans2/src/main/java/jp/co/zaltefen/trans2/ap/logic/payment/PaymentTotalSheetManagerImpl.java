/*
 * Serves the payment total sheet as a book, a PDF or an Excel file; both file methods first load
 * the book through get, then render it in the logged-in user's language.
 */
package jp.co.zaltefen.trans2.ap.logic.payment;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.excel.PaymentTotalSheetExcel;
import jp.co.zaltefen.trans2.ap.report.PaymentTotalSheetLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払合計表Managerクラス
 */
public class PaymentTotalSheetManagerImpl extends TModel implements PaymentTotalSheetManager {

	@Override
	public PaymentTotalSheetBook get(PaymentTotalSheetSearchCondition condition) throws TException {

		// The getter implementation is obtained from getComponent rather than created here.
		PaymentTotalSheetGetter dao = (PaymentTotalSheetGetter) getComponent(PaymentTotalSheetGetter.class);
		PaymentTotalSheetBook book = dao.get(condition);

		return book;
	}

	@Override
	public byte[] getReport(PaymentTotalSheetSearchCondition condition) throws TException {
		PaymentTotalSheetBook book = get(condition);
		// With no rows, null is returned instead of an empty array, so callers must check for
		// null; getExcel does the same.
		if (book == null || book.isEmpty()) {
			return null;
		}
		PaymentTotalSheetLayout layout = new PaymentTotalSheetLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;
	}

	@Override
	public byte[] getExcel(PaymentTotalSheetSearchCondition condition) throws TException {
		PaymentTotalSheetBook book = get(condition);
		if (book == null || book.isEmpty()) {
			return null;
		}

		PaymentTotalSheetExcel layout = new PaymentTotalSheetExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);

		return data;
	}
}
