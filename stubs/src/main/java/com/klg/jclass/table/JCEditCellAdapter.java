// Stand-in for the commercial JClass table library (com.klg.jclass.table.JCEditCellAdapter): own code.
package com.klg.jclass.table;

/**
 * Edit-cell listener whose methods do nothing; subclasses override the ones they need.
 */
public class JCEditCellAdapter implements JCEditCellListener {

	public void beforeEditCell(JCEditCellEvent e) {
	}

	public void afterEditCell(JCEditCellEvent e) {
	}
}
