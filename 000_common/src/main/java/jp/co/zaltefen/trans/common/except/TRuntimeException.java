package jp.co.zaltefen.trans.common.except;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Unchecked exception of the application: wraps a cause, or carries a message id and parameters.
 */
public class TRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** Message id */
	protected String messageID;

	/** Message parameters */
	protected Object[] messageArgs;

	/** Without message. */
	public TRuntimeException() {
		super();
	}

	/**
	 * @param messageID message id
	 * @param args message parameters
	 */
	public TRuntimeException(String messageID, Object... args) {
		super(MessageUtil.getMessage(messageID, args));
		this.messageID = messageID;
		this.messageArgs = args;
	}

	/**
	 * @param cause cause
	 */
	public TRuntimeException(Throwable cause) {
		super(cause == null ? null : cause.getMessage(), cause);
	}

	/**
	 * @param cause cause
	 * @param messageID message id
	 * @param args message parameters
	 */
	public TRuntimeException(Throwable cause, String messageID, Object... args) {
		super(MessageUtil.getMessage(messageID, args), cause);
		this.messageID = messageID;
		this.messageArgs = args;
	}

	/**
	 * @return message id
	 */
	public String getMessageID() {
		return messageID;
	}

	/**
	 * @return message parameters
	 */
	public Object[] getMessageArgs() {
		return messageArgs;
	}
}
