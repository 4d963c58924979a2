/*
 * Fills the optional selector's dialog with the rows that the reference controller's search
 * returns, and lets the user move rows between the list table and the picked table. Each table row
 * holds the code, the names and the entity itself in a hidden column, so the picks are read back
 * from the picked table's entity column. Settling, or setEntities, copies the picks into the combo
 * box as "code names" items. The dialog is built lazily: before it exists, refresh does nothing
 * and getEntities returns an empty list, while setEntities builds it first.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelector.SC;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Controller of TMasterOptionalSelector: lists the rows found by the reference controller, moves
 * them between the tables and shows the picked ones in the combo box.
 * 
 * @param <E> entity
 * @param <C> search condition
 */
public class TMasterOptionalSelectorController<E extends TReferable, C> extends TOptionalSelectorController {

	/** controller whose search lists the rows */
	protected TMasterReferenceController<E, C> source;

	public TMasterOptionalSelectorController(TOptionalSelector field, TMasterReferenceController<E, C> source) {
		super(field);
		this.source = source;
	}

	public C getCondition() {
		return source.getCondition();
	}

	@Override
	protected void initTable() {
		// Both tables get the same columns under the same keys, so move can copy a row from one
		// table to the other column by column.
		for (TTable tbl : new TTable[] { dialog.tblList, dialog.tblSelectedList }) {
			tbl.addColumn(SC.code, source.getCodeCaption(), source.getCodeColumnSize());
			tbl.addColumn(SC.names, source.getNamesCaption(), source.getNamesColumnSize());
			tbl.addColumn(SC.entity, "", -1);
		}
	}

	@Override
	protected String getDialogCaption() {
		return source.getDialogCaption();
	}

	@Override
	public void refresh() {
		// Before the dialog is built there are no tables to fill, so the call is ignored.
		if (dialog == null) {
			return;
		}
		try {
			// Both tables and the combo box are emptied first, so every earlier pick is dropped,
			// and settling stays off until rows are found.
			dialog.btnSettle.setEnabled(false);
			dialog.tblSelectedList.removeRow();
			dialog.tblList.removeRow();
			field.cbo.removeAllItems();
			field.cbo.setEnabled(false);
			// All four filters are null, so only the source's current condition limits the rows.
			List<E> list = source.search(null, null, null, null);
			// With no rows the dialog stays empty and settling stays disabled.
			if (list == null || list.isEmpty()) {
				return;
			}
			for (E bean : list) {
				dialog.tblList.addRow(new Object[] { bean.getCode(), bean.getNames(), bean });
			}
			dialog.btnSettle.setEnabled(true);
			// The first row is selected so that a select click works at once.
			dialog.tblList.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Each selected row is copied in selection order, and only then are the rows removed from the
	 * source table; with no selection nothing changes.
	 */
	private static void move(TTable from, TTable to) {
		for (int row : from.getSelectedRows()) {
			to.addRow(new Object[] { from.getRowValueAt(row, SC.code), from.getRowValueAt(row, SC.names),
				from.getRowValueAt(row, SC.entity) });
		}
		from.removeSelectedRows();
	}

	@Override
	protected void btnTableSelect_Click() {
		move(dialog.tblList, dialog.tblSelectedList);
	}

	@Override
	protected void btnTableCancel_Click() {
		move(dialog.tblSelectedList, dialog.tblList);
	}

	@Override
	protected void btnSettle_Click() {
		field.cbo.removeAllItems();
		for (E bean : getEntities()) {
			field.cbo.addItem(bean.getCode() + " " + bean.getNames());
		}
		// The box is enabled only when something was picked; for example, no picks give a count of
		// 0 and a disabled box.
		field.cbo.setEnabled(field.cbo.getItemCount() > 0);
		dialog.setVisible(false);
	}

	@Override
	protected TOptionalSelectorDialog getSelectorDialog() {
		return new TOptionalSelectorDialog(field.getParentFrame(), true);
	}

	/**
	 * @return the picked rows
	 */
	@SuppressWarnings("unchecked")
	public List<E> getEntities() {
		// A new list is built on each call, in the picked table's row order.
		List<E> list = new ArrayList<E>();
		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				list.add((E) dialog.tblSelectedList.getRowValueAt(i, SC.entity));
			}
		}
		return list;
	}

	/**
	 * @param list rows to show as picked (the dialog is built for them)
	 */
	public void setEntities(List<E> list) {
		// The dialog gets its title, columns and events only once, so refresh below has tables to
		// fill.
		if (dialog == null) {
			dialog = getSelectorDialog();
			dialog.setTitle(getDialogCaption());
			initTable();
			addDialogEvent();
		}
		refresh();
		// Each wanted entity is matched by code against the listed rows, and the first match is
		// selected and moved to the picked table; entities with no listed match are skipped, and a
		// null list picks nothing.
		for (E bean : list == null ? new ArrayList<E>() : list) {
			for (int i = 0; i < dialog.tblList.getRowCount(); i++) {
				E row = getListEntity(i);
				// Listed rows with a null code never match.
				if (row.getCode() != null && row.getCode().equals(bean.getCode())) {
					dialog.tblList.setRowSelectionInterval(i, i);
					btnTableSelect_Click();
					break;
				}
			}
		}
		// This is the same combo fill as settling, but the dialog is not hidden.
		field.cbo.removeAllItems();
		for (E bean : getEntities()) {
			field.cbo.addItem(bean.getCode() + " " + bean.getNames());
		}
		field.cbo.setEnabled(field.cbo.getItemCount() > 0);
	}

	@SuppressWarnings("unchecked")
	private E getListEntity(int row) {
		return (E) dialog.tblList.getRowValueAt(row, SC.entity);
	}

	@Override
	public List<String> getCodeList() {
		// The codes follow the picked table's order; the list is empty when nothing is picked or
		// the dialog is not built.
		List<String> list = new ArrayList<String>();
		for (E bean : getEntities()) {
			list.add(bean.getCode());
		}
		return list;
	}
}
