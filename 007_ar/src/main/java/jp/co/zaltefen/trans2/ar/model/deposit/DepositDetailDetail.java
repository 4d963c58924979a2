package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

public class DepositDetailDetail extends LedgerSheetDetail {
	public enum RowType { detail, cashDateSum, acceptNoSum, bankAccountSum }
}
