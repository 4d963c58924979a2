package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 貸借対照表(個別ごと)取得インターフェース
 */
public interface BalanceGetter {

	/**
	 * 残高データ設定
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void setBalance(BalanceGetterCondition condition) throws TException;

}
