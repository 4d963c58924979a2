package jp.co.zaltefen.trans.common.gui;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Button with a word (setLangMessageID), a shortcut key and a tab number. setSize takes the
 * height first, then the width.
 */
public class TButton extends JButton {

	/** word id */
	protected String langMessageID;

	/** shortcut key stroke (null: none) */
	protected KeyStroke shortcut;

	/** Enter on the focused button presses it */
	protected boolean enterFocusable;

	/**
	 * Empty button.
	 */
	public TButton() {
		super();
		getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "tEnterPress");
		getActionMap().put("tEnterPress", new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (enterFocusable && isEnabled()) {
					doClick();
				}
			}
		});
	}

	/**
	 * @param langMessageID word id of the text
	 */
	public void setLangMessageID(String langMessageID) {
		this.langMessageID = langMessageID;
		setText(MessageUtil.getWord(langMessageID) + shortcutText());
	}

	/**
	 * @return word id of the text
	 */
	public String getLangMessageID() {
		return langMessageID;
	}

	/**
	 * @param keyCode function key (KeyEvent.VK_F1 …)
	 */
	public void setShortcutKey(int keyCode) {
		setShortcut(KeyStroke.getKeyStroke(keyCode, 0));
	}

	/**
	 * @param modifierKey KeyEvent.VK_CONTROL, VK_SHIFT or VK_ALT
	 * @param keyCode key
	 */
	public void setShortcutKey(int modifierKey, int keyCode) {
		int mod = 0;
		if (modifierKey == KeyEvent.VK_CONTROL) {
			mod = InputEvent.CTRL_DOWN_MASK;
		} else if (modifierKey == KeyEvent.VK_SHIFT) {
			mod = InputEvent.SHIFT_DOWN_MASK;
		} else if (modifierKey == KeyEvent.VK_ALT) {
			mod = InputEvent.ALT_DOWN_MASK;
		}
		setShortcut(KeyStroke.getKeyStroke(keyCode, mod));
	}

	private void setShortcut(KeyStroke ks) {
		this.shortcut = ks;
		bindShortcutKey();
		if (langMessageID != null) {
			setLangMessageID(langMessageID);
		}
	}

	/**
	 * @return the shortcut key stroke (null: none)
	 */
	public KeyStroke getShortcutKeyStroke() {
		return shortcut;
	}

	/**
	 * Binds the shortcut key in the window of the button: the key presses it while it is enabled.
	 */
	void bindShortcutKey() {
		if (shortcut == null) {
			return;
		}
		getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(shortcut, "tShortcut");
		getActionMap().put("tShortcut", new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (isEnabled() && isShowing()) {
					doClick();
				}
			}
		});
	}

	private String shortcutText() {
		if (shortcut == null) {
			return "";
		}
		String mod = InputEvent.getModifiersExText(shortcut.getModifiers());
		return "(" + (mod.length() > 0 ? mod + "+" : "") + KeyEvent.getKeyText(shortcut.getKeyCode()) + ")";
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * A close button: pressing it does not wait for the input check of the focused field.
	 *
	 * @param forClose true for a close button
	 */
	public void setForClose(boolean forClose) {
		setVerifyInputWhenFocusTarget(!forClose);
	}

	/**
	 * @param enterFocusable true: Enter on the focused button presses it
	 */
	public void setEnterFocusable(boolean enterFocusable) {
		this.enterFocusable = enterFocusable;
	}

	/**
	 * Sets the size, height first.
	 *
	 * @param height height
	 * @param width width
	 */
	@Override
	public void setSize(int height, int width) {
		super.setSize(width, height);
	}
}
