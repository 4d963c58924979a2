/*
 * Ledger book for cash flow output whose title is set from a fixed code on construction.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 資金繰帳簿
 */
public class PcCashFlowLedgerBook extends LedgerBook {

	/**
	 * コンストラクタ
	 */
	public PcCashFlowLedgerBook() {
		super();
		setTitle("C02570");
	}

}
