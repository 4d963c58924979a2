// Stand-in for the commercial JClass table library (com.klg.jclass.table.data.JCVectorDataSource): own code.
package com.klg.jclass.table.data;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.klg.jclass.table.TableDataModel;

/**
 * Spreadsheet data held as a vector of row vectors. It is also a Swing table model, so a JTable
 * shows it directly and follows every change.
 */
public class JCVectorDataSource extends AbstractTableModel implements TableDataModel {

	/** Rows (each a Vector of cell values) */
	protected Vector cells = new Vector();

	/** Column labels */
	protected String[] columnLabels;

	/** Number of columns */
	protected int numColumns;

	/** @return the rows, each a Vector of cell values */
	public Vector getCells() {
		return cells;
	}

	/**
	 * @param cells rows, each a Vector of cell values
	 */
	public void setCells(Vector cells) {
		this.cells = cells == null ? new Vector() : cells;
		for (Object row : this.cells) {
			numColumns = Math.max(numColumns, ((Vector) row).size());
		}
		fireTableStructureChanged();
	}

	public int getNumRows() {
		return cells.size();
	}

	/**
	 * Sets the row count: adds empty rows or drops rows at the end.
	 * @param rows row count
	 */
	public void setNumRows(int rows) {
		while (cells.size() > rows) {
			cells.remove(cells.size() - 1);
		}
		while (cells.size() < rows) {
			cells.add(emptyRow());
		}
		fireTableDataChanged();
	}

	public int getNumColumns() {
		return numColumns;
	}

	/**
	 * Sets the column count; rows get empty cells up to it (values past it stay in the rows).
	 * @param columns column count
	 */
	public void setNumColumns(int columns) {
		this.numColumns = columns;
		for (Object row : cells) {
			if (((Vector) row).size() < columns) {
				((Vector) row).setSize(columns);
			}
		}
		fireTableStructureChanged();
	}

	/**
	 * @param labels column labels
	 */
	public void setColumnLabels(String[] labels) {
		this.columnLabels = labels;
		if (labels != null && labels.length > numColumns) {
			setNumColumns(labels.length);
		} else {
			fireTableStructureChanged();
		}
	}

	public Object getTableColumnLabel(int column) {
		return columnLabels != null && column < columnLabels.length ? columnLabels[column] : null;
	}

	public Object getTableDataItem(int row, int column) {
		Vector r = (Vector) cells.get(row);
		return column < r.size() ? r.get(column) : null;
	}

	/**
	 * Sets one cell; the grid grows to hold it.
	 * @param row row
	 * @param column column
	 * @param value value
	 */
	public void setCell(int row, int column, Object value) {
		if (column >= numColumns) {
			setNumColumns(column + 1);
		}
		if (row >= cells.size()) {
			setNumRows(row + 1);
		}
		Vector r = (Vector) cells.get(row);
		if (r.size() <= column) {
			r.setSize(numColumns);
		}
		r.set(column, value);
		fireTableCellUpdated(row, column);
	}

	/** @return a new row of empty cells */
	protected Vector emptyRow() {
		Vector row = new Vector();
		row.setSize(numColumns);
		return row;
	}

	// Swing table model view of the same data

	public int getRowCount() {
		return getNumRows();
	}

	public int getColumnCount() {
		return getNumColumns();
	}

	public Object getValueAt(int row, int column) {
		return getTableDataItem(row, column);
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		setCell(row, column, value);
	}

	@Override
	public String getColumnName(int column) {
		Object label = getTableColumnLabel(column);
		return label == null ? "" : label.toString();
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return true;
	}
}
