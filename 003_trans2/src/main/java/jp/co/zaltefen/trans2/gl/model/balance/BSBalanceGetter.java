package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * BS残高Interface
 */
public interface BSBalanceGetter {

	/**
	 * BS残高を取得します。
	 * @param condition  条件クラス
	 * @return BSBalanceBook
	 * @throws TException 本メソッドよりスローされる例外
	 */
	public BSBalanceBook get(BSBalanceGetterCondition condition) throws TException;
}
