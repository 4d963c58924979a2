package jp.co.zaltefen.trans2.common.gui.table;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Editor of amount cells through a numeric field; the edited value is a BigDecimal (null when
 * the field is empty).
 */
public class TAmountEditor extends DefaultCellEditor {

	/** Table */
	protected TTable tbl;

	/**
	 * @param editor numeric field
	 * @param tbl table
	 */
	public TAmountEditor(TNumericField editor, TTable tbl) {
		super(editor);
		this.tbl = tbl;
		setClickCountToStart(1);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		TNumericField editor = (TNumericField) getComponent();
		setValue(editor, value);
		return editor;
	}

	/**
	 * Puts the cell value into the field.
	 * @param txt field
	 * @param input cell value
	 */
	protected void setValue(TNumericField txt, Object input) {
		BigDecimal number = TAmountRenderer.toNumber(input);
		if (number == null) {
			txt.setText("");
		} else {
			txt.setNumber(number);
		}
	}

	@Override
	public Object getCellEditorValue() {
		TNumericField editor = (TNumericField) getComponent();
		if (editor.getText().trim().length() == 0) {
			return null;
		}
		return editor.getBigDecimal();
	}
}
