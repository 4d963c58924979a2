package jp.co.zaltefen.trans.common.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Panel of one program (business screen): words, messages, the shortcut keys of its buttons and
 * the tab order set by setTabControlNo().
 */
public class TPanelBusiness extends TPanel {

	/**
	 * Finishes the panel once its components exist: words, shortcut keys and tab order.
	 */
	public void initPanel() {
		translateLangMessageID();
		registShortcutKey();
		setFocusCycleRoot(true);
		setFocusTraversalPolicy(new TGuiUtil.TabOrderPolicy());
	}

	/**
	 * Shows the words of the components again (after the language or the ids changed).
	 */
	public void translateLangMessageID() {
		translate(this);
	}

	private static void translate(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof TButton && ((TButton) child).getLangMessageID() != null) {
				((TButton) child).setLangMessageID(((TButton) child).getLangMessageID());
			} else if (child instanceof TLabel && ((TLabel) child).getLangMessageID() != null) {
				((TLabel) child).setLangMessageID(((TLabel) child).getLangMessageID());
			}
			if (child instanceof Container) {
				translate((Container) child);
			}
		}
	}

	/**
	 * Binds the shortcut keys of the buttons on this panel.
	 */
	public void registShortcutKey() {
		regist(this);
	}

	private static void regist(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof TButton) {
				((TButton) child).bindShortcutKey();
			}
			if (child instanceof Container) {
				regist((Container) child);
			}
		}
	}

	/**
	 * Shows the words again and binds the shortcut keys again (after ids were changed).
	 */
	public void refreshMessageID() {
		translateLangMessageID();
		registShortcutKey();
	}

	/**
	 * @param id message id
	 * @return the message
	 */
	public String getMessage(String id) {
		return MessageUtil.getMessage(id);
	}

	/**
	 * Shows the wait cursor.
	 */
	public void setWaitCursor() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/**
	 * Shows the default cursor.
	 */
	public void setDefaultCursor() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
