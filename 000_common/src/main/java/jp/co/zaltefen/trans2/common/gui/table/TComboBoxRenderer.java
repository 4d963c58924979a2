package jp.co.zaltefen.trans2.common.gui.table;

import java.awt.Component;

import javax.swing.JTable;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Renderer of combo box cells: the chosen item's text in the combo box's font.
 */
public class TComboBoxRenderer extends TBaseCellRenderer {

	/** Combo box the cells belong to */
	protected TComboBox comp;

	/**
	 * @param comp combo box
	 * @param tbl table
	 */
	public TComboBoxRenderer(TComboBox comp, TTable tbl) {
		super(tbl);
		this.comp = comp;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value != null && !(value instanceof TComboBox.TTextValue)) {
			// a plain value: the text of the item that has it
			for (int i = 0; i < comp.getItemCount(); i++) {
				Object item = comp.getItemAt(i);
				if (item instanceof TComboBox.TTextValue && value.equals(((TComboBox.TTextValue) item).getValue())) {
					setText(item.toString());
					break;
				}
			}
		}
		setFont(comp.getFont());
		return this;
	}
}
