package jp.co.zaltefen.trans2.model.customer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Customer master (TRI_MST) and the update of its bank account client name.
 */
public interface CustomerManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Customer> get(CustomerSearchCondition condition) throws TException;

	/**
	 * 取引先口座の依頼人名 (TRI_MST.IRAI_NAME) を更新
	 * @param companyCode 会社コード
	 * @param customerCode 取引先コード
	 * @param clientName 依頼人名
	 * @throws TException
	 */
	void modifyBankAccountClientName(String companyCode, String customerCode, String clientName) throws TException;
}
