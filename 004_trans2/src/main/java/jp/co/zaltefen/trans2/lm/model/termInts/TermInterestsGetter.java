package jp.co.zaltefen.trans2.lm.model.termInts;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 期間利息取得
 * 
 */
public interface TermInterestsGetter {

	/**
	 * 期間利息帳簿を取得します。
	 * 
	 * @param condition 取得条件
	 * @return 期間利息帳簿
	 * @throws TException
	 */
	public TermInterestsBook get(TermInterestsGetterCondition condition) throws TException;

}
