package jp.co.zaltefen.trans2.model.slip;

/** SlipBooks. */
public class SlipBooks extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
