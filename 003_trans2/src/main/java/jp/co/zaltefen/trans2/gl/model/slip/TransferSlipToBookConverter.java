/*
 * Overrides the two factory methods of SlipToBookConverter to return transfer-specific book and
 * header objects. Each call creates a fresh instance.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans2.model.slip.SlipBook;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

public class TransferSlipToBookConverter extends SlipToBookConverter {

	@Override
	protected SlipBook createSlipBook() {
		return new TransferSlipBook();
	}

	@Override
	protected SlipBookHeader createSlipBookHeader() {
		return new TransferSlipBookHeader();
	}

}
