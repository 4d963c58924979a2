/*
 * Fetches the transfer request books through the DAO component and renders them as a report or an
 * Excel file in the current user's language. Both outputs call get first and return null when it
 * finds nothing.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.excel.ExternalPayBankTrsfExcel;
import jp.co.zaltefen.trans2.ap.report.ExternalPayBankTrsfLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 外部支払指図振込依頼書Manager
 */
public class ExternalPayBankTrsfManagerImpl extends TModel implements ExternalPayBankTrsfManager {

	public List<ExternalPayBankTrsfBook> get(ExternalPayBankTrsfCondition condition) throws TException {
		ExternalPayBankTrsfDao dao = (ExternalPayBankTrsfDao) getComponent(ExternalPayBankTrsfDao.class);
		List<ExternalPayBankTrsfBook> books = dao.get(condition);

		// An empty result is turned into null, so callers of get, getReport and getExcel test for
		// null rather than for an empty list.
		if (books == null || books.isEmpty()) {
			return null;
		}

		return books;
	}

	public byte[] getReport(ExternalPayBankTrsfCondition condition) throws TException {
		List<ExternalPayBankTrsfBook> books = get(condition);

		if (books == null || books.isEmpty()) {
			return null;
		}

		// The layout is built on each call with the language of getUser().
		ExternalPayBankTrsfLayout layout = new ExternalPayBankTrsfLayout(getUser().getLanguage());

		return layout.getReport(books);
	}

	public byte[] getExcel(ExternalPayBankTrsfCondition condition) throws TException {
		List<ExternalPayBankTrsfBook> books = get(condition);

		if (books == null || books.isEmpty()) {
			return null;
		}

		// The Excel builder is likewise made per call in the user's language.
		ExternalPayBankTrsfExcel layout = new ExternalPayBankTrsfExcel(getUser().getLanguage());

		return layout.getExcel(books);
	}

}
