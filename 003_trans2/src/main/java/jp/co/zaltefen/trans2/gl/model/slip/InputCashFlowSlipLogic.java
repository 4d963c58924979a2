/*
 * GL slip logic for cash-flow slips. It keeps every inherited step and swaps in the cash-flow
 * converter and print layout.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.gl.report.InputCashFlowSlipLayout;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * キャッシュフロー伝票ロジック
 */
public class InputCashFlowSlipLogic extends GLSlipLogic {

    /**
     * A fresh converter per call, so the books it makes carry currency, rate and amount headers.
     */
    @Override
    public SlipToBookConverter getSlipToBookConverter() {
        return new InputCashFlowSlipToBookConverter();
    }

    @Override
    public SlipLayout getLayout(String langCode) throws TException {
        return new InputCashFlowSlipLayout(langCode);
    }
}
