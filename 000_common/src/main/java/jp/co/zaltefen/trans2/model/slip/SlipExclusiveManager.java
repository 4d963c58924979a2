package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Release of the slip locks of a program and user.
 */
public interface SlipExclusiveManager {

	/**
	 * @param slipTypes slip types whose locks of this program and user are released
	 * @throws TException
	 */
	void unLockAll(List<String> slipTypes) throws TException;
}
