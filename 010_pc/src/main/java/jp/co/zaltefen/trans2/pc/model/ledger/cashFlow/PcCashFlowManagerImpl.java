/*
 * Produces the cash flow statement as a printed report or as Excel bytes. getCashFlow fetches a
 * LedgerBook through the PcCashFlowGetter component, and getReport and getExcel hand that book to
 * a layout built for the current user's language. Cash balances come straight from the
 * PcCashBalanceGetter component. The occurrence-detail methods are left empty here: they return
 * null or do nothing.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcCashFlowExcel;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;
import jp.co.zaltefen.trans2.pc.report.PcCashFlowLayout;

/**
 * PCキャッシュフロー計算書のImpl
 */
public class PcCashFlowManagerImpl extends TModel implements PcCashFlowManager {

	/**
	 * キャッシュフロー計算書のデータを取得する<br>
	 * @param condition 条件
	 * @return 台帳書式クラス
	 * @throws TException
	 */
	public LedgerBook getCashFlow(PcCashFlowGetterCondition condition) throws TException {

		// The getter is looked up from the component container on every call; it is not held in a
		// field.
		PcCashFlowGetter dao = (PcCashFlowGetter) getComponent(PcCashFlowGetter.class);
		LedgerBook book = dao.getCashFlow(condition);

		// The book may be null, so getReport and getExcel check for null and for an empty book
		// before rendering.
		return book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowManager#getReport(jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition)
	 */
	@Override
	public byte[] getReport(PcCashFlowGetterCondition condition) throws TException {
		// データ取得
		LedgerBook book = getCashFlow(condition);

		// レイアウトを取得
		PcCashFlowLayout layout = new PcCashFlowLayout(getUser().getLanguage());
		// The report layout is given the condition as well as the book, whereas the Excel layout
		// gets only the book.
		layout.setCondition(condition);

		// 帳票作成
		if (book != null && !book.isEmpty()) {
			byte[] data = layout.getReport(book);
			return data;
		}
		// A null or empty book gives null rather than an empty array, so callers must check for
		// null before using the bytes.
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowManager#getExcel(jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition)
	 */
	@Override
	public byte[] getExcel(PcCashFlowGetterCondition condition) throws TException {
		// データ取得
		LedgerBook book = getCashFlow(condition);

		// レイアウトを取得
		PcCashFlowExcel layout = new PcCashFlowExcel(getUser().getLanguage());

		// Excelを返す
		if (book != null && !book.isEmpty()) {
			byte[] data = layout.getExcel(book);
			return data;
		}
		// As with the report, a missing or empty book gives null.
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowManager#getCashBalance(jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition)
	 */
	@Override
	public BigDecimal[] getCashBalance(BalanceGetterCondition condition) throws TException {
		PcCashBalanceGetter dao = (PcCashBalanceGetter) getComponent(PcCashBalanceGetter.class);

		// The array is returned as the getter built it, so its length and element order are set by
		// PcCashBalanceGetter.
		return dao.getCashBalance(condition);
	}

	/**
	 * Always returns null in this class.
	 */
	@Override
	public List<OccurDetail> getOccur(PcCashFlowGetterCondition condition) throws TException {
		// PcDirectCashFlowManagerImpl のみ対応。そのため、null返すだけ。
		return null;
	}

	/**
	 * The list is left untouched, so its details keep whatever cash flow items they already had.
	 */
	@Override
	public void setCashFlowItem(List<OccurDetail> list, PcCashFlowGetterCondition condition) throws TException {
		// PcDirectCashFlowManagerImpl のみ対応。そのため、何もしない。
	}

	/**
	 * Always returns null, whatever list is passed.
	 */
	@Override
	public byte[] getDetailExcel(PcCashFlowGetterCondition condition, List<OccurDetail> list) throws TException {
		// PcDirectCashFlowManagerImpl のみ対応。そのため、null返すだけ。
		return null;
	}
}
