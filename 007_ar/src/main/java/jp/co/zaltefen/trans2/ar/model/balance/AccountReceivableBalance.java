package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class AccountReceivableBalance extends TransferBase {
}
