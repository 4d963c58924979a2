package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仮払金清算 Dao
 */
public interface TemporaryPaymentDao {

	/**
	 * 仮払金を取得
	 * 
	 * @param condition 仮払金清算検索条件
	 * @return 仮払金清算
	 * @throws TException
	 */
	public List<TemporaryPayment> get(TemporaryPaymentCondition condition) throws TException;

}
