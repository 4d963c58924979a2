package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class DepositDataDetail extends TransferBase {
}
