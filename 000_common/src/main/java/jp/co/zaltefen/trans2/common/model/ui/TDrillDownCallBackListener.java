package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * Told when a slip shown by TDrillDown has a changed header.
 */
public interface TDrillDownCallBackListener {

	/**
	 * @param hdr the changed header
	 */
	void changedSlipHeader(SWK_HDR hdr);
}
