/*
 * Plugs settlement-specific printing into the AP slip logic. Each call returns a new converter
 * from slip to book data, or a new report layout for the given language code.
 */
package jp.co.zaltefen.trans2.ep.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.model.slip.APSlipLogic;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.ep.report.SettlementSlipLayout;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 決済伝票ロジッククラス
 */
public class SettlementSlipLogic extends APSlipLogic {

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getSlipToBookConverter()
	 */
	public SlipToBookConverter getSlipToBookConverter() {
		// A new converter is created on each call, so no converter state is shared between
		// reports.
		return new SettlemtnSlipToBookConverter();
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getLayout(java.lang.String)
	 */
	public SlipLayout getLayout(String langCode) throws TException {
		return new SettlementSlipLayout(langCode);
	}
}
