package jp.co.zaltefen.trans2.model.slip;

/** SlipType. */
public class SlipType extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
