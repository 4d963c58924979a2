/*
 * Pattern job code reference for suppliers that creates TAPPatternJobReferenceController, whose
 * model is APMonthlyPatternTradeManager, in place of the general controller.
 */
package jp.co.zaltefen.trans2.ap.model.ui;

import jp.co.zaltefen.trans2.gl.model.ui.TPatternJobReference;
import jp.co.zaltefen.trans2.gl.model.ui.TPatternJobReferenceController;

/**
 * 定期処理コードの参照 仕入先用
 */
public class TAPPatternJobReference extends TPatternJobReference {

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#createController()
	 */
	@Override
	protected TPatternJobReferenceController createController() {
		return new TAPPatternJobReferenceController(this);
	}

}
