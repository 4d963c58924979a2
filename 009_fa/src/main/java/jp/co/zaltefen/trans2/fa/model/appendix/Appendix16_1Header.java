package jp.co.zaltefen.trans2.fa.model.appendix;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 別表Ⅰ６
 */
public class Appendix16_1Header extends LedgerSheetHeader {
}
