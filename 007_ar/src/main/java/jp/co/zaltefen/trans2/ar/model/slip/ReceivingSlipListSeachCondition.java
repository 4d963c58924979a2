package jp.co.zaltefen.trans2.ar.model.slip;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class ReceivingSlipListSeachCondition extends TransferBase {
}
