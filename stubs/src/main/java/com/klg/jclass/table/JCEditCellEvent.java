// Stand-in for the commercial JClass table library (com.klg.jclass.table.JCEditCellEvent): own code.
package com.klg.jclass.table;

import java.util.EventObject;

/**
 * Editing of a spreadsheet cell (before it starts or after it ends).
 */
public class JCEditCellEvent extends EventObject {

	/** Row */
	protected int row;

	/** Column */
	protected int column;

	/**
	 * @param source table
	 * @param row row
	 * @param column column
	 */
	public JCEditCellEvent(Object source, int row, int column) {
		super(source);
		this.row = row;
		this.column = column;
	}

	/** @return row */
	public int getRow() {
		return row;
	}

	/** @return column */
	public int getColumn() {
		return column;
	}
}
