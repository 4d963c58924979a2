/*
 * Serves the long/short table: gets the rows or the book through the LongShortGetter component,
 * turns the book into PDF or Excel bytes, and records long/short transfers. Both report methods go
 * through getBook, then pass the book to a layout built for the current user's language. They
 * return null when there is nothing to print. entry writes one LM_TERM_CTL row per transfer over a
 * single connection and stamps each row with the current time, program code and user code.
 */
package jp.co.zaltefen.trans2.lm.model.longshort;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.lm.excel.LongShortExcel;
import jp.co.zaltefen.trans2.lm.report.LongShortListLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 長短表管理補助
 */
public class LongShortManagerImpl extends TModel implements LongShortManager {

	/**
	 * 一覧取得
	 * 
	 * @param condition
	 * @return 一覧
	 * @throws TException
	 */
	@Override
	public List<LongShortDetail> get(LongShortGetterCondition condition) throws TException {
		// The getter component is looked up again on each call. This class holds no state of its
		// own.
		LongShortGetter dao = (LongShortGetter) getComponent(LongShortGetter.class);
		List<LongShortDetail> list = dao.get(condition);

		return list;
	}

	/**
	 * 長短表データ
	 * 
	 * @param condition
	 * @return 帳票データ
	 * @throws TException
	 */
	@Override
	public LongShortBook getBook(LongShortGetterCondition condition) throws TException {
		LongShortGetter dao = (LongShortGetter) getComponent(LongShortGetter.class);
		LongShortBook book = dao.getBook(condition);

		return book;
	}

	/**
	 * PDF出力
	 * 
	 * @param condition
	 * @return PDF
	 * @throws TException
	 */
	@Override
	public byte[] getReport(LongShortGetterCondition condition) throws TException {
		LongShortBook book = getBook(condition);

		// The layout is created before the empty check, so it is built even when no report
		// follows.
		LongShortListLayout layout = new LongShortListLayout(getUser().getLanguage());

		// When the book is null or empty, the method returns null rather than an empty array, so
		// callers must check for null.
		if (book == null || book.isEmpty()) {
			return null;
		}

		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * Excel出力
	 * 
	 * @param condition
	 * @return Excel
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(LongShortGetterCondition condition) throws TException {
		LongShortBook book = getBook(condition);

		LongShortExcel layout = new LongShortExcel(getUser().getLanguage());

		if (book == null || book.isEmpty()) {
			return null;
		}

		// Unlike the PDF layout, the Excel layout also receives the condition.
		byte[] data = layout.getExcel(book, condition);

		return data;
	}

	/**
	 * 長短振替情報の登録
	 * 
	 * @param values
	 * @throws TException
	 */
	@Override
	public void entry(List<LongShortTransfer> values) throws TException {
		// All inserts share this one connection, which the finally block closes whether the loop
		// ends normally or fails.
		Connection conn = DBUtil.getConnection();

		try {
			// An empty list runs no inserts. A null list throws inside the try and comes out
			// wrapped in TException.
			for (LongShortTransfer bean : values) {
				SQLCreator sql = new SQLCreator();

				sql.add("INSERT INTO LM_TERM_CTL( ");
				sql.add("  KAI_CODE,");
				sql.add("  TRM_KARI_NO,");
				sql.add("  TRM_YEARS,");
				sql.add("  TRM_DEN_NO,");
				sql.add("  TRM_CANCEL_DEN_NO,");
				sql.add("  INP_DATE,");
				sql.add("  UPD_DATE,");
				sql.add("  PRG_ID,");
				sql.add("  USR_ID");
				sql.add(") ");
				sql.add("VALUES (");
				sql.add("  ?,", bean.getCompanyCode());
				sql.add("  ?,", bean.getBorrowNo());
				// The transfer date is stored as a year-month string, not as a full date.
				sql.add("  ?,", DateUtil.toYMString(bean.getDate()));
				sql.add("  ?,", bean.getTransferSlipNo());
				sql.add("  ?,", bean.getReverseSlipNo());
				sql.addYMDHMS("  ?,", getNow());
				// UPD_DATE starts as NULL on insert; only INP_DATE gets the current time.
				sql.add("  NULL,");
				sql.add("  ?,", getProgramCode());
				sql.add("  ?", getUserCode());
				sql.add(")");

				DBUtil.execute(conn, sql.toString());
			}
		} catch (Exception e) {
			// Any failure, including a failed statement partway through the list, is rethrown as
			// TException. Rows inserted before the failure are not undone in this method.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
