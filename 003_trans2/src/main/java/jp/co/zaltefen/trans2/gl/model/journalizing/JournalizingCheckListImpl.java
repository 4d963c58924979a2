/*
 * Serves three kinds of journal check list, plain, pattern and history, each as a data book, a
 * printed report or an Excel file. Every book comes from a DAO obtained through getComponent. Each
 * report or Excel method renders that book with a layout built in the current user's language by
 * one of the protected create methods, which a subclass can override to swap layouts. The output
 * methods taking only a condition return null when the book is null or empty, and wrap any
 * exception, even a TException, in a new TException. The variants that also take a slip list skip
 * both of these steps.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.JournalizingCheckListExcel;
import jp.co.zaltefen.trans2.gl.excel.JournalizingHistoryCheckListExcel;
import jp.co.zaltefen.trans2.gl.excel.JournalizingPatternCheckListExcel;
import jp.co.zaltefen.trans2.gl.report.JournalizingCheckListLayout;
import jp.co.zaltefen.trans2.gl.report.JournalizingHistoryCheckListLayout;
import jp.co.zaltefen.trans2.gl.report.JournalizingPatternCheckListLayout;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.Slip;

public class JournalizingCheckListImpl extends TModel implements JournalizingCheckList {

	@Override
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition) throws TException {
		// The DAO is looked up again on every call and kept only in a local variable, so nothing
		// is shared between calls.
		JournalizingCheckListDao dao = (JournalizingCheckListDao) getComponent(JournalizingCheckListDao.class);
		return dao.get(condition);
	}

	@Override
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition, List<Slip> list) throws TException {
		JournalizingCheckListDao dao = (JournalizingCheckListDao) getComponent(JournalizingCheckListDao.class);
		// The book is built from the given slips instead of a fresh query; how the list and the
		// condition combine is left to the DAO.
		return dao.get(condition, list);
	}

	@Override
	public byte[] getReport(JournalizingCheckListCondition condition) throws TException {

		try {

			JournalizingCheckListBook book = get(condition);

			// A null or empty book yields null instead of an empty report, so callers must test
			// the result for null before using the bytes.
			if (book == null || book.isEmpty()) {
				return null;
			}

			// The language comes from the user returned by getUser, so the same condition can give
			// reports in different languages for different users.
			JournalizingCheckListLayout layout = createJournalizingCheckListLayout(this.getUser().getLanguage());
			byte[] data = layout.getReport(book);

			return data;

		} catch (Exception ex) {
			// Every exception is caught and rewrapped, including a TException from the DAO or the
			// layout, so callers only ever see TException from this method.
			throw new TException(ex);
		}

	}

	@Override
	public byte[] getReport(JournalizingCheckListCondition condition, List<Slip> slipList) throws TException {

		JournalizingCheckListDao dao = (JournalizingCheckListDao) getComponent(JournalizingCheckListDao.class);

		// The DAO result goes straight to the layout with no null or empty check, and a TException
		// from the DAO reaches the caller unwrapped.
		JournalizingCheckListBook book = dao.get(condition, slipList);

		JournalizingCheckListLayout layout = createJournalizingCheckListLayout(this.getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;
	}

	@Override
	public byte[] getExcel(JournalizingCheckListCondition condition) throws TException {

		try {

			JournalizingCheckListBook book = get(condition);

			// Same null-or-empty rule as getReport: with no book there are no Excel bytes.
			if (book == null || book.isEmpty()) {
				return null;
			}

			JournalizingCheckListExcel layout = createJournalizingCheckListExcel(this.getUser().getLanguage());
			byte[] data = layout.getExcel(book);

			return data;

		} catch (Exception ex) {
			throw new TException(ex);
		}

	}

	@Override
	public byte[] getExcel(JournalizingCheckListCondition condition, List<Slip> slipList) throws TException {

		JournalizingCheckListDao dao = (JournalizingCheckListDao) getComponent(JournalizingCheckListDao.class);

		// As in the slip-list getReport, the book is rendered without an empty check or exception
		// wrapping.
		JournalizingCheckListBook book = dao.get(condition, slipList);

		JournalizingCheckListExcel layout = createJournalizingCheckListExcel(this.getUser().getLanguage());
		byte[] data = layout.getExcel(book);

		return data;
	}

	@Override
	public JournalizingPatternCheckListBook getPaturn(JournalizingCheckListCondition condition) throws TException {
		JournalizingPatternCheckListDao dao = (JournalizingPatternCheckListDao) getComponent(JournalizingPatternCheckListDao.class);
		// The pattern DAO returns its own book subtype, so the pattern layouts below receive a
		// JournalizingPatternCheckListBook.
		return dao.get(condition);
	}

	@Override
	public byte[] getPatternReport(JournalizingCheckListCondition condition) throws TException {

		try {

			JournalizingPatternCheckListBook book = getPaturn(condition);

			if (book == null || book.isEmpty()) {
				return null;
			}

			// The condition is stored on the book before rendering, whatever the DAO did;
			// getPatternExcel has no such step and uses the book exactly as the DAO returned it.
			book.setCondition(condition);

			JournalizingPatternCheckListLayout layout = createJournalizingPatternCheckListLayout(this.getUser().getLanguage());
			byte[] data = layout.getReport(book);

			return data;

		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	@Override
	public byte[] getPatternExcel(JournalizingCheckListCondition condition) throws TException {

		try {

			JournalizingPatternCheckListBook book = getPaturn(condition);

			if (book == null || book.isEmpty()) {
				return null;
			}

			JournalizingPatternCheckListExcel layout = createJournalizingPatternCheckListExcel(this.getUser().getLanguage());
			byte[] data = layout.getExcel(book);

			return data;

		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	@Override
	public JournalizingHistoryCheckListBook getHistory(JournalizingCheckListCondition condition) throws TException {
		JournalizingHistoryCheckListDao dao = (JournalizingHistoryCheckListDao) getComponent(JournalizingHistoryCheckListDao.class);
		// History books come from a separate DAO, yet take the same condition type as the plain
		// and pattern lists.
		return dao.get(condition);
	}

	@Override
	public byte[] getHistoryReport(JournalizingCheckListCondition condition) throws TException {

		try {

			JournalizingHistoryCheckListBook book = getHistory(condition);

			if (book == null || book.isEmpty()) {
				return null;
			}

			// As in getPatternReport, the report path sets the condition on the book, while
			// getHistoryExcel does not.
			book.setCondition(condition);

			JournalizingHistoryCheckListLayout layout = createJournalizingHistoryCheckListLayout(this.getUser().getLanguage());
			byte[] data = layout.getReport(book);

			return data;

		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	@Override
	public byte[] getHistoryExcel(JournalizingCheckListCondition condition) throws TException {

		try {

			JournalizingHistoryCheckListBook book = getHistory(condition);

			if (book == null || book.isEmpty()) {
				return null;
			}

			JournalizingHistoryCheckListExcel layout = createJournalizingHistoryCheckListExcel(this.getUser().getLanguage());
			byte[] data = layout.getExcel(book);

			return data;

		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	/**
	 * 請求時査閲表のレイアウト
	 * 
	 * @param lang
	 * @return 請求時査閲表のレイアウト
	 * @throws TException
	 */
	protected JournalizingCheckListLayout createJournalizingCheckListLayout(String lang) throws TException {
		// A fresh layout is returned per call, so no layout state carries over from one report to
		// the next.
		return new JournalizingCheckListLayout(lang);
	}

	/**
	 * 請求時査閲表のExcel設定
	 * 
	 * @param lang
	 * @return 請求時査閲表のExcel設定
	 * @throws TException
	 */
	protected JournalizingCheckListExcel createJournalizingCheckListExcel(String lang) throws TException {
		return new JournalizingCheckListExcel(lang);
	}

	/**
	 * 伝票パターン査閲表のレイアウト
	 * 
	 * @param lang
	 * @return 伝票パターン査閲表のレイアウト
	 * @throws TException
	 */
	protected JournalizingPatternCheckListLayout createJournalizingPatternCheckListLayout(String lang)
		throws TException {
		return new JournalizingPatternCheckListLayout(lang);
	}

	/**
	 * 伝票パターン査閲表のExcel設定
	 * 
	 * @param lang
	 * @return 伝票パターン査閲表のExcel設定
	 * @throws TException
	 */
	protected JournalizingPatternCheckListExcel createJournalizingPatternCheckListExcel(String lang) throws TException {
		return new JournalizingPatternCheckListExcel(lang);
	}

	/**
	 * 出力履歴査閲表のレイアウト
	 * 
	 * @param lang
	 * @return 出力履歴査閲表のレイアウト
	 * @throws TException
	 */
	protected JournalizingHistoryCheckListLayout createJournalizingHistoryCheckListLayout(String lang)
		throws TException {
		return new JournalizingHistoryCheckListLayout(lang);
	}

	/**
	 * 出力履歴査閲表のExcel設定
	 * 
	 * @param lang
	 * @return 出力履歴査閲表のExcel設定
	 * @throws TException
	 */
	protected JournalizingHistoryCheckListExcel createJournalizingHistoryCheckListExcel(String lang)
		throws TException {
		return new JournalizingHistoryCheckListExcel(lang);
	}
}
