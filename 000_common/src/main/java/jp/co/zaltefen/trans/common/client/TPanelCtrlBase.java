package jp.co.zaltefen.trans.common.client;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.model.Message;

/**
 * Base of the controllers of a panel: the panel, and the message dialogs (plain JOptionPane showing
 * the message text, which is the message id with its parameters).
 */
public class TPanelCtrlBase extends TAppletClientBase {

	/** @return the controlled panel; a controller without a panel of its own has none (null) */
	public TPanelBusiness getPanel() {
		return null;
	}

	/**
	 * @param messageID message id
	 * @param args parameters
	 * @return the message text
	 */
	public String getMessage(String messageID, Object... args) {
		return MessageUtil.getMessage(messageID, args);
	}

	/**
	 * Shows a message over the panel.
	 * 
	 * @param messageID message id
	 * @param args parameters
	 */
	public void showMessage(String messageID, Object... args) {
		showMessage(getPanel(), messageID, args);
	}

	/**
	 * Shows a message.
	 * 
	 * @param parent parent window
	 * @param messageID message id
	 * @param args parameters
	 */
	public void showMessage(Component parent, String messageID, Object... args) {
		JOptionPane.showMessageDialog(parent, getMessage(messageID, args), null, messageType(messageID));
	}

	/**
	 * Asks a yes/no question over the panel.
	 * 
	 * @param messageID message id
	 * @param args parameters
	 * @return true: yes
	 */
	public boolean showConfirmMessage(String messageID, Object... args) {
		return showConfirmMessage(getPanel(), messageID, args);
	}

	/**
	 * Asks a yes/no question.
	 * 
	 * @param parent parent window
	 * @param messageID message id
	 * @param args parameters
	 * @return true: yes
	 */
	public boolean showConfirmMessage(Component parent, String messageID, Object... args) {
		return JOptionPane.showConfirmDialog(parent, getMessage(messageID, args), null, JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
	}

	/**
	 * Asks a yes/no question over the panel, the given button focused first.
	 * 
	 * @param focus button focused first
	 * @param messageID message id
	 * @param args parameters
	 * @return true: yes
	 */
	public boolean showConfirmMessage(FocusButton focus, String messageID, Object... args) {
		return showConfirmMessage(getPanel(), focus, messageID, args);
	}

	/**
	 * Asks a yes/no question, the given button focused first.
	 * 
	 * @param parent parent window
	 * @param focus button focused first
	 * @param messageID message id
	 * @param args parameters
	 * @return true: yes
	 */
	public boolean showConfirmMessage(Component parent, FocusButton focus, String messageID, Object... args) {
		Object[] options = { UIManager.getString("OptionPane.yesButtonText"), UIManager.getString("OptionPane.noButtonText") };
		return JOptionPane.showOptionDialog(parent, getMessage(messageID, args), null, JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[focus == FocusButton.NO ? 1 : 0]) == 0;
	}

	/**
	 * Shows a list of messages (Message entries, or texts).
	 * 
	 * @param parent parent window
	 * @param list messages
	 */
	public void showMessageList(Component parent, List<?> list) {
		JOptionPane.showMessageDialog(parent, lines(null, list), null, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Shows a message with a list of messages under it.
	 * 
	 * @param parent parent window
	 * @param messageID message id of the heading
	 * @param list messages
	 */
	public void showMessageList(Component parent, String messageID, List<?> list) {
		JOptionPane.showMessageDialog(parent, lines(getMessage(messageID), list), null, messageType(messageID));
	}

	/** @param list messages shown over the panel */
	public void showMessageList(List<?> list) {
		showMessageList(getPanel(), list);
	}

	/**
	 * @param messageID message id of the heading
	 * @param list messages shown over the panel
	 */
	public void showMessageList(String messageID, List<?> list) {
		showMessageList(getPanel(), messageID, list);
	}

	/**
	 * The heading and the list, one a line.
	 * 
	 * @param heading heading, null for none
	 * @param list Message entries or texts
	 * @return text
	 */
	protected String lines(String heading, List<?> list) {
		StringBuilder sb = new StringBuilder();
		if (heading != null) {
			sb.append(heading);
		}
		for (String line : texts(list)) {
			sb.append(sb.length() > 0 ? "\n" : "").append(line);
		}
		return sb.toString();
	}

	/**
	 * @param list Message entries or texts
	 * @return their texts
	 */
	protected List<String> texts(List<?> list) {
		List<String> texts = new ArrayList<String>();
		for (Object o : list) {
			if (o instanceof Message) {
				texts.add(getMessage(((Message) o).getMessageID(), ((Message) o).getBindIds()));
			} else {
				texts.add(String.valueOf(o));
			}
		}
		return texts;
	}

	/** @param e error shown over the panel */
	public void errorHandler(Throwable e) {
		errorHandler(getPanel(), e);
	}

	/**
	 * Shows an error: the message of a TException (with the messages under it of one that carries
	 * a list); other errors also print their stack trace.
	 * 
	 * @param parent parent window
	 * @param e error
	 */
	public void errorHandler(Component parent, Throwable e) {
		if (!(e instanceof TException) || ((TException) e).getMessageID() == null) {
			e.printStackTrace();
		}
		String text = e.getMessage() != null ? e.getMessage() : e.toString();
		if (e instanceof TMessageListException && ((TMessageListException) e).getList() != null) {
			text = lines(e.getMessage(), ((TMessageListException) e).getList());
		}
		JOptionPane.showMessageDialog(parent, text, null, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Shows an error as the given message and prints the error's stack trace.
	 * 
	 * @param parent parent window
	 * @param e error
	 * @param messageID message id shown
	 * @param args parameters
	 */
	public void errorHandler(Component parent, Throwable e, String messageID, Object... args) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(parent, getMessage(messageID, args), null, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Shows an error message.
	 * 
	 * @param parent parent window
	 * @param messageID message id
	 * @param args parameters
	 */
	public void errorHandler(Component parent, String messageID, Object... args) {
		JOptionPane.showMessageDialog(parent, getMessage(messageID, args), null, JOptionPane.ERROR_MESSAGE);
	}

	/** @param parent parent of the error message of the last failed request */
	public void errorHandler(Component parent) {
		if (getErrorMessage() != null) {
			showError(parent, getErrorMessage());
		}
	}

	/** Shows the error message of the last failed request over the panel. */
	public void errorHandler() {
		errorHandler(getPanel());
	}

	/**
	 * @param messageID message id
	 * @return the dialog type its first letter stands for (E/S error, W warning, Q question)
	 */
	protected int messageType(String messageID) {
		char c = messageID == null || messageID.length() == 0 ? 'I' : messageID.charAt(0);
		switch (c) {
		case 'E':
		case 'S':
			return JOptionPane.ERROR_MESSAGE;
		case 'W':
			return JOptionPane.WARNING_MESSAGE;
		case 'Q':
			return JOptionPane.QUESTION_MESSAGE;
		default:
			return JOptionPane.INFORMATION_MESSAGE;
		}
	}
}
