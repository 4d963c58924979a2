package jp.co.zaltefen.trans2.model.slip.parts;

import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * An error found in a slip line: a message with its kind (getErrorType()), the value it
 * concerns and the line.
 */
public class SlipDetailError extends Message {

	/** Kinds of error */
	public enum ErrorType {
		NULL, NOT_FOUND, TERM_OUT, CLOSED, ITEM_FIXED_OUT;

		/** @return the kind of a SlipError kind */
		public static ErrorType get(SlipError e) {
			return valueOf(e.name());
		}
	}

	protected SlipError target;

	protected SWK_DTL detail;

	/**
	 * @param detail line (null: the slip as a whole)
	 * @param errorType kind
	 * @param target value concerned
	 * @param messageID message
	 * @param binds message parameters
	 */
	public SlipDetailError(SWK_DTL detail, ErrorType errorType, SlipError target, String messageID, Object... binds) {
		super(messageID, binds);
		setErrorType(errorType);
		this.detail = detail;
		this.target = target;
	}

	public SlipError getTarget() {
		return target;
	}

	public SWK_DTL getDetail() {
		return detail;
	}
}
