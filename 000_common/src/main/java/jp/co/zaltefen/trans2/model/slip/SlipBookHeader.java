package jp.co.zaltefen.trans2.model.slip;

/** SlipBookHeader. */
public class SlipBookHeader extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
