package jp.co.zaltefen.trans2.model.slip;

/** Slip. */
public class Slip extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
