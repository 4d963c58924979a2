package jp.co.zaltefen.trans2.ap.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipApprove;

/**
 * AP伝票承認
 */
public interface APSlipApprove extends SlipApprove {

}
