package jp.co.zaltefen.trans2.ar.model.slip;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class ReceivingSlipList extends TransferBase {
}
