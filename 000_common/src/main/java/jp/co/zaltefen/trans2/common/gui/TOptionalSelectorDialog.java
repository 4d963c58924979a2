/*
 * Builds the picker window of an optional selector, with the list table, the move buttons and the
 * picked table side by side in three grid columns, and Settle and Back centred below. It only
 * creates and places its parts. The controller adds the table columns, fills the list and attaches
 * every button's action after it has built the dialog.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Dialog of an optional selector: the master's rows on the left, the picked rows on the right,
 * buttons to move rows between them, Settle and Back.
 */
public class TOptionalSelectorDialog extends TDialog {

	/** rows to pick from */
	public TTable tblList;

	/** picked rows */
	public TTable tblSelectedList;

	/** move right / left */
	public TButton btnTableSelect;

	/**
	 * Moves the selected picked rows back to the list.
	 */
	public TButton btnTableCancel;

	/** settle / back */
	public TButton btnSettle;

	/**
	 * Back only hides the dialog, so the picks survive until it opens again.
	 */
	public TButton btnBack;

	/**
	 * @param parent owner
	 * @param modal modal
	 */
	public TOptionalSelectorDialog(Frame parent, boolean modal) {
		super(parent, modal);
		// initComponents must come first, because allocateComponents reads the fields it creates.
		initComponents();
		allocateComponents();
		// The window is already packed at this point, so centring on the screen uses its final
		// size.
		setLocationRelativeTo(null);
	}

	/** Creates the parts. */
	protected void initComponents() {
		tblList = new TTable();
		tblSelectedList = new TTable();
		btnTableSelect = new TButton();
		btnTableCancel = new TButton();
		btnSettle = new TButton();
		btnBack = new TButton();
		btnTableSelect.setText(">");
		btnTableCancel.setText("<");
		btnSettle.setLangMessageID("C01019"); // settle
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnBack.setLangMessageID("C01747"); // back
		btnBack.setShortcutKey(KeyEvent.VK_F12);
	}

	/** Lays the parts out. */
	protected void allocateComponents() {
		setLayout(new GridBagLayout());
		setResizable(true);
		// Both tables share one preferred size, and their equal weights split any extra width
		// evenly when the window is resized.
		Dimension tableSize = new Dimension(330, 300);
		tblList.setPreferredSize(tableSize);
		tblSelectedList.setPreferredSize(tableSize);

		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.insets = new Insets(10, 10, 0, 5);
		add(tblList, gc);

		TPanel pnlMove = new TPanel();
		pnlMove.setLayout(new GridBagLayout());
		btnTableSelect.setPreferredSize(new Dimension(50, 25));
		btnTableCancel.setPreferredSize(new Dimension(50, 25));
		GridBagConstraints mc = new GridBagConstraints();
		mc.gridy = 0;
		pnlMove.add(btnTableSelect, mc);
		mc.gridy = 1;
		mc.insets = new Insets(10, 0, 0, 0);
		pnlMove.add(btnTableCancel, mc);
		gc = new GridBagConstraints();
		// Without fill or weight, the move panel keeps its size and stays centred while the tables
		// stretch.
		gc.gridx = 1;
		add(pnlMove, gc);

		gc = new GridBagConstraints();
		gc.gridx = 2;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.insets = new Insets(10, 5, 0, 10);
		add(tblSelectedList, gc);

		TPanel pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		btnSettle.setPreferredSize(new Dimension(120, 25));
		btnBack.setPreferredSize(new Dimension(120, 25));
		pnlButton.add(btnSettle, new GridBagConstraints());
		pnlButton.add(btnBack, new GridBagConstraints());
		gc = new GridBagConstraints();
		gc.gridy = 1;
		// Spanning all three columns centres the buttons under the whole row.
		gc.gridwidth = 3;
		gc.insets = new Insets(10, 0, 10, 0);
		add(pnlButton, gc);
		pack();
	}
}
