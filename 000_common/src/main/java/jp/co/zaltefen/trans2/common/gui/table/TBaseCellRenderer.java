package jp.co.zaltefen.trans2.common.gui.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Base renderer of TTable cells: the value as text on the row colour of the table.
 */
public class TBaseCellRenderer extends DefaultTableCellRenderer {

	/** Table */
	protected TTable tbl;

	/**
	 * @param tbl table
	 */
	public TBaseCellRenderer(TTable tbl) {
		this.tbl = tbl;
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));
		setForeground(Color.BLACK);
		return this;
	}
}
