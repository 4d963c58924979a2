package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

public class ARBalanceAgingDetail extends LedgerSheetDetail {
	public enum RowType { SUMMARY, DETAIL }
}
