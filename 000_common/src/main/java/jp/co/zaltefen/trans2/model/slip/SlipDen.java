package jp.co.zaltefen.trans2.model.slip;

/** SlipDen. */
public class SlipDen extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
