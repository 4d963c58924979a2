/*
 * Implements the cash flow getter contract with empty bodies: getCashFlow and getOccur return
 * null, and setCashFlow and setCashFlowItem do nothing, so every argument is ignored.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;

/**
 * 資金繰 取得クラス.
 */
public class PcCashFlowGetterImpl extends TModel implements PcCashFlowGetter {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetter#getCashFlow(jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition)
	 */
	@Override
	public PcCashFlowLedgerBook getCashFlow(PcCashFlowGetterCondition condition) throws TException {
		// Callers get null here rather than a ledger book, so they must check before using the
		// result.
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetter#setCashFlow(jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition)
	 */
	@Override
	public void setCashFlow(PcCashFlowGetterCondition condition) throws TException {
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetter#getOccur(jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition)
	 */
	@Override
	public List<OccurDetail> getOccur(PcCashFlowGetterCondition condition) throws TException {
		// This returns null, not an empty list, so iterating the result without a null check
		// throws NullPointerException.
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetter#setCashFlowItem(java.util.List,
	 *      jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition)
	 */
	@Override
	public void setCashFlowItem(List<OccurDetail> list, PcCashFlowGetterCondition condition) throws TException {
	}

}
