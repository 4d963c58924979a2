package jp.co.zaltefen.trans2.model.slip;

/** SWK_ATTACH. */
public class SWK_ATTACH extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
