/*
 * Supplies the transfer-slip parts to GLSlipLogic: a converter that creates TransferSlipBook and
 * TransferSlipBookHeader objects, and a TransferSlipLayout built for the requested language code.
 * Each call returns a new instance.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.gl.report.TransferSlipLayout;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

public class TransferSlipLogic extends GLSlipLogic {

	@Override
	public SlipToBookConverter getSlipToBookConverter() {
		return new TransferSlipToBookConverter();
	}

	@Override
	public SlipLayout getLayout(String langCode) throws TException {

		SlipLayout layout = new TransferSlipLayout(langCode);

		return layout;
	}

}
