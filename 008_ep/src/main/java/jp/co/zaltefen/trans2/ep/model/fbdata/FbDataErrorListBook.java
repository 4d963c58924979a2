/*
 * Ledger book for the FB data error list; its constructor fixes the title code.
 */
package jp.co.zaltefen.trans2.ep.model.fbdata;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * FBデーターエラーリスト
 */
public class FbDataErrorListBook extends LedgerBook {

    /**
     * コンストラクタ
     */
    public FbDataErrorListBook() {
        setTitle("C04264");
    }
}
