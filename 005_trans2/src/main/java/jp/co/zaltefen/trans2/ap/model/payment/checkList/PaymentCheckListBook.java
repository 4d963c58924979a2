package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * TODO
 */
public class PaymentCheckListBook extends LedgerBook {
}
