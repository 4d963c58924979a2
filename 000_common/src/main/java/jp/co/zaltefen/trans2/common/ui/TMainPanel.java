package jp.co.zaltefen.trans2.common.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * The main panel of a program: the header (buttons, absolute layout) on top and the body below.
 * The constructor calls initComponents(), allocateComponents() and setTabIndex() in that order.
 */
public abstract class TMainPanel extends TPanelBusiness {

	/** header (buttons) */
	public TPanel pnlHeader;

	/** body (GridBagLayout) */
	public TPanel pnlBody;

	/** separator of the panels that place one in their body */
	protected JSeparator sep;

	/** constraints the subclasses reuse while laying out */
	protected GridBagConstraints gc;

	/** the company */
	protected Company company;

	/**
	 * Builds the panel for the login company.
	 */
	public TMainPanel() {
		this(TLoginInfo.getCompany());
	}

	/**
	 * @param company the company
	 */
	public TMainPanel(Company company) {
		this.company = company;
		setLayout(new GridBagLayout());
		pnlHeader = new TPanel();
		pnlHeader.setLayout(null);
		pnlHeader.setPreferredSize(new java.awt.Dimension(0, 45));
		pnlHeader.setMinimumSize(new java.awt.Dimension(0, 45));
		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(pnlHeader, gc);
		pnlBody = new TPanel();
		pnlBody.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		add(pnlBody, gc);
		gc = new GridBagConstraints();

		initComponents();
		allocateComponents();
		setTabIndex();
		initPanel();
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
	 * Sets the tab order (none by default).
	 */
	public void setTabIndex() {
		// the programs that set an order override this
	}

	/**
	 * Sets the maximum lengths of the input fields (none by default).
	 */
	public void setMaxLength() {
		// the programs whose fields need limits override this
	}

	/**
	 * Puts the tables of the panel back into the column layout kept for them.
	 */
	public void restoreComponent() {
		restoreTables(this);
	}

	private static void restoreTables(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof TTable) {
				((TTable) child).restoreComponent();
			} else if (child instanceof Container) {
				restoreTables((Container) child);
			}
		}
	}

	/**
	 * @return the company
	 */
	public Company getCompany() {
		return company;
	}
}
