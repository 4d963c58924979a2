package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipApprove;

/**
 * GL伝票承認インターフェース。
 */
public interface GLSlipApprove extends SlipApprove {

}
