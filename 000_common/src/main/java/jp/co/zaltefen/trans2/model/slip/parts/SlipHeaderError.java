package jp.co.zaltefen.trans2.model.slip.parts;

import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * An error found in a slip header: its kind and the value it concerns.
 */
public class SlipHeaderError {

	/** Kinds of error */
	public enum ErrorType {
		NULL, NOT_FOUND, TERM_OUT, CLOSED, UNBALANCE
	}

	protected ErrorType errorType;

	protected SlipError target;

	protected Slip slip;

	public SlipHeaderError(Slip slip, ErrorType errorType, SlipError target) {
		this.slip = slip;
		this.errorType = errorType;
		this.target = target;
	}

	public ErrorType getErrorType() {
		return errorType;
	}

	public SlipError getTarget() {
		return target;
	}

	public Slip getSlip() {
		return slip;
	}
}
