/*
 * A slip book for cash-flow slips whose only difference from SlipBook is the title code set at
 * construction.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipBook;

/**
 * キャッシュフロー伝票帳簿
 */
public class InputCashFlowSlipBook extends SlipBook {

    /**
     * コンストラクタ
     */
    public InputCashFlowSlipBook() {
        this.setTitle("C00419");
    }

}
