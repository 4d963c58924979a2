package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外部支払指図振込依頼書Dao
 */
public interface ExternalPayBankTrsfDao {

	/**
	 * @param bean
	 * @return 一覧
	 * @throws TException
	 */
	public List<ExternalPayBankTrsfBook> get(ExternalPayBankTrsfCondition bean) throws TException;
}
