/*
 * Extends LedgerBook with a slot for the EvaluationGetterCondition that built it, and gives every
 * instance a fixed title code.
 */
package jp.co.zaltefen.trans2.gl.model.evaluation;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * @see jp.co.zaltefen.trans2.common.ledger.LedgerBook
 */
public class EvaluationBook extends LedgerBook {

    /** 検索条件 */
    protected EvaluationGetterCondition condition = null;

    /**
     * コンストラクタ
     */
    public EvaluationBook() {
        // The title is set here, so callers never need to set it themselves.
        setTitle("C02420");
    }

    /**
     * @return condition を戻します。
     */
    public EvaluationGetterCondition getCondition() {
        return condition;
    }

    /**
     * @param condition condition を設定します。
     */
    public void setCondition(EvaluationGetterCondition condition) {
        this.condition = condition;
    }
}
