/*
 * Converts a slip into a cash-flow book. The two factory methods supply the cash-flow book and
 * header types, and the header step copies currency and amount fields from the slip header onto
 * that header.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipBook;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 伝票→帳簿変換クラス
 */
public class InputCashFlowSlipToBookConverter extends SlipToBookConverter {

    protected SlipBook createSlipBook() {
        return new InputCashFlowSlipBook();
    }

    protected SlipBookHeader createSlipBookHeader() {
        return new InputCashFlowSlipBookHeader();
    }

    /**
     * ヘッダー情報を取得する
     * @param slip 伝票
     * @return ヘッダー情報
     */
    @Override
    protected SlipBookHeader getSlipBookHeader(Slip slip) {
        // The cast holds when the base class builds the header through createSlipBookHeader.
        // SWK_IN_KIN then becomes the foreign amount and SWK_KIN the key amount.
        InputCashFlowSlipBookHeader header = (InputCashFlowSlipBookHeader) super.getSlipBookHeader(slip);
        header.setCurrencyCode(slip.getHeader().getSWK_CUR_CODE());
        header.setDecimalPoint(slip.getHeader().getSWK_CUR_DEC_KETA());
        header.setForeignAmount(slip.getHeader().getSWK_IN_KIN());
        header.setRate(slip.getHeader().getSWK_CUR_RATE());
        header.setKeyAmount(slip.getHeader().getSWK_KIN());
        return header;
    }

}
