package jp.co.zaltefen.trans2.model.slip;

/** DeleteSlipListCondition. */
public class DeleteSlipListCondition extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
