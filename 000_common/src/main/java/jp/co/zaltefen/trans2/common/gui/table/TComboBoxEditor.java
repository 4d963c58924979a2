package jp.co.zaltefen.trans2.common.gui.table;

import javax.swing.DefaultCellEditor;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Editor of combo box cells; the edited value is the chosen item.
 */
public class TComboBoxEditor extends DefaultCellEditor {

	/** Table */
	protected TTable tbl;

	/**
	 * @param cb combo box
	 * @param tbl table
	 */
	public TComboBoxEditor(TComboBox cb, TTable tbl) {
		super(cb);
		this.tbl = tbl;
	}

	@Override
	public Object getCellEditorValue() {
		// the chosen item itself (a TTextValue), not the text TComboBox.getSelectedItem gives
		return ((TComboBox) editorComponent).getModel().getSelectedItem();
	}
}
