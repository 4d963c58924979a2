/*
 * Plugs the cash-flow converter and layout into the general-ledger slip logic, so reports built
 * through this logic use those classes in place of the general ones.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.gl.report.OutputCashFlowSlipLayout;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * GL伝票ロジッククラス
 */
public class OutputCashFlowSlipLogic extends GLSlipLogic {

    /**
     * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getSlipToBookConverter()
     */
    @Override
    public SlipToBookConverter getSlipToBookConverter() {
        return new OutputCashFlowSlipToBookConverter();
    }

    /**
     * 伝票レイアウトクラスを取得
     *
     * @param langCode
     * @return 伝票レイアウトクラス
     * @throws TException
     */
    @Override
    public SlipLayout getLayout(String langCode) throws TException {
        // Builds a new layout on each call for the given language code.
        return new OutputCashFlowSlipLayout(langCode);
    }

}
