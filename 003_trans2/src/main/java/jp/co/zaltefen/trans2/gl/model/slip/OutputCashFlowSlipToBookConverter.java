/*
 * Turns a slip into a cash-flow report book. The two factory methods supply the book and header
 * subclasses, and getSlipBookHeader fills the base header and then copies the currency code,
 * decimal places, foreign amount, rate and key amount from the slip header.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipBook;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 集中決済/集中調達 伝票→ブック変換クラス
 */
public class OutputCashFlowSlipToBookConverter extends SlipToBookConverter {

    /**
     * 伝票ブッククラスを作成する
     *
     * @return SlipBook
     */
    protected SlipBook createSlipBook() {
        return new OutputCashFlowSlipBook();
    }

    /**
     * 伝票ブックヘッダクラスを作成する
     *
     * @return SlipBookHeader
     */
    protected SlipBookHeader createSlipBookHeader() {
        return new OutputCashFlowSlipBookHeader();
    }

    /**
     * @see jp.co.zaltefen.trans2.model.slip.SlipToBookConverter#getSlipBookHeader(jp.co.zaltefen.trans2.model.slip.Slip)
     */
    @Override
    protected SlipBookHeader getSlipBookHeader(Slip slip) {

        // The cast requires the base method to create its header through createSlipBookHeader,
        // which here returns the cash-flow header class.
        OutputCashFlowSlipBookHeader header = (OutputCashFlowSlipBookHeader) super.getSlipBookHeader(slip);

        // 通貨コード
        header.setCurrencyCode(slip.getHeader().getSWK_CUR_CODE());

        // 小数点以下桁数
        header.setDecimalPoint(slip.getHeader().getSWK_CUR_DEC_KETA());

        // 外貨金額
        header.setForeignAmount(slip.getHeader().getSWK_IN_KIN());

        // レート
        header.setRate(slip.getHeader().getSWK_CUR_RATE());
        
        // key金額
        header.setKeyAmount(slip.getHeader().getSWK_KIN());

        // The foreign amount comes from SWK_IN_KIN and the key amount from SWK_KIN, both taken
        // from the same slip header.
        return header;
    }
}
