package jp.co.zaltefen.trans2.common.gui.table;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Renderer whose horizontal alignment can differ per row (e.g. total rows right-aligned).
 */
public class TAlignControllCellRenderer extends TBaseCellRenderer {

	/** Alignment of the column */
	protected int defaultAlignment = LEFT;

	/** Alignment by row */
	protected Map<Integer, Integer> rowAlignments = new HashMap<Integer, Integer>();

	/**
	 * @param tbl table
	 */
	public TAlignControllCellRenderer(TTable tbl) {
		super(tbl);
	}

	@Override
	public void setHorizontalAlignment(int alignment) {
		super.setHorizontalAlignment(alignment);
		defaultAlignment = alignment;
	}

	/**
	 * @param alignment alignment for the rows
	 * @param rows rows
	 */
	public void addHorizontalAlignmentRow(int alignment, int[] rows) {
		for (int row : rows) {
			rowAlignments.put(row, alignment);
		}
	}

	/**
	 * Forgets the alignments by row.
	 */
	public void clear() {
		rowAlignments.clear();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		Integer alignment = rowAlignments.get(table.convertRowIndexToModel(row));
		super.setHorizontalAlignment(alignment == null ? defaultAlignment : alignment);
		return this;
	}
}
