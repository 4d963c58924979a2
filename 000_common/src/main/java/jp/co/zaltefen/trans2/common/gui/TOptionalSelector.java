package jp.co.zaltefen.trans2.common.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.SwingUtilities;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Optional selector: a button opening a dialog in which several rows of a master are picked, and a
 * combo box listing the picked rows ("code name").
 */
public abstract class TOptionalSelector extends TPanel {

	/** columns of the dialog tables */
	public static enum SC {
		/** code */
		code,
		/** name */
		names,
		/** the row's bean */
		entity
	}

	/** opens the selector dialog */
	public TButton btn;

	/** picked rows */
	public TComboBox cbo;

	public TOptionalSelector() {
		initComponents();
		allocateComponents();
	}

	/**
	 * @return controller
	 */
	public abstract TOptionalSelectorController getController();

	/** Creates the parts. */
	protected void initComponents() {
		btn = new TButton();
		btn.setMargin(new Insets(0, 0, 0, 0));
		cbo = new TComboBox();
		cbo.setEnabled(false);
		btn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				getController().btn_Click();
			}
		});
	}

	/** Lays the parts out. */
	protected void allocateComponents() {
		setLayout(new GridBagLayout());
		setOpaque(false);
		btn.setPreferredSize(new Dimension(85, 20));
		cbo.setPreferredSize(new Dimension(220, 20));
		add(btn, new GridBagConstraints());
		add(cbo, new GridBagConstraints());
		setSize(305, 20);
	}

	@Override
	public void addNotify() {
		super.addNotify();
		if (getController() != null && (btn.getText() == null || btn.getText().length() == 0)) {
			btn.setLangMessageID(getController().getDialogCaption());
		}
	}

	/**
	 * @return codes of the picked rows
	 */
	public List<String> getCodeList() {
		return getController().getCodeList();
	}

	/** Lists the master's rows again (a dialog not yet opened lists them when it opens). */
	public void refresh() {
		TOptionalSelectorController ctrl = getController();
		if (ctrl.dialog != null) {
			ctrl.refresh();
		}
	}

	/**
	 * @param no tab order number
	 */
	public void setTabControlNo(int no) {
		btn.setTabControlNo(no);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (btn != null) {
			btn.setEnabled(enabled);
		}
	}

	/**
	 * @return the frame this selector is shown in, or null
	 */
	public Frame getParentFrame() {
		Window w = SwingUtilities.getWindowAncestor(this);
		while (w != null && !(w instanceof Frame)) {
			w = w.getOwner();
		}
		return (Frame) w;
	}
}
