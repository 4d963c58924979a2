/*
 * Ledger book for the allocation calculation check list, titled with a word code at construction
 * and carrying the search condition that produced it. The condition starts null until setCondition
 * is called.
 */
package jp.co.zaltefen.trans2.gl.model.allocationcalc;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 配賦計算リスト
 */
public class AllocationCalcCheckListBook extends LedgerBook {

    /** 抽出条件 */
    protected AllocationCalcCheckListSearchCondition condition;

    public AllocationCalcCheckListBook() {
        this.setTitle("C11620");
    }

    /**
     * @return condition
     */
    public AllocationCalcCheckListSearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition セットする condition
     */
    public void setCondition(AllocationCalcCheckListSearchCondition condition) {
        this.condition = condition;
    }

}
