/*
 * Serves the employee individual AP request book and renders it as an Excel file or a report. get
 * takes the getter from the container and returns its book; getExcel and getReport both call get
 * first, return null when the book is null or empty, and otherwise build a layout in the current
 * user's language and return its bytes.
 */
package jp.co.zaltefen.trans2.ep.model.individual;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.fw.TContainer;
import jp.co.zaltefen.trans2.common.fw.TContainerFactory;
import jp.co.zaltefen.trans2.ep.excel.EpIndividualAccountRequestExcel;
import jp.co.zaltefen.trans2.ep.report.EpIndividualAccountRequestLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 社員個別AP請求書manager Implementation
 */
public class EpIndividualAccountRequestManagerImpl extends TModel implements EpIndividualAccountRequestManager {

	/**
	 * @see jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestManager#get(jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestGetterCondition)
	 */
	@Override
	public EpIndividualAccountRequestBook get(EpIndividualAccountRequestGetterCondition param) throws TException {

		// The getter is looked up from the container on each call rather than held in a field, so
		// whatever implementation is registered there is used.
		TContainer container = TContainerFactory.getContainer();

		EpIndividualAccountRequestGetter dao = (EpIndividualAccountRequestGetter) container.getComponent(EpIndividualAccountRequestGetter.class);

		EpIndividualAccountRequestBook book = dao.get(param);

		return book;
	}

	/**
	 * @param param 条件
	 * @see jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestManager#getExcel(jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestGetterCondition)
	 */
	@Override
	public byte[] getExcel(EpIndividualAccountRequestGetterCondition param) throws TException {

		// Excelレイアウト
		EpIndividualAccountRequestBook book = this.get(param);
		// Null, not an empty array, is returned when no rows matched, and no layout is built.
		if (book == null || book.isEmpty()) {
			return null;
		}

		// Layout labels follow the logged-in user's language.
		EpIndividualAccountRequestExcel layout = new EpIndividualAccountRequestExcel(getUser().getLanguage());

		return layout.getExcel(book);
	}

	/**
	 * @param param 条件
	 * @see jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestManager#getReport(jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestGetterCondition)
	 */
	@Override
	public byte[] getReport(EpIndividualAccountRequestGetterCondition param) throws TException {

		// Reportレイアウト
		EpIndividualAccountRequestBook book = this.get(param);
		if (book == null || book.isEmpty()) {
			return null;
		}

		EpIndividualAccountRequestLayout layout = new EpIndividualAccountRequestLayout(getUser().getLanguage());
		// This download type value is passed unchanged to the layout's getReport.
		int downloadType = 3;
		byte[] data = layout.getReport(book, downloadType);
		return data;
	}

}
