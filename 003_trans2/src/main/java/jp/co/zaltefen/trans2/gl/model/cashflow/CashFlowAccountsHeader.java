package jp.co.zaltefen.trans2.gl.model.cashflow;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 資金収支管理表のヘッダー情報
 */
public class CashFlowAccountsHeader extends LedgerSheetHeader {
}
