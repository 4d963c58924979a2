package jp.co.zaltefen.trans.common.gui;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes (hides and disposes) its window when the window's close box is pressed.
 */
public class TWindowListener extends WindowAdapter {

	/** the window */
	protected Window window;

	/**
	 * @param window the window to close
	 */
	public TWindowListener(Window window) {
		this.window = window;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		window.setVisible(false);
		window.dispose();
	}
}
