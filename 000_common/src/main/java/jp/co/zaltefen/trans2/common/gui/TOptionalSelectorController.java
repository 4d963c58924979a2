package jp.co.zaltefen.trans2.common.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jp.co.zaltefen.trans2.common.client.TController;

/**
 * Controller of an optional selector: fills the left table (refresh), moves rows between the
 * tables and copies the picked rows into the field's combo box (settle). The dialog is kept, so
 * the picks stay while the panel lives.
 */
public abstract class TOptionalSelectorController extends TController {

	/** the field */
	protected TOptionalSelector field;

	/** selector dialog (null until first opened) */
	protected TOptionalSelectorDialog dialog;

	/**
	 * @param field the field
	 */
	public TOptionalSelectorController(TOptionalSelector field) {
		this.field = field;
		init();
	}

	/** Initialises (subclasses create their search condition here). */
	protected void init() {
		// nothing of its own
	}

	/** Adds the columns to both tables. */
	protected abstract void initTable();

	/**
	 * @return dialog caption
	 */
	protected abstract String getDialogCaption();

	/** Fills the list table from the master. */
	public abstract void refresh();

	/** Moves the selected list rows to the picked table. */
	protected abstract void btnTableSelect_Click();

	/** Moves the selected picked rows back to the list. */
	protected abstract void btnTableCancel_Click();

	/** Copies the picked rows to the combo box and closes. */
	protected abstract void btnSettle_Click();

	/**
	 * @return a new dialog
	 */
	protected abstract TOptionalSelectorDialog getSelectorDialog();

	/**
	 * @return codes of the picked rows
	 */
	public abstract List<String> getCodeList();

	/** Opens the dialog (built and filled on first use). */
	public void btn_Click() {
		try {
			if (dialog == null) {
				dialog = getSelectorDialog();
				dialog.setTitle(getDialogCaption());
				initTable();
				addDialogEvent();
				refresh();
			}
			dialog.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/** Wires the dialog's buttons to this controller. */
	protected void addDialogEvent() {
		dialog.btnTableSelect.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnTableSelect_Click();
			}
		});
		dialog.btnTableCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnTableCancel_Click();
			}
		});
		dialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnSettle_Click();
			}
		});
		dialog.btnBack.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		});
	}
}
