package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jp.co.zaltefen.trans2.define.IconType;

/**
 * Attachment icon button shown in a table column.
 */
public class TAttachIcon extends TImageButton implements TTableComponent {

	/** table column of the icon */
	protected int colIndex = -1;

	/**
	 * Attachment icon.
	 */
	public TAttachIcon() {
		super(IconType.ATTACHMENT);
	}

	/**
	 * @param colIndex table column of the icon
	 */
	public void setColIndex(int colIndex) {
		this.colIndex = colIndex;
	}

	/**
	 * @return table column of the icon
	 */
	public int getColIndex() {
		return colIndex;
	}

	/**
	 * @param tbl table
	 * @return renderer of the attachment column: the icon where the cell is Boolean.TRUE
	 */
	public TableCellRenderer getCellRenderer(final TTable tbl) {
		final JLabel label = new JLabel();
		label.setOpaque(true);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		return new TableCellRenderer() {

			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
				label.setIcon(Boolean.TRUE.equals(value) ? getIcon() : null);
				label.setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));
				return label;
			}
		};
	}

	/**
	 * @param tbl table
	 * @return null: the icon is not edited in the cell
	 */
	public TableCellEditor getCellEditor(TTable tbl) {
		return null;
	}

	/** @return alignment of the column: centre */
	public int getDefaultCellRendererHorizontalAlignment() {
		return SwingConstants.CENTER;
	}
}
