package jp.co.zaltefen.trans.common.log;

import java.util.logging.Logger;

/**
 * Log of the client side, written through java.util.logging.
 */
public class ClientLogger {

	/** Logger */
	protected static final Logger LOG = Logger.getLogger("jp.co.zaltefen.trans.client");

	/**
	 * @param msg debug message
	 */
	public static void debug(String msg) {
		LOG.fine(msg);
	}
}
