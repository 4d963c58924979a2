package jp.co.zaltefen.trans2.model.slip;

/** AutoJornalAccount. */
public class AutoJornalAccount extends jp.co.zaltefen.trans.common.dt.TransferBase {
}
