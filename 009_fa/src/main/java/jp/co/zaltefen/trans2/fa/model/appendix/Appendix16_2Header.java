package jp.co.zaltefen.trans2.fa.model.appendix;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 別表第十六(二)
 */
public class Appendix16_2Header extends LedgerSheetHeader {
}
