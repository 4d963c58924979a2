package jp.co.zaltefen.trans2.model.slip;

/** SlipCondition. */
public class SlipCondition extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
