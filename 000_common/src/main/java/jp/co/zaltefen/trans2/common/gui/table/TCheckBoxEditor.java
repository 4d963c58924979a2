package jp.co.zaltefen.trans2.common.gui.table;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Editor of check box cells; the edited value is a Boolean.
 */
public class TCheckBoxEditor extends DefaultCellEditor {

	/** Table */
	protected TTable tbl;

	/**
	 * @param checkBox check box
	 * @param tbl table
	 */
	public TCheckBoxEditor(TCheckBox checkBox, TTable tbl) {
		super(checkBox);
		this.tbl = tbl;
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
	}

	/**
	 * Tells the check box the row it edits (view row as index and row index, model row as model index)
	 * before it takes the cell's value.
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		TCheckBox checkBox = (TCheckBox) getComponent();
		checkBox.setIndex(row);
		checkBox.setModelIndex(table.convertRowIndexToModel(row));
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}
}
