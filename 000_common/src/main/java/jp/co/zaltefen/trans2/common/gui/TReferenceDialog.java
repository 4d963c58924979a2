/*
 * Builds the modal search dialog of a reference controller: the constructor creates the table,
 * search fields and buttons, lays them out from the controller's captions and column sizes, then
 * numbers the tab order. The controller supplies the table key, captions, column widths, alignment
 * and title, and wires the three buttons' actions itself once the dialog exists. Pressing Enter in
 * any search field runs the same action as the Search button.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Search dialog of a reference: a table of the master's rows (the bean in the first, hidden
 * column), search fields for code, name and search name under it, and Search / Settle / Back.
 */
public class TReferenceDialog extends TDialog {

	/** table columns */
	public static enum SC {
		/** the row's bean */
		bean,
		/** code */
		code,
		/** name */
		names,
		/** search name */
		namek
	}

	/** controller */
	protected TReferenceController controller;

	/** list */
	public TTable tbl;

	/** search fields */
	public TTextField code;

	public TTextField names;

	public TTextField namek;

	/** buttons */
	public TButton btnSearch;

	public TButton btnSettle;

	public TButton btnBack;

	/**
	 * @param controller controller of the reference
	 */
	public TReferenceDialog(TReferenceController controller) {
		// The owner is the frame of the controller's field, or none when the controller has no
		// field; the dialog is always modal.
		super(controller.getField() == null ? null : controller.getField().getParentFrame(), true);
		this.controller = controller;
		initComponents();
		allocateComponents();
		// Runs after initComponents, because it numbers fields and buttons that only exist from
		// then on.
		setTabIndex();
		setLocationRelativeTo(null);
	}

	/**
	 * @param id word id
	 * @return the word
	 */
	public String getWord(String id) {
		return MessageUtil.getWord(id);
	}

	/** Creates the parts. */
	protected void initComponents() {
		tbl = new TTable();
		tbl.getTableHeader().setReorderingAllowed(false);
		tbl.setTableKeyName(controller.getTableKeyName());
		tbl.addColumn(SC.bean, "", -1);
		tbl.addColumn(SC.code, controller.getCodeCaption(), controller.getCodeColumnSize());
		tbl.addColumn(SC.names, controller.getNamesCaption(), controller.getNamesColumnSize(), controller.getNamesColumnAlignment());
		// Whether the namek column is visible is decided here, at construction; setShow3rdColumn
		// later only hides the search field, not this column.
		tbl.addColumn(SC.namek, controller.getNamekCaption(), controller.isShow3rdColumn() ? controller.getNamekColumnSize() : -1);

		code = new TTextField();
		names = new TTextField();
		namek = new TTextField();
		code.setImeMode(false);

		btnSearch = new TButton();
		btnSettle = new TButton();
		btnBack = new TButton();
	}

	/** Lays the parts out. */
	protected void allocateComponents() {
		setLayout(new GridBagLayout());
		setResizable(true);
		setTitle(controller.getDialogTitle());

		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(10, 10, 0, 10);
		gc.weightx = 1d;
		gc.weighty = 1d;
		// With the default sizes this gives 100 + 200 + 200 + 60 = 560 wide with the third column,
		// or 360 without it, and 350 high.
		tbl.setPreferredSize(new Dimension(controller.getCodeColumnSize() + controller.getNamesColumnSize()
			+ (controller.isShow3rdColumn() ? controller.getNamekColumnSize() : 0) + 60, 350));
		add(tbl, gc);
		tbl.addSpreadSheetSelectChange(btnSettle);

		// search fields under their columns
		TPanel pnlSearch = new TPanel();
		pnlSearch.setLayout(new GridBagLayout());
		int marginX = tbl.getRowColumnWidth();
		addSearchField(pnlSearch, code, controller.getCodeColumnSize(), marginX, false);
		addSearchField(pnlSearch, names, controller.getNamesColumnSize(), 0, false);
		// Only this last field takes the spare width (weightx 1, anchored west), so the code and
		// names fields keep their column widths.
		addSearchField(pnlSearch, namek, controller.getNamekColumnSize(), 0, true);
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(0, 10, 0, 10);
		gc.gridy = 1;
		add(pnlSearch, gc);

		// doClick fires the listeners the controller attached to btnSearch, so Enter and the
		// button always search alike.
		ActionListener search = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnSearch.doClick();
			}
		};
		code.addActionListener(search);
		names.addActionListener(search);
		namek.addActionListener(search);

		TPanel pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		// Fixes the button row at 40 pixels high so the table, with weighty 1, takes any height
		// gained on resize.
		pnlButton.setPreferredSize(new Dimension(0, 40));
		pnlButton.setMinimumSize(new Dimension(0, 40));
		initButton(btnSearch, "C00155", KeyEvent.VK_F2); // search
		initButton(btnSettle, "C01019", KeyEvent.VK_F8); // settle
		initButton(btnBack, "C01747", KeyEvent.VK_F12); // back
		pnlButton.add(btnSearch, new GridBagConstraints());
		pnlButton.add(btnSettle, new GridBagConstraints());
		pnlButton.add(btnBack, new GridBagConstraints());
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridy = 2;
		add(pnlButton, gc);

		// Packs only after all three rows are added, so the window fits the table's preferred size
		// plus the search and button rows.
		pack();
	}

	private void addSearchField(TPanel pnl, TTextField field, int width, int left, boolean last) {
		field.setPreferredSize(new Dimension(width, 20));
		field.setMinimumSize(new Dimension(width, 20));
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, left, 0, 0);
		if (last) {
			gc.weightx = 1d;
			gc.anchor = GridBagConstraints.WEST;
		}
		pnl.add(field, gc);
	}

	private void initButton(TButton btn, String word, int key) {
		btn.setPreferredSize(new Dimension(120, 25));
		btn.setLangMessageID(word);
		btn.setShortcutKey(key);
	}

	/** Sets the tab order. */
	protected void setTabIndex() {
		// Search fields come first, then the buttons, numbered from 0 in the order they appear on
		// screen.
		int i = 0;
		code.setTabControlNo(i++);
		names.setTabControlNo(i++);
		namek.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnBack.setTabControlNo(i++);
	}

	/**
	 * @param show true: the search name column and field show
	 */
	public void setShow3rdColumn(boolean show) {
		// Hides only the search field; the table column keeps the width chosen at construction.
		namek.setVisible(show);
	}
}
