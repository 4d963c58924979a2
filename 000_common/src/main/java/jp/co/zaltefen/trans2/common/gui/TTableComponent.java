package jp.co.zaltefen.trans2.common.gui;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Input component that a TTable column uses for its cells (TTable.addColumn(key, word, width,
 * component)): it supplies the renderer and editor of the column.
 */
public interface TTableComponent {

	/**
	 * @param tbl table
	 * @return renderer of the column's cells
	 */
	TableCellRenderer getCellRenderer(TTable tbl);

	/**
	 * @param tbl table
	 * @return editor of the column's cells
	 */
	TableCellEditor getCellEditor(TTable tbl);

	/**
	 * @return horizontal alignment of the column's cells (SwingConstants)
	 */
	int getDefaultCellRendererHorizontalAlignment();
}
