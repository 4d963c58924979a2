package jp.co.zaltefen.trans2.tc.model.owner;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Both lookups take the same condition type; get returns a list of owners and getTcOwner returns a
 * single owner.
 */
public interface TCOwnerManager {

	/**
	 * 船主の取得
	 * @param cond 検索条件
	 * @return 船主リスト
	 * @throws TException
	 */
    public List<TCOwner> get(TCOwnerCondition cond) throws TException ;

	/**
	 * 船主の取得
	 * @param cond 検索条件
	 * @return 船主
	 * @throws TException
	 */
    public TCOwner getTcOwner(TCOwnerCondition cond) throws TException ;
}
