/*
 * LedgerBook subclass whose constructor sets the fixed title code "C01176". It carries a
 * TaxAccountLedgerGetterCondition through a plain getter and setter, and the condition stays null
 * until it is set.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 消費税仕訳帳帳票
 */
public class TaxAccountLedgerBook extends LedgerBook {

    /** 取得条件 */
    protected TaxAccountLedgerGetterCondition condition;

    /**
     * コンストラクタ
     */
    public TaxAccountLedgerBook() {
        // 消費税仕訳帳
        setTitle("C01176");
    }

    /**
     * @return 取得条件
     */
    public TaxAccountLedgerGetterCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 取得条件
     */
    public void setCondition(TaxAccountLedgerGetterCondition condition) {
        this.condition = condition;
    }

}
