// Stand-in for the commercial JClass table library (com.klg.jclass.table.JCEditCellListener): own code.
package com.klg.jclass.table;

import java.util.EventListener;

/**
 * Listener for the editing of spreadsheet cells.
 */
public interface JCEditCellListener extends EventListener {

	/** @param e cell about to be edited */
	void beforeEditCell(JCEditCellEvent e);

	/** @param e cell whose editing ended */
	void afterEditCell(JCEditCellEvent e);
}
