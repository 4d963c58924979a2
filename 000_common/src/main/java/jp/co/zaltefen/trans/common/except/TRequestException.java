package jp.co.zaltefen.trans.common.except;

/**
 * A request to the server that answered with failure.
 */
public class TRequestException extends TException {

	private static final long serialVersionUID = 1L;

	/** Without message. */
	public TRequestException() {
		super();
	}

	/**
	 * @param messageID message id
	 * @param args message parameters
	 */
	public TRequestException(String messageID, Object... args) {
		super(messageID, args);
	}
}
