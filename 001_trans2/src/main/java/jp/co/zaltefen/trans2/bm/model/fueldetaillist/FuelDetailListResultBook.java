/*
 * Holds a fuel ledger result as a LedgerBook whose title is set in the constructor, along with the
 * search condition that produced it, which stays null until setCondition is called.
 */
package jp.co.zaltefen.trans2.bm.model.fueldetaillist;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 燃油管理台帳 結果モデル
 */
public class FuelDetailListResultBook extends LedgerBook {

    /** 検索条件 */
    protected FuelDetailListSearchCondition condition = null;

    /**
     * コンストラクター
     */
    public FuelDetailListResultBook() {
        setTitle("燃料管理台帳");
    }

    /**
     * @return condition
     */
    public FuelDetailListSearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition FuelDetailListSearchCondition
     */
    public void setCondition(FuelDetailListSearchCondition condition) {
        this.condition = condition;
    }

}
