package jp.co.zaltefen.trans2.model.slip;

/** SlipTypeSearchCondition. */
public class SlipTypeSearchCondition extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
