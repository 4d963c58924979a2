/*
 * Report data for the general ledger. The constructor sets the title key, and the search condition
 * used to build the report is kept alongside. GeneralLedgerGetter returns this type.
 */
package jp.co.zaltefen.trans2.gl.model.ledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 総勘定元帳帳票データ
 */
public class GeneralLedgerBook extends LedgerBook {

    /** 検索条件 */
    protected GeneralLedgerGetterCondition condition = null;

    /**
     * コンストラクタ
     */
    public GeneralLedgerBook() {
        // 総勘定元帳
        setTitle("C00523");
    }

    /**
     * 検索条件の取得
     * 
     * @return 検索条件
     */
    public GeneralLedgerGetterCondition getCondition() {
        // Null until setCondition is called.
        return condition;
    }

    /**
     * 検索条件の設定
     * 
     * @param condition 検索条件
     */
    public void setCondition(GeneralLedgerGetterCondition condition) {
        this.condition = condition;
    }
}
