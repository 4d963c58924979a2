/*
 * Fetches customer ledger data through a CustomersLedgerDao taken from getComponent and turns it
 * into titled books for a viewer, printed reports or one Excel workbook. Each output method calls
 * setBook with the condition first. It then reads a detail book with getBook(condition, true) and
 * a summary book with getBook(condition, false), each only when its flag is set. Books that are
 * null or empty are dropped from the output.
 */
package jp.co.zaltefen.trans2.gl.model.customersledger;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.CustomersLedgerExcel;
import jp.co.zaltefen.trans2.gl.report.CustomersLedgerDetailLayout;
import jp.co.zaltefen.trans2.gl.report.CustomersLedgerSumLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 得意先元帳参照Manager
 */
public class CustomersLedgerManagerImpl extends TModel implements CustomersLedgerManager {

	@Override
	public void setBook(CustomersLedgerCondition condition) throws TException {
		CustomersLedgerDao dao = (CustomersLedgerDao) getComponent(CustomersLedgerDao.class);

		dao.setBook(condition);
	}

	public CustomersLedgerBook getBook(CustomersLedgerCondition condition, boolean isDetail) throws TException {
		CustomersLedgerDao dao = (CustomersLedgerDao) getComponent(CustomersLedgerDao.class);

		CustomersLedgerBook book = dao.getBook(condition, isDetail);

		return book;
	}

	@Override
	public Map<String, CustomersLedgerBook> getViewer(CustomersLedgerCondition condition, boolean isDetail, boolean isSum)
		throws TException {

		CustomersLedgerBook book = null;
		Map<String, CustomersLedgerBook> reportMap = new HashMap<String, CustomersLedgerBook>();

		// setBook runs once, before either getBook call, so the detail and summary reads both
		// follow the same prepared condition.
		setBook(condition);

		if (isDetail) {
			book = getBook(condition, true);
			// A null or empty book adds no entry, so the map may hold "detail", "sum", both or
			// neither; callers must check keys rather than assume them.
			if (book != null && !book.isEmpty()) {
				// Each key gets its own fixed word code for the title, and that title is applied
				// only to books that are kept.
				book.setTitle(getWord("C11707"));
				reportMap.put("detail", book);
			}
		}

		if (isSum) {
			book = getBook(condition, false);
			if (book != null && !book.isEmpty()) {
				book.setTitle(getWord("C11708"));
				reportMap.put("sum", book);
			}
		}

		return reportMap;
	}

	@Override
	public Map<String, byte[]> getReport(CustomersLedgerCondition condition, boolean isDetail, boolean isSum) throws TException {
		CustomersLedgerBook book = null;
		Map<String, byte[]> reportMap = new HashMap<String, byte[]>();

		setBook(condition);

		if (isDetail) {
			// The layout uses the user's language and is built before the book is read, so it is
			// created even when nothing is returned.
			CustomersLedgerDetailLayout layout = new CustomersLedgerDetailLayout(getUser().getLanguage());

			book = getBook(condition, true);
			if (book != null && !book.isEmpty()) {
				reportMap.put("detail", layout.getReport(book));
			}
		}

		if (isSum) {
			CustomersLedgerSumLayout layout = new CustomersLedgerSumLayout(getUser().getLanguage());

			book = getBook(condition, false);
			if (book != null && !book.isEmpty()) {
				reportMap.put("sum", layout.getReport(book));
			}
		}

		return reportMap;
	}

	@Override
	public byte[] getExcel(CustomersLedgerCondition condition, boolean isDetail, boolean isSum) throws TException {
		setBook(condition);

		CustomersLedgerBook bookDtl = null;
		CustomersLedgerBook bookSum = null;

		// 明細
		if (isDetail) {
			bookDtl = getBook(condition, true);
		}

		// 合計
		if (isSum) {
			bookSum = getBook(condition, false);
		}

		// 明細・合計のいずれかがデータ有の場合
		if ((bookDtl != null && !bookDtl.isEmpty()) || (bookSum != null && !bookSum.isEmpty())) {
			// This runs when at least one book has data, and the other argument can still be null
			// or empty. For example, with isSum false, bookSum stays null and is passed that way.
			CustomersLedgerExcel layout = new CustomersLedgerExcel(getUser().getLanguage());
			return layout.getExcel(bookDtl, bookSum);
		}

		// Returns null, not an empty array, when both flags are false or neither book has rows.
		return null;
	}
}
