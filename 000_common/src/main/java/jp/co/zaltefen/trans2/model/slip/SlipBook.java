package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * The printed form of slips: one sheet per slip, its header (SlipBookHeader) holding the lines.
 */
public class SlipBook extends LedgerBook {
}
