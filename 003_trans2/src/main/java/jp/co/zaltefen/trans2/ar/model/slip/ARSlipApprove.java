package jp.co.zaltefen.trans2.ar.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipApprove;

/**
 * 売上の承認処理
 */
public interface ARSlipApprove extends SlipApprove {

}
