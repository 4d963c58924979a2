package jp.co.zaltefen.trans2.tj.model.outline;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Builds an outline statement for the given condition. Any failure is reported as TException.
 */
public interface OutlineStatementGetter {

	/**
	 * 
	 * @param condition
	 * @return OutlineStatement
	 * @throws TException
	 */
	public OutlineStatement get(OutlineStatementGetterCondition condition) throws TException;
}
