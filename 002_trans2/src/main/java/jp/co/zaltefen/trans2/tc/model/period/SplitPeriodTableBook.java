/*
 * A ledger book for the split-period detail report. Both constructors call the parent constructor
 * and then set the title: one uses a fixed title code, the other takes the title from the caller.
 */
package jp.co.zaltefen.trans2.tc.model.period;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 明細帳票ベースブック
 */
public class SplitPeriodTableBook extends LedgerBook {

    /**
     * コンストラクタ
     */
    public SplitPeriodTableBook() {
        super();
        setTitle("C11510");// 期間分割明細表
    }

    /**
     * コンストラクタ
     * 
     * @param title
     */
    public SplitPeriodTableBook(String title) {
        super();
        setTitle(title);
    }

}
