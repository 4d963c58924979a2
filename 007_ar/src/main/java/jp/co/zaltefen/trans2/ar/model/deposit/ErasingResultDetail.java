package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

public class ErasingResultDetail extends LedgerSheetDetail {
	public enum RowType { detailUpper, detailLower }
	public class CashInData {}
	public class AccountReceivableBalanceData {}
}
