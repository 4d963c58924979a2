package jp.co.zaltefen.trans2.common.gui;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * Borders of the screens.
 */
public class TBorderFactory {

	/**
	 * @param title title text
	 * @return a titled border
	 */
	public static TitledBorder createTitledBorder(String title) {
		return BorderFactory.createTitledBorder(title);
	}
}
