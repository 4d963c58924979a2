package jp.co.zaltefen.trans2.common.ui;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Scroll pane that scrolls its view in steps of a text line.
 */
public class TScrollPane extends JScrollPane {

	/**
	 * @param view the view
	 */
	public TScrollPane(Component view) {
		super(view);
		getVerticalScrollBar().setUnitIncrement(20);
		getHorizontalScrollBar().setUnitIncrement(20);
	}
}
