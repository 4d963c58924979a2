/*
 * Ledger book bean whose constructor sets the header title code CBM0069 and which carries the oil
 * payment search condition that the book is built from.
 */
package jp.co.zaltefen.trans2.bm.model.settleinventory;

import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 重油決済書帳票ビーン
 */
public class SettleInventoryBook extends LedgerBook {

    /** 検索条件 */
    protected OilPaymentSearchCondition condition = null;

    /**
     * コンストラクタ
     */
    public SettleInventoryBook() {
        // ヘッダーのタイトル設定
        setTitle("CBM0069");
    }

    /**
     * @return 検索条件
     */
    public OilPaymentSearchCondition getCondition() {
        // Returns null until setCondition has been called, because the field starts as null.
        return condition;
    }

    /**
     * @param condition 検索条件
     */
    public void setCondition(OilPaymentSearchCondition condition) {
        this.condition = condition;
    }

}
