package jp.co.zaltefen.trans2.model;

import java.io.Serializable;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * One message of a check result: message id, its parameters, a sub message (e.g. the row or the
 * slip it concerns) and the kind of error.
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Message id */
	protected String messageID;

	/** Parameters */
	protected Object[] bindIds;

	/** Sub message */
	protected String subMessageID;

	/** Kind of error */
	protected Object errorType;

	/** Empty message. */
	public Message() {
		this(null);
	}

	/**
	 * @param messageID message id
	 * @param bindIds parameters
	 */
	public Message(String messageID, Object... bindIds) {
		setMessage(messageID, bindIds);
	}

	/**
	 * @param messageID message id
	 * @param bindIds parameters
	 */
	public void setMessage(String messageID, Object[] bindIds) {
		this.messageID = messageID;
		this.bindIds = bindIds == null ? new Object[0] : bindIds;
	}

	/**
	 * @return message id
	 */
	public String getMessageID() {
		return messageID;
	}

	/**
	 * @return parameters
	 */
	public Object[] getBindIds() {
		return bindIds;
	}

	/**
	 * @return sub message
	 */
	public String getSubMessageID() {
		return subMessageID;
	}

	/**
	 * @param subMessageID sub message
	 */
	public void setSubMessageID(String subMessageID) {
		this.subMessageID = subMessageID;
	}

	/**
	 * @return kind of error
	 */
	public Object getErrorType() {
		return errorType;
	}

	/**
	 * @param errorType kind of error
	 */
	public void setErrorType(Object errorType) {
		this.errorType = errorType;
	}

	/**
	 * @return the text shown: the message, then the sub message
	 */
	public String getMessage() {
		String text = MessageUtil.getMessage(messageID, bindIds);
		return subMessageID == null ? text : text + " " + subMessageID;
	}
}
