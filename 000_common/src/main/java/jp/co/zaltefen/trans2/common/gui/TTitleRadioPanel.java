package jp.co.zaltefen.trans2.common.gui;

/**
 * Titled panel of radio buttons (a TRadioPanel with its title bar).
 */
public class TTitleRadioPanel extends TRadioPanel {

	/**
	 * Empty panel.
	 */
	public TTitleRadioPanel() {
		super();
	}
}
