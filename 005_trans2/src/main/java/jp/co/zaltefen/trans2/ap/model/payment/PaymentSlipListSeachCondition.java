package jp.co.zaltefen.trans2.ap.model.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * TODO
 */
public class PaymentSlipListSeachCondition extends TransferBase {
}
