/*
 * Report book for erasing results that keeps, alongside the ledger content from LedgerBook, the
 * search condition it was built from.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 消込結果帳票用のブック情報
 */
public class ErasingResultBook extends LedgerBook {

    /** 条件 */
    protected ErasingResultSearchCondition condition = null;

    /**
     * コンストラクタ
     */
    public ErasingResultBook() {
        // Every new book gets the fixed title code C11290.
        setTitle("C11290");
    }

    /**
     * @return condition
     */
    public ErasingResultSearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition condition
     */
    public void setCondition(ErasingResultSearchCondition condition) {
        this.condition = condition;
    }
}
