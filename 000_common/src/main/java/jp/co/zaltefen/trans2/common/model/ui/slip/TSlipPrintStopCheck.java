package jp.co.zaltefen.trans2.common.model.ui.slip;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;

/**
 * Check box "do not print the slip" of the slip screens (the slip is printed on saving unless it
 * is checked).
 */
public class TSlipPrintStopCheck extends TCheckBox {

	/**
	 * Unchecked box.
	 */
	public TSlipPrintStopCheck() {
		super();
		setLangMessageID("C00794");
		setOpaque(false);
		TGuiUtil.setComponentSize(this, 120, 20);
	}

	/**
	 * Unchecks the box.
	 */
	public void clear() {
		setSelected(false);
	}
}
