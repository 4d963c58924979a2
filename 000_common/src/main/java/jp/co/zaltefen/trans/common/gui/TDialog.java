package jp.co.zaltefen.trans.common.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Base dialog of the programs: words, messages, shortcut keys and the tab order.
 */
public class TDialog extends JDialog {

	/**
	 * Modal dialog: its callers (the slip dialogs of GL0430, AP0480, AR0020) read its result
	 * once setVisible(true) returns.
	 *
	 * @param parent owner
	 */
	public TDialog(Frame parent) {
		super(parent, true);
	}

	/**
	 * @param parent owner
	 * @param modal modal
	 */
	public TDialog(Frame parent, boolean modal) {
		super(parent, modal);
	}

	/**
	 * @param parent owner
	 * @param modal modal
	 */
	public TDialog(Dialog parent, boolean modal) {
		super(parent, modal);
	}

	/**
	 * Finishes the dialog once its components exist: shortcut keys, tab order, position.
	 */
	public void initDialog() {
		registShortcutKey(getContentPane());
		setFocusTraversalPolicy(new TGuiUtil.TabOrderPolicy());
		setLocationRelativeTo(getOwner());
	}

	private static void registShortcutKey(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof TButton) {
				((TButton) child).bindShortcutKey();
			}
			if (child instanceof Container) {
				registShortcutKey((Container) child);
			}
		}
	}

	/**
	 * @param langMessageID word id of the title
	 */
	public void setLangMessageID(String langMessageID) {
		setTitle(getWord(langMessageID));
	}

	/**
	 * @param id word id
	 * @return the word
	 */
	public String getWord(String id) {
		return MessageUtil.getWord(id);
	}

	/**
	 * @param id word id
	 * @return the short word
	 */
	public String getShortWord(String id) {
		return MessageUtil.getShortWord(jp.co.zaltefen.trans2.model.TRequestContext.get().getLanguage(), id);
	}

	/**
	 * @param id message id
	 * @return the message
	 */
	public String getMessage(String id) {
		return MessageUtil.getMessage(id);
	}

	/**
	 * @return the frame that owns this dialog
	 */
	public Frame getParentFrame() {
		return TGuiUtil.getParentFrame(this);
	}
}
