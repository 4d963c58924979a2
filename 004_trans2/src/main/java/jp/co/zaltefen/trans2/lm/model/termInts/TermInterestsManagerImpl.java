/*
 * Term interest service: get fetches the TermInterestsGetter component and returns the book it
 * builds from the condition. getReport and getExcel both call get first and then render that book
 * in the user's language. The output type picks the renderer: Year and Month have their own layout
 * or workbook, and every other value, including Half, Quater and null, falls to the quarter one.
 * Both return null instead of bytes when the book is null or empty.
 */
package jp.co.zaltefen.trans2.lm.model.termInts;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.lm.excel.TermInterestsMonthlyExcel;
import jp.co.zaltefen.trans2.lm.excel.TermInterestsQuaterExcel;
import jp.co.zaltefen.trans2.lm.excel.TermInterestsYearsExcel;
import jp.co.zaltefen.trans2.lm.report.TermInterestsMonthlyLayout;
import jp.co.zaltefen.trans2.lm.report.TermInterestsQuaterLayout;
import jp.co.zaltefen.trans2.lm.report.TermInterestsYearsLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 期間利息
 * 
 */
public class TermInterestsManagerImpl extends TModel implements TermInterestsManager {

	@Override
	public TermInterestsBook get(TermInterestsGetterCondition condition) throws TException {

		TermInterestsGetter dao = (TermInterestsGetter) getComponent(TermInterestsGetter.class);

		TermInterestsBook book = dao.get(condition);

		return book;
	}

	@Override
	public byte[] getReport(TermInterestsGetterCondition condition) throws TException {
		TermInterestsBook book = get(condition);

		// Checked before choosing a layout, so nothing is rendered for an empty book; callers must
		// handle a null result.
		if (book == null || book.isEmpty()) return null;

		// 期間利息Report出力
		TReportLayout layout = null;
		if (TermInterestsGetterCondition.TermOutputType.Year == condition.getOutputType()) {
			layout = new TermInterestsYearsLayout(getUser().getLanguage());
		} else if (TermInterestsGetterCondition.TermOutputType.Month == condition.getOutputType()) {
			layout = new TermInterestsMonthlyLayout(getUser().getLanguage());
		} else {
			layout = new TermInterestsQuaterLayout(getUser().getLanguage());
		}
		byte[] data = layout.getReport(book);

		return data;
	}

	@Override
	public byte[] getExcel(TermInterestsGetterCondition condition) throws TException {
		TermInterestsBook book = get(condition);

		if (book == null || book.isEmpty()) return null;

		byte[] data = null;

		// 期間利息Excel出力
		if (TermInterestsGetterCondition.TermOutputType.Year == condition.getOutputType()) {
			// Unlike the report layouts, the workbook builders also receive the condition along
			// with the book.
			data = new TermInterestsYearsExcel(getUser().getLanguage()).getExcel(book, condition);
		} else if (TermInterestsGetterCondition.TermOutputType.Month == condition.getOutputType()) {
			data = new TermInterestsMonthlyExcel(getUser().getLanguage()).getExcel(book, condition);
		} else {
			data = new TermInterestsQuaterExcel(getUser().getLanguage()).getExcel(book, condition);
		}

		return data;
	}
}
