package jp.co.zaltefen.trans2.lm.model.loan;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払予定帳のDAO
 */
public interface PaymentScheduleLedgerDao {

	/**
	 * 支払予定帳取得
	 * @param con 検索条件
	 * @return 支払予定帳
	 * @throws TException
	 */
	public PaymentScheduleLedgerBook get(PaymentScheduleLedgerCondition con) throws TException;
}
