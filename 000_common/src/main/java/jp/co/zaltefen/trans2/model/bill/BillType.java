package jp.co.zaltefen.trans2.model.bill;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Bill type master row (AR_SEI_MST).
 */
public class BillType extends TMasterBase {

	/** detailCount */
	protected int detailCount;

	/** format */
	protected String format;

	/** @return detailCount */
	public int getDetailCount() {
		return detailCount;
	}

	/** @param detailCount detailCount */
	public void setDetailCount(int detailCount) {
		this.detailCount = detailCount;
	}

	/** @return format */
	public String getFormat() {
		return format;
	}

	/** @param format format */
	public void setFormat(String format) {
		this.format = format;
	}

}
