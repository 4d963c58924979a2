/*
 * Ledger book for the balance transition report: it gets a fixed title when it is created and
 * keeps the condition it was built from alongside its rows.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 日委勘定月推移表Book
 */
public class PcBalanceTransitBook extends LedgerBook {

    /** 出力条件 */
    protected PcBalanceTransitGetterCondition condition = null;

    /**
     * コンストラクタ
     */
    public PcBalanceTransitBook() {
        // The title is set once here, to a fixed value, before any condition or rows are attached.
        setTitle("C11356");
    }

    /**
     * @return condition
     */
    public PcBalanceTransitGetterCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 設定 condition
     */
    public void setCondition(PcBalanceTransitGetterCondition condition) {
        this.condition = condition;
    }

}
