package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

public class AccountReceivableBalanceBookDetail extends LedgerSheetDetail {
	public enum RowType { detailUpper, detailLower, group1Sum, departmentSum, allSum }
}
