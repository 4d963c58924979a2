package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Base dialog of the programs: the header (buttons) on top, a separator, the body below. The
 * constructor calls init(), initComponents(), allocateComponents(), setTabIndex() in that order.
 */
public abstract class TDialog extends jp.co.zaltefen.trans.common.gui.TDialog {

	/** company */
	protected Company company;

	/** header (buttons, absolute layout) */
	public TPanel pnlHeader;

	/** separator under the header */
	protected JSeparator sep;

	/** body */
	public TPanel pnlBody;

	/** constraints the subclasses reuse while laying out */
	protected GridBagConstraints gc;

	/** the dialog edits an existing record (its key fields are closed) */
	protected boolean editMode;

	/**
	 * @param company company
	 * @param parent owner
	 * @param modal modal
	 */
	public TDialog(Company company, Frame parent, boolean modal) {
		super(parent, modal);
		this.company = company;
		build();
	}

	/**
	 * @param company company
	 * @param parent owner
	 * @param modal modal
	 */
	public TDialog(Company company, Dialog parent, boolean modal) {
		super(parent, modal);
		this.company = company;
		build();
	}

	/**
	 * @param parent owner
	 * @param modal modal
	 */
	public TDialog(Frame parent, boolean modal) {
		this(TLoginInfo.getCompany(), parent, modal);
	}

	/**
	 * @param parent owner
	 * @param modal modal
	 */
	public TDialog(Dialog parent, boolean modal) {
		this(TLoginInfo.getCompany(), parent, modal);
	}

	private void build() {
		init();
		initComponents();
		allocateComponents();
		setTabIndex();
		initDialog();
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowOpened(WindowEvent e) {
				if (editMode) {
					focusFirstEditable();
				}
			}
		});
	}

	/**
	 * Lays out header, separator and body.
	 */
	protected void init() {
		getContentPane().setLayout(new GridBagLayout());
		pnlHeader = new TPanel();
		pnlHeader.setLayout(null);
		pnlHeader.setPreferredSize(new java.awt.Dimension(0, 40));
		pnlHeader.setMinimumSize(new java.awt.Dimension(0, 40));
		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(pnlHeader, gc);
		sep = new JSeparator();
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(sep, gc);
		pnlBody = new TPanel();
		pnlBody.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		gc.gridy = 2;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		add(pnlBody, gc);
		gc = new GridBagConstraints();
	}

	/**
	 * Creates the components.
	 */
	public abstract void initComponents();

	/**
	 * Places the components.
	 */
	public abstract void allocateComponents();

	/**
	 * Sets the tab order.
	 */
	public abstract void setTabIndex();

	/**
	 * Sets up the tables of the dialog; the dialogs with tables override it and call it while
	 * building.
	 */
	protected void initSpreadSheet() {
		// no table
	}

	/**
	 * Puts the dialog in edit mode: when it opens, the focus goes to the first field that can
	 * be edited (the key fields are closed).
	 */
	public void setEditMode() {
		this.editMode = true;
		if (isShowing()) {
			focusFirstEditable();
		}
	}

	private void focusFirstEditable() {
		java.awt.FocusTraversalPolicy p = getFocusTraversalPolicy();
		Component first = p.getFirstComponent(this);
		Component c = first;
		while (c != null) {
			if (!(c instanceof JTextComponent) || ((JTextComponent) c).isEditable()) {
				c.requestFocusInWindow();
				return;
			}
			c = p.getComponentAfter(this, c);
			if (c == first) {
				return;
			}
		}
	}

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}
}
