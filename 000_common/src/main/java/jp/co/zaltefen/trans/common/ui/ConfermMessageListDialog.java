package jp.co.zaltefen.trans.common.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;


/**
 * Confirm dialog with a message and a list of lines (e.g. the errors found); OK or cancel.
 */
public class ConfermMessageListDialog extends JDialog {

	/** OK pressed */
	public static final int OK_OPTION = JOptionPane.OK_OPTION;

	/** cancelled */
	public static final int CANCEL_OPTION = JOptionPane.CANCEL_OPTION;

	/** result */
	protected int result = CANCEL_OPTION;

	/**
	 * @param parent parent component
	 * @param message the message shown
	 * @param list the lines shown
	 */
	public ConfermMessageListDialog(Component parent, String message, List<?> list) {
		super(SwingUtilities.getWindowAncestor(parent), ModalityType.APPLICATION_MODAL);
		setLayout(new BorderLayout(5, 5));
		add(new JLabel(message), BorderLayout.NORTH);
		add(new JScrollPane(new JList<Object>(list.toArray())), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton(javax.swing.UIManager.getString("OptionPane.okButtonText"));
		JButton cancel = new JButton(javax.swing.UIManager.getString("OptionPane.cancelButtonText"));
		ok.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				result = OK_OPTION;
				dispose();
			}
		});
		cancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		buttons.add(ok);
		buttons.add(cancel);
		add(buttons, BorderLayout.SOUTH);
		setSize(500, 350);
		setLocationRelativeTo(parent);
	}

	/**
	 * Shows the dialog and waits.
	 *
	 * @return OK_OPTION or CANCEL_OPTION
	 */
	public int showDialog() {
		setVisible(true);
		return result;
	}
}
