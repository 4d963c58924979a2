/*
 * Produces the cash flow statement together with its occurrence details. getOccur reads detail
 * rows, and setCashFlowItem fills cash flow items into a given list, both through
 * PcCashFlowGetter. getDetailExcel renders such a list to Excel. getReport and getExcel render the
 * PcCashFlowLedgerBook returned by getCashFlow, using PcCashFlowLayout for the report and
 * PcDirectCashFlowExcel for the spreadsheet. Each rendering method returns null when there is no
 * data.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcCashFlowDialogExcel;
import jp.co.zaltefen.trans2.pc.excel.PcDirectCashFlowExcel;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;
import jp.co.zaltefen.trans2.pc.report.PcCashFlowLayout;

/**
 * PCキャッシュフロー計算書(直接法)のImpl
 */
public class PcDirectCashFlowManagerImpl extends TModel implements PcCashFlowManager {

	@Override
	public List<OccurDetail> getOccur(PcCashFlowGetterCondition condition) throws TException {
		PcCashFlowGetter dao = (PcCashFlowGetter) getComponent(PcCashFlowGetter.class);
		return dao.getOccur(condition);
	}

	@Override
	public void setCashFlowItem(List<OccurDetail> list, PcCashFlowGetterCondition condition) throws TException {
		PcCashFlowGetter dao = (PcCashFlowGetter) getComponent(PcCashFlowGetter.class);
		// Nothing is returned, so any result can reach the caller only through the list it passed
		// in.
		dao.setCashFlowItem(list, condition);

	}

	/**
	 * Follows the same flow as the other manager's getReport, but takes the typed
	 * PcCashFlowLedgerBook from this class's getCashFlow.
	 */
	@Override
	public byte[] getReport(PcCashFlowGetterCondition condition) throws TException {
		// データ取得
		PcCashFlowLedgerBook book = getCashFlow(condition);

		// レイアウトを取得
		PcCashFlowLayout layout = new PcCashFlowLayout(getUser().getLanguage());
		layout.setCondition(condition);

		// 帳票作成
		if (book != null && !book.isEmpty()) {
			byte[] data = layout.getReport(book);
			return data;
		}
		// Returns null when the getter gives no book or an empty one.
		return null;
	}

	/**
	 * The spreadsheet is built with PcDirectCashFlowExcel, not with PcCashFlowExcel.
	 */
	@Override
	public byte[] getExcel(PcCashFlowGetterCondition condition) throws TException {
		// データ取得
		PcCashFlowLedgerBook book = getCashFlow(condition);

		// レイアウトを取得
		PcDirectCashFlowExcel layout = new PcDirectCashFlowExcel(getUser().getLanguage());

		// Excelを返す
		if (book != null && !book.isEmpty()) {
			byte[] data = layout.getExcel(book);
			return data;
		}
		return null;
	}

	/**
	 * キャッシュフロー計算書のデータを取得する<br>
	 * @param condition 条件
	 * @return 台帳書式クラス
	 * @throws TException
	 */
	public PcCashFlowLedgerBook getCashFlow(PcCashFlowGetterCondition condition) throws TException {

		PcCashFlowGetter dao = (PcCashFlowGetter) getComponent(PcCashFlowGetter.class);
		// The getter's result is kept as the typed book, so callers of this method need no cast.
		PcCashFlowLedgerBook book = dao.getCashFlow(condition);

		return book;
	}

	@Override
	public BigDecimal[] getCashBalance(BalanceGetterCondition condition) throws TException {
		PcCashBalanceGetter dao = (PcCashBalanceGetter) getComponent(PcCashBalanceGetter.class);

		// The getter's array is passed through unchanged.
		return dao.getCashBalance(condition);
	}

	@Override
	public byte[] getDetailExcel(PcCashFlowGetterCondition condition, List<OccurDetail> list) throws TException {
		// A null or empty list returns null before any Excel layout is created; for example, an
		// empty list from getOccur gives null.
		if (list == null || list.isEmpty()) {
			return null;
		}
		PcCashFlowDialogExcel layout = new PcCashFlowDialogExcel(getUser().getLanguage());
		// Unlike getExcel, this layout receives both the condition and the detail list.
		byte[] bs = layout.getExcel(condition, list);
		return bs;
	}
}
