/*
 * Report book for this slip type; the constructor fixes its title to the code C00264.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipBook;

/**
 * 集中決済/集中調達 伝票ブック
 */
public class OutputCashFlowSlipBook extends SlipBook {

    /**
     * コンストラクタ
     */
    public OutputCashFlowSlipBook() {
        setTitle("C00264");
    }

}
