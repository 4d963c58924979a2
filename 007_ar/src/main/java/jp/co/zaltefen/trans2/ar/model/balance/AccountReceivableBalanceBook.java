package jp.co.zaltefen.trans2.ar.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 売掛残高表 (receivable balance book): a sheet per department, the rows of AccountReceivableBalanceBookDetail.
 */
public class AccountReceivableBalanceBook extends LedgerBook {

	/**
	 * コンストラクタ
	 */
	public AccountReceivableBalanceBook() {
		setTitle("C02502"); // 売掛金残高表
	}

	/** 条件 */
	protected AccountReceivableBalanceBookGetterCondition condition;

	/**
	 * @return condition
	 */
	public AccountReceivableBalanceBookGetterCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition condition
	 */
	public void setCondition(AccountReceivableBalanceBookGetterCondition condition) {
		this.condition = condition;
	}
}
