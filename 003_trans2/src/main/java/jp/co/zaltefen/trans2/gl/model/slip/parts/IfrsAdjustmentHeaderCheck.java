package jp.co.zaltefen.trans2.gl.model.slip.parts;

import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.parts.HeaderCheck;

/**
 * IFRS調整伝票のヘッダーチェック
 */
public class IfrsAdjustmentHeaderCheck extends HeaderCheck {

    /**
     * 伝票日付チェック（チェックしない）
     * 
     * @param slip
     */
    @Override
    protected void checkSlipDate(Slip slip) {
        // 何もしない
    }
}
