package jp.co.zaltefen.trans2.common.gui;

import java.util.EventObject;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * The JTable inside a TTable. It remembers the cell being edited and passes edits and
 * editability to its TTable. Its row selection tells its listeners nothing while the table has no
 * rows: emptying the table is no selection change.
 */
public class BaseTable extends JTable {

	/** Owner */
	protected TTable owner;

	/** Row of the cell being edited */
	protected int editRowIndex = -1;

	/** Column of the cell being edited */
	protected int editColumnIndex = -1;

	/**
	 * @param owner TTable holding this table
	 */
	public BaseTable(TTable owner) {
		this.owner = owner;
	}

	/** @return row of the cell being edited (view index) */
	public int getEditRowIndex() {
		return editRowIndex;
	}

	/** @return column of the cell being edited (view index) */
	public int getEditColumnIndex() {
		return editColumnIndex;
	}

	@Override
	public boolean editCellAt(int row, int column, EventObject e) {
		editRowIndex = row;
		editColumnIndex = column;
		return super.editCellAt(row, column, e);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return owner.isCellEditableAt(row, column);
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		Object before = getValueAt(row, column);
		super.setValueAt(value, row, column);
		owner.fireValueChanged(before, value, row, column);
	}

	@Override
	protected ListSelectionModel createDefaultSelectionModel() {
		return new DefaultListSelectionModel() {

			@Override
			protected void fireValueChanged(int firstIndex, int lastIndex, boolean isAdjusting) {
				if (getRowCount() > 0) {
					super.fireValueChanged(firstIndex, lastIndex, isAdjusting);
				}
			}
		};
	}
}
