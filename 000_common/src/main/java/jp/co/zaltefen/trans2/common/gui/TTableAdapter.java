package jp.co.zaltefen.trans2.common.gui;

/**
 * Hooks of a TTable (TTable.setAdapter): cell editability, edited values, selection and header
 * clicks. Rows and columns are view indexes.
 */
public class TTableAdapter {

	/** Table the adapter is set on */
	protected TTable table;

	/**
	 * @param row row
	 * @param column column
	 * @return true: the cell can be edited (default: the column has an input component)
	 */
	public boolean isCellEditable(int row, int column) {
		return table.isColumnEditable(table.convertColumnIndexToModel(column));
	}

	/**
	 * @param before value before the edit
	 * @param after value after the edit
	 * @param row row
	 * @param column column
	 * @return true: the edit changed the value (changedValueAt is called)
	 */
	public boolean isValueChanged(Object before, Object after, int row, int column) {
		return before == null ? after != null : !before.equals(after);
	}

	/**
	 * Called after the user changed a cell value.
	 * @param before value before the edit
	 * @param after value after the edit
	 * @param row row
	 * @param column column
	 */
	public void changedValueAt(Object before, Object after, int row, int column) {
		// hook
	}

	/**
	 * Called when the row selection changed.
	 */
	public void rowSelectionChanged() {
		// hook
	}

	/**
	 * Called after a column header was clicked.
	 * @param column column (view index, -1 outside the columns)
	 */
	public void afterHeaderClicked(int column) {
		// hook
	}
}
