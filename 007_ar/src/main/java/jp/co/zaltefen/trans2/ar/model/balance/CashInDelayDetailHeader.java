package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

public class CashInDelayDetailHeader extends LedgerSheetHeader {
}
