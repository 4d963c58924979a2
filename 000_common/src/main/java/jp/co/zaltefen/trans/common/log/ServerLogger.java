package jp.co.zaltefen.trans.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Log of the server side, written through java.util.logging.
 */
public class ServerLogger {

	/** Logger */
	protected static final Logger LOG = Logger.getLogger("jp.co.zaltefen.trans.server");

	/**
	 * @param msg debug message
	 */
	public static void debug(String msg) {
		LOG.fine(msg);
	}

	/**
	 * @param msg warning
	 */
	public static void warning(String msg) {
		LOG.warning(msg);
	}

	/**
	 * @param e error with its stack trace
	 */
	public static void error(Throwable e) {
		LOG.log(Level.SEVERE, e.getMessage(), e);
	}
}
