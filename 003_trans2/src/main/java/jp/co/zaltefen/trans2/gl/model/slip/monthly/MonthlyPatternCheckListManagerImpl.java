/*
 * Serves the monthly pattern check list. get looks up the DAO component and returns the book it
 * builds from the condition. getExcel reuses get, then renders that book to Excel bytes in the
 * current user's language. When no data is found, getExcel returns null rather than an empty file.
 */
package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.MonthlyPatternCheckListExcel;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 月次伝票チェックリスト出力 Managerクラス
 */
public class MonthlyPatternCheckListManagerImpl extends TModel implements MonthlyPatternCheckListManager {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListManager#get(jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListCondition)
	 * @see jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListDao#get(jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListCondition)
	 */
	@Override
	public MonthlyPatternCheckListBook get(MonthlyPatternCheckListCondition condition) throws TException {

		// The DAO is looked up through getComponent on every call rather than kept in a field.
		MonthlyPatternCheckListDao dao = (MonthlyPatternCheckListDao) getComponent(MonthlyPatternCheckListDao.class);

        MonthlyPatternCheckListBook book = dao.get(condition);
		
		return book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListManager#getExcel(jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListCondition)
	 * @see jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListManager#get(jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListCondition)
	 * @see jp.co.zaltefen.trans2.gl.excel.MonthlyPatternCheckListExcel#getExcel(jp.co.zaltefen.trans2.common.ledger.LedgerBook)
	 */
	@Override
	public byte[] getExcel(MonthlyPatternCheckListCondition condition) throws TException {

        MonthlyPatternCheckListBook book = get(condition);
        
        // The null test must come before isEmpty, since isEmpty is called on the book itself; both
        // cases return null instead of a blank workbook.
        if (book == null || book.isEmpty()) {
			return null;
		}
		
        // Labels in the workbook follow the current user's language.
        MonthlyPatternCheckListExcel layout = new MonthlyPatternCheckListExcel(getUser().getLanguage());
		return layout.getExcel(book);
	}

}
