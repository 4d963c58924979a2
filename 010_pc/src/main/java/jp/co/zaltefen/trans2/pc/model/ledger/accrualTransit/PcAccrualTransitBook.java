/*
 * Ledger book for the accrual transition report: it gets a fixed title when it is created and
 * keeps the condition it was built from alongside its rows.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 合計試算表Book（拡張DTO）
 */
public class PcAccrualTransitBook extends LedgerBook {

    /** 出力条件 */
    protected PcAccrualTransitGetterCondition condition = null;

    /**
     * コンストラクタ
     */
    public PcAccrualTransitBook() {
        // The title is set once here, to a fixed value, before any condition or rows are attached.
        setTitle("C11364");
    }

    /**
     * @return condition
     */
    public PcAccrualTransitGetterCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 設定 condition
     */
    public void setCondition(PcAccrualTransitGetterCondition condition) {
        this.condition = condition;
    }
}
