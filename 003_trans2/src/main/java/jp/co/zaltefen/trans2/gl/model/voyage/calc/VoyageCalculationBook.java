/*
 * Ledger book that also carries the search condition it was built for; the condition is held by
 * reference, and this class only stores and returns it.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;

/**
 * 航海日誌(可変)の台帳
 */
public class VoyageCalculationBook extends LedgerBook {

    /** 検索条件 */
    protected VoyageSearchCondition condition;

    /**
     * @return condition
     */
    public VoyageSearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 設定する条件
     */
    public void setCondition(VoyageSearchCondition condition) {
        this.condition = condition;
    }

}
