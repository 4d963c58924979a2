package jp.co.zaltefen.trans.common.except;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Checked exception of the application: carries a message id and its parameters. The message
 * text is the id with the parameters appended (the word dictionary is not part of the code).
 */
public class TException extends Exception {

	private static final long serialVersionUID = 1L;

	/** Message id */
	protected String messageID;

	/** Message parameters */
	protected Object[] messageArgs;

	/** Without message. */
	public TException() {
		super();
	}

	/**
	 * @param messageID message id
	 * @param args message parameters
	 */
	public TException(String messageID, Object... args) {
		super(MessageUtil.getMessage(messageID, args));
		this.messageID = messageID;
		this.messageArgs = args;
	}

	/**
	 * @param cause cause
	 */
	public TException(Throwable cause) {
		super(cause == null ? null : cause.getMessage(), cause);
		if (cause instanceof TException) {
			this.messageID = ((TException) cause).getMessageID();
			this.messageArgs = ((TException) cause).getMessageArgs();
		}
	}

	/**
	 * @param cause cause
	 * @param messageID message id
	 * @param args message parameters
	 */
	public TException(Throwable cause, String messageID, Object... args) {
		super(MessageUtil.getMessage(messageID, args), cause);
		this.messageID = messageID;
		this.messageArgs = args;
	}

	/**
	 * @return message id (null when built from a cause without one)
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
