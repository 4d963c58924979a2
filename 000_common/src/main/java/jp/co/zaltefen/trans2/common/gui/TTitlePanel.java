package jp.co.zaltefen.trans2.common.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;

import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Panel with a title bar (a word) on top and the content below; components added to it go
 * into the content panel (absolute layout unless set otherwise).
 */
public class TTitlePanel extends TPanel {

	/** title bar */
	protected TPanel titlePanel;

	/** title */
	protected TLabel titleLabel;

	/** content */
	public TPanel mainPanel;

	/**
	 * Empty titled panel.
	 */
	public TTitlePanel() {
		super(new BorderLayout());
		titlePanel = new TPanel(new BorderLayout());
		titleLabel = new TLabel();
		titlePanel.add(titleLabel, BorderLayout.CENTER);
		mainPanel = new TPanel();
		mainPanel.setLayout(null);
		super.addImpl(titlePanel, BorderLayout.NORTH, -1);
		super.addImpl(mainPanel, BorderLayout.CENTER, -1);
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		if (mainPanel == null || comp == titlePanel || comp == mainPanel) {
			super.addImpl(comp, constraints, index);
		} else {
			mainPanel.add(comp, constraints, index);
		}
	}

	@Override
	public void setLayout(LayoutManager mgr) {
		if (mainPanel == null) {
			super.setLayout(mgr);
		} else {
			mainPanel.setLayout(mgr);
		}
	}

	@Override
	public void remove(Component comp) {
		if (mainPanel != null && comp.getParent() == mainPanel) {
			mainPanel.remove(comp);
		} else {
			super.remove(comp);
		}
	}

	@Override
	public void setLangMessageID(String langMessageID) {
		this.langMessageID = langMessageID;
		titleLabel.setLangMessageID(langMessageID);
	}

	/**
	 * @return the content panel
	 */
	public TPanel getMainPanel() {
		return mainPanel;
	}
}
