package jp.co.zaltefen.trans2.common.gui.table;

import java.awt.Component;

import javax.swing.JTable;

import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Editor of NumberCellValue cells: edits the number with the value's length and decimals and
 * gives back a NumberCellValue.
 */
public class TNumberCellValueEditor extends TAmountEditor {

	/** Value being edited */
	protected NumberCellValue editing;

	/**
	 * @param editor numeric field
	 * @param tbl table
	 */
	public TNumberCellValueEditor(TNumericField editor, TTable tbl) {
		super(editor, tbl);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		editing = value instanceof NumberCellValue ? (NumberCellValue) value : null;
		if (editing != null) {
			((TNumericField) getComponent()).setMaxLength(editing.getMaxLength(), editing.getDecimalPoint());
		}
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	@Override
	public Object getCellEditorValue() {
		NumberCellValue value = new NumberCellValue();
		if (editing != null) {
			value.setMaxLength(editing.getMaxLength());
			value.setDecimalPoint(editing.getDecimalPoint());
		}
		value.setNumber(TAmountRenderer.toNumber(super.getCellEditorValue()));
		return value;
	}
}
