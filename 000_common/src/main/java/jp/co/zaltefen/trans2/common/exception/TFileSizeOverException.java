package jp.co.zaltefen.trans2.common.exception;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * The output is too large to be handed back; the message tells what to do instead.
 */
public class TFileSizeOverException extends TException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param messageID message id
	 * @param args message parameters
	 */
	public TFileSizeOverException(String messageID, Object... args) {
		super(messageID, args);
	}
}
