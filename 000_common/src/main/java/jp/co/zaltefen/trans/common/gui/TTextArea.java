package jp.co.zaltefen.trans.common.gui;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Collections;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text area with a maximum length; Tab moves the focus, Enter moves it too unless Enter is set
 * to start a new line.
 */
public class TTextArea extends JTextArea {

	/** maximum length (0: none) */
	protected int maxLength;

	/**
	 * Empty area.
	 */
	public TTextArea() {
		super();
		setDocument(new PlainDocument() {

			@Override
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str != null && maxLength > 0 && getLength() + str.length() > maxLength) {
					str = str.substring(0, Math.max(0, maxLength - getLength()));
				}
				if (str != null && str.length() > 0) {
					super.insertString(offs, str, a);
				}
			}
		});
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
			Collections.singleton(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0)));
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
			Collections.singleton(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK)));
	}

	/**
	 * @param maxLength maximum number of characters
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * @param enterToChangingLine true: Enter starts a new line (else it moves the focus)
	 */
	public void setEnterToChangingLine(boolean enterToChangingLine) {
		KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		if (enterToChangingLine) {
			getInputMap().remove(enter);
		} else {
			getInputMap().put(enter, "tFocusNext");
			getActionMap().put("tFocusNext", new javax.swing.AbstractAction() {

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					transferFocus();
				}
			});
		}
	}
}
