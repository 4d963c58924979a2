/*
 * A slip book whose title is set to "C00469" when it is constructed.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipBook;

public class TransferSlipBook extends SlipBook {

	public TransferSlipBook() {
		super();

		setTitle("C00469");
	}
}
