package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Takes (on start) and releases (on end/exit) the locks of a program.
 */
public interface TExclusiveControlMethod {

	/**
	 * 排他を掛ける
	 * @throws TException
	 */
	void exclude() throws TException;

	/**
	 * 排他を外す
	 * @throws TException
	 */
	void cancelExclude() throws TException;
}
