package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * FBデータ作成
 */
public interface EpPaymentFbDataDao {
	
	/**
	 * @param condition 検索条件
	 * @return リスト
	 * @throws TException
	 */
	public List<EpPaymentFbData> get(EpPaymentFbDataCondition condition) throws TException;

}
