package jp.co.zaltefen.trans.common.except;

import jp.co.zaltefen.trans.common.log.ServerLogger;

/**
 * Server side handling of an exception that the caller absorbs: it is written to the log.
 */
public class ServerErrorHandler {

	/**
	 * Logs the exception with its stack trace.
	 * 
	 * @param e exception
	 */
	public static void handledException(Throwable e) {
		ServerLogger.error(e);
	}
}
