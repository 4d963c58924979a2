package jp.co.zaltefen.trans2.ar.model.invoice;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class InvoiceLayoutCondition extends TransferBase {
}
