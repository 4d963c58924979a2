package jp.co.zaltefen.trans2.common.model.ui.slip;

/**
 * Controller of a slip pattern screen: the slip entered is kept as a pattern under the number the
 * user types (entryPattern); modify and copy choose a pattern; the pattern locks are taken and
 * released.
 */
public abstract class TSlipPatternPanelCtrl extends TSlipPanelCtrl {

	@Override
	protected boolean isPatternMode() {
		return true;
	}
}
