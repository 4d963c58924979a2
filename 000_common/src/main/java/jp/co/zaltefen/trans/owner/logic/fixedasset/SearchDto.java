package jp.co.zaltefen.trans.owner.logic.fixedasset;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Owner company and vessel ranges of a fixed asset search.
 */
public class SearchDto extends TransferBase {

	/** beginKaiCode */
	protected String beginKaiCode;

	/** endKaiCode */
	protected String endKaiCode;

	/** beginVessCode */
	protected String beginVessCode;

	/** endVessCode */
	protected String endVessCode;

	/** @return beginKaiCode */
	public String getBeginKaiCode() {
		return beginKaiCode;
	}

	/** @param beginKaiCode beginKaiCode */
	public void setBeginKaiCode(String beginKaiCode) {
		this.beginKaiCode = beginKaiCode;
	}

	/** @return endKaiCode */
	public String getEndKaiCode() {
		return endKaiCode;
	}

	/** @param endKaiCode endKaiCode */
	public void setEndKaiCode(String endKaiCode) {
		this.endKaiCode = endKaiCode;
	}

	/** @return beginVessCode */
	public String getBeginVessCode() {
		return beginVessCode;
	}

	/** @param beginVessCode beginVessCode */
	public void setBeginVessCode(String beginVessCode) {
		this.beginVessCode = beginVessCode;
	}

	/** @return endVessCode */
	public String getEndVessCode() {
		return endVessCode;
	}

	/** @param endVessCode endVessCode */
	public void setEndVessCode(String endVessCode) {
		this.endVessCode = endVessCode;
	}

}
