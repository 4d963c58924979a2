package jp.co.zaltefen.trans2.model.slip;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Approval of the slips of one system: writes the new state of a slip.
 */
public interface SlipApprove {

	/**
	 * Writes the new state of a slip (and of its reversing pair) into the header table.
	 * 
	 * @param conn connection
	 * @param dtl slip with the state before and after
	 * @throws TException when the slip was changed meanwhile
	 */
	void updateHeader(Connection conn, SlipDen dtl) throws TException;

	/**
	 * Writes the new state of a slip into its header and lines.
	 * 
	 * @param dtl slip with the state before and after
	 * @throws TException when the slip was changed meanwhile
	 */
	void update(SlipDen dtl) throws TException;
}
