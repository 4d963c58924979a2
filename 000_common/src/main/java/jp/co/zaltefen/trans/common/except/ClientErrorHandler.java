package jp.co.zaltefen.trans.common.except;

import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Client side handling of an unexpected exception: the stack trace goes to the error stream and
 * the message is shown to the user.
 */
public class ClientErrorHandler {

	/**
	 * @param e exception
	 */
	public static void handledException(Throwable e) {
		e.printStackTrace();
		String msg = e.getMessage() == null ? e.getClass().getName() : e.getMessage();
		if (!GraphicsEnvironment.isHeadless()) {
			Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
			JOptionPane.showMessageDialog(owner, msg, null, JOptionPane.ERROR_MESSAGE);
		}
	}
}
