package jp.co.zaltefen.trans2.model.slip.parts;

import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * An error found in a slip line: its kind, the column it concerns and the line.
 */
public class SlipDetailError {

	/** Kinds of error */
	public enum ErrorType {
		NULL, NOT_FOUND, TERM_OUT, CLOSED, ITEM_FIXED_OUT, UNBALANCE
	}

	protected ErrorType errorType;

	protected SlipError target;

	protected SWK_DTL detail;

	public SlipDetailError(SWK_DTL detail, ErrorType errorType, SlipError target) {
		this.detail = detail;
		this.errorType = errorType;
		this.target = target;
	}

	public ErrorType getErrorType() {
		return errorType;
	}

	public SlipError getTarget() {
		return target;
	}

	public SWK_DTL getDetail() {
		return detail;
	}
}
