package jp.co.zaltefen.trans2.common.gui.table;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jp.co.zaltefen.trans.common.gui.TCalendar;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Renderer of date cells through a calendar field (its date format).
 */
public class TDateRenderer implements TableCellRenderer {

	/** Field that draws the value */
	protected TCalendar renderer;

	/** Table */
	protected TTable tbl;

	/**
	 * @param renderer calendar field
	 * @param tbl table
	 */
	public TDateRenderer(TCalendar renderer, TTable tbl) {
		this.renderer = renderer;
		this.tbl = tbl;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column) {
		TDateEditor.setDate(renderer, value);
		renderer.setBorder(BorderFactory.createEmptyBorder());
		renderer.setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));
		return renderer;
	}
}
