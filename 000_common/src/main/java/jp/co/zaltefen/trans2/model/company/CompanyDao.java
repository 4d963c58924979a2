package jp.co.zaltefen.trans2.model.company;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Reads one company (ENV_MST/CMP_MST) by code.
 */
public interface CompanyDao {

	/**
	 * @param code 会社コード
	 * @return 会社 (なければnull)
	 * @throws TException
	 */
	Company get(String code) throws TException;
}
