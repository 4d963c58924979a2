package jp.co.zaltefen.trans2.common.gui.table;

import java.awt.Component;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

import jp.co.zaltefen.trans.common.gui.TCalendar;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Editor of date cells through a calendar field; the edited value is a Date.
 */
public class TDateEditor extends DefaultCellEditor {

	/** Table */
	protected TTable tbl;

	/**
	 * Edits dates (year, month, day).
	 * @param tbl table
	 */
	public TDateEditor(TTable tbl) {
		this(3, tbl);
	}

	/**
	 * @param calType calendar type of the field
	 * @param tbl table
	 */
	public TDateEditor(int calType, TTable tbl) {
		this(new TCalendar(calType), tbl);
	}

	/**
	 * @param editor calendar field
	 * @param tbl table
	 */
	public TDateEditor(TCalendar editor, TTable tbl) {
		super(editor);
		this.tbl = tbl;
		setClickCountToStart(1);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		TCalendar editor = (TCalendar) getComponent();
		setDate(editor, value);
		return editor;
	}

	@Override
	public Object getCellEditorValue() {
		return ((TCalendar) getComponent()).getValue();
	}

	/**
	 * Puts a cell value (Date, date text or null) into a calendar field.
	 * @param cal field
	 * @param value cell value
	 */
	static void setDate(TCalendar cal, Object value) {
		if (value instanceof Date) {
			cal.setValue((Date) value);
		} else {
			cal.setText(value == null ? "" : value.toString());
		}
	}
}
