package jp.co.zaltefen.trans2.model.slip.parts;

import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * An error found in a slip header: a message with its kind (getErrorType()), the value it
 * concerns and the slip.
 */
public class SlipHeaderError extends Message {

	/** Kinds of error */
	public enum ErrorType {
		NULL, NOT_FOUND, TERM_OUT, CLOSED, ITEM_FIXED_OUT;

		/** @return the kind of a SlipError kind */
		public static ErrorType get(SlipError e) {
			return valueOf(e.name());
		}
	}

	protected SlipError target;

	protected Slip slip;

	/**
	 * @param slip slip
	 * @param errorType kind
	 * @param target value concerned
	 * @param messageID message
	 * @param binds message parameters
	 */
	public SlipHeaderError(Slip slip, ErrorType errorType, SlipError target, String messageID, Object... binds) {
		super(messageID, binds);
		setErrorType(errorType);
		this.slip = slip;
		this.target = target;
	}

	public SlipError getTarget() {
		return target;
	}

	public Slip getSlip() {
		return slip;
	}
}
