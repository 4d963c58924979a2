package jp.co.zaltefen.trans2.common.exception;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.Message;

/**
 * A check failed with a list of messages; the headline message id comes first.
 */
public class TMessageListException extends TException {

	private static final long serialVersionUID = 1L;

	/** Messages */
	protected List<Message> list;

	/**
	 * @param messageID headline message id
	 * @param list messages
	 */
	public TMessageListException(String messageID, List<Message> list) {
		super(messageID);
		this.list = list;
	}

	/**
	 * @param list messages
	 */
	public TMessageListException(List<Message> list) {
		super();
		this.list = list;
	}

	/**
	 * @return messages
	 */
	public List<Message> getList() {
		return list;
	}
}
