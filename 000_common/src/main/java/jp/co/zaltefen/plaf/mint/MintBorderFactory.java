package jp.co.zaltefen.plaf.mint;

import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Borders of the look and feel (the ones of the installed Swing look and feel).
 */
public class MintBorderFactory {

	private static final MintBorderFactory INSTANCE = new MintBorderFactory();

	/**
	 * @return the factory
	 */
	public static MintBorderFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the border of text fields
	 */
	public Border getTextFieldBorder() {
		return UIManager.getBorder("TextField.border");
	}
}
