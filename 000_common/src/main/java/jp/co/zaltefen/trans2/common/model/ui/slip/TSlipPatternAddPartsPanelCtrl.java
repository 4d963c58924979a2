package jp.co.zaltefen.trans2.common.model.ui.slip;

/**
 * Controller of a slip pattern screen whose header makes one journal line (see
 * TSlipAddPartsPanelCtrl): kept as a pattern under the number the user types.
 */
public abstract class TSlipPatternAddPartsPanelCtrl extends TSlipAddPartsPanelCtrl {

	@Override
	protected boolean isPatternMode() {
		return true;
	}
}
