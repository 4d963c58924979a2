// Stand-in for the commercial JClass table library (com.klg.jclass.table.TableDataModel): own code.
package com.klg.jclass.table;

/**
 * Data of a spreadsheet: a grid of cells read by row and column.
 */
public interface TableDataModel {

	/** @return number of rows */
	int getNumRows();

	/** @return number of columns */
	int getNumColumns();

	/**
	 * @param row row
	 * @param column column
	 * @return the cell value
	 */
	Object getTableDataItem(int row, int column);

	/**
	 * @param column column
	 * @return the column label (header text)
	 */
	Object getTableColumnLabel(int column);
}
