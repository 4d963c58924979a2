package jp.co.zaltefen.trans2.common.exception;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * A warning: the request stops and the message is shown to the user as a warning.
 */
public class TWarningException extends TException {

	private static final long serialVersionUID = 1L;

	/** Without message (subclasses carry their own content). */
	public TWarningException() {
		super();
	}

	/**
	 * @param messageID message id
	 * @param args message parameters
	 */
	public TWarningException(String messageID, Object... args) {
		super(messageID, args);
	}
}
