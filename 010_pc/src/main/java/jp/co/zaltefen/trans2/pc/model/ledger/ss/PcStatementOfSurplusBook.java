/*
 * Statement-of-surplus ledger book that keeps the condition it was built from, so renderers can
 * read the query parameters alongside the rows.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ss;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 剰余金計算書
 */
public class PcStatementOfSurplusBook extends LedgerBook {

    /** 条件 */
    protected PcStatementOfSurplusGetterCondition condition = null;

    /**
     * コンストラクタ
     */
    public PcStatementOfSurplusBook() {
        super();
        // The title key is fixed in the constructor, so every new book carries it before any rows
        // are added.
        setTitle("C02555");
    }

    /**
     * @return 条件
     */
    public PcStatementOfSurplusGetterCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 条件
     */
    public void setCondition(PcStatementOfSurplusGetterCondition condition) {
        this.condition = condition;
    }
}
