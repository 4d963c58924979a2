package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * TODO
 */
public class AccountPaymentBalanceDetailBookHeader extends LedgerSheetHeader {
}
