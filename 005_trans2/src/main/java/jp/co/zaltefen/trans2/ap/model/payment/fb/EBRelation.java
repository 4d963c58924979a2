package jp.co.zaltefen.trans2.ap.model.payment.fb;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * TODO
 */
public class EBRelation extends TransferBase {
}
