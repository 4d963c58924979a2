package jp.co.zaltefen.trans2.model.slip;

/** SlipBook. */
public class SlipBook extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
