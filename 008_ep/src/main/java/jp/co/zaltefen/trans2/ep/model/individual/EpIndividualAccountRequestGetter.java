package jp.co.zaltefen.trans2.ep.model.individual;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社員個別AP請求書 取得Interface
 */
public interface EpIndividualAccountRequestGetter {

	/**
	 * 社員個別AP請求書取得
	 * 
	 * @param condition 条件
	 * @return 社員個別AP請求書Book
	 * @throws TException
	 */
	public EpIndividualAccountRequestBook get(EpIndividualAccountRequestGetterCondition condition) throws TException;

}
