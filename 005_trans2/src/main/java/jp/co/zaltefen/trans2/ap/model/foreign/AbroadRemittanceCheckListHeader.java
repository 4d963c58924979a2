package jp.co.zaltefen.trans2.ap.model.foreign;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * TODO
 */
public class AbroadRemittanceCheckListHeader extends LedgerSheetHeader {
}
