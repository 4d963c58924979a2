/*
 * Reuses all of the sales slip logic from ARSlipLogic, including its DAOs, slip creation and
 * approval, and changes only the print layout to the transfer slip layout.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.gl.report.TransferSlipLayout;

public class ARErasingSlipLogic extends ARSlipLogic {

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getLayout(java.lang.String)
	 */
	@Override
	public SlipLayout getLayout(String langCode) throws TException {
		return new TransferSlipLayout(langCode);
	}
}
