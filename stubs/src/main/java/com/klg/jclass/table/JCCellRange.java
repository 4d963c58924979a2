// Stand-in for the commercial JClass table library (com.klg.jclass.table.JCCellRange): own code.
package com.klg.jclass.table;

/**
 * A rectangle of cells from (start_row, start_column) to (end_row, end_column); -1 stands for a
 * whole row or column (the label area).
 */
public class JCCellRange {

	/** First row */
	public int start_row;

	/** First column */
	public int start_column;

	/** Last row */
	public int end_row;

	/** Last column */
	public int end_column;

	/**
	 * @param startRow first row
	 * @param startColumn first column
	 * @param endRow last row
	 * @param endColumn last column
	 */
	public JCCellRange(int startRow, int startColumn, int endRow, int endColumn) {
		this.start_row = startRow;
		this.start_column = startColumn;
		this.end_row = endRow;
		this.end_column = endColumn;
	}

}
