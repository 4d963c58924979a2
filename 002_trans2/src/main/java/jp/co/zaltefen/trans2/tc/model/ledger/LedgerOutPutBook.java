/*
 * Holds the TC0020 output book: the constructor assigns its title code, and a getter condition
 * object is stored for later reads.
 */
package jp.co.zaltefen.trans2.tc.model.ledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 台帳付加情報追加（出力）画面（TC0020）Bookオブジェクト
 */
public class LedgerOutPutBook extends LedgerBook {

    /** 条件 */
    protected LedgerOutPutGetterCondition condition;

    /**
     * コンストラクタ
     */
    public LedgerOutPutBook() {
        setTitle("C11489");
    }

    /**
     * 条件オブジェクトを取得します。
     * 
     * @return condition
     */
    public LedgerOutPutGetterCondition getCondition() {
        return condition;
    }

    /**
     * 条件オブジェクトを設定します。
     * 
     * @param condition
     */
    public void setCondition(LedgerOutPutGetterCondition condition) {
        this.condition = condition;
    }

}
