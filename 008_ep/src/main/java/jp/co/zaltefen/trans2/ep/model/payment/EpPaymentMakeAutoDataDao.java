package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 自動仕訳データDao
 */
public interface EpPaymentMakeAutoDataDao {

	/**
	 * 検索条件で検索
	 * 
	 * @param condition 検索条件
	 * @return 自動仕訳データリスト
	 * @throws TException
	 */
	public List<EpPaymentMakeAutoData> get(EpPaymentMakeAutoDataCondition condition) throws TException;
}
