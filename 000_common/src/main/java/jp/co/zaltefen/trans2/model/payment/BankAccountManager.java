package jp.co.zaltefen.trans2.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the BankAccount master (AP_CBK_MST).
 */
public interface BankAccountManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<BankAccount> get(BankAccountSearchCondition condition) throws TException;

	/**
	 * @param condition 検索条件
	 * @return 最初の該当行 (なければnull)
	 * @throws TException
	 */
	BankAccount getBankAccount(BankAccountSearchCondition condition) throws TException;
}
