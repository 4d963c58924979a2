package jp.co.zaltefen.trans2.fa.model.appendix;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 別表１６シート
 */
public class Appendix16Book extends LedgerBook {
}
