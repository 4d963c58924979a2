package jp.co.zaltefen.trans2.common.gui.table;

import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Editor of check box cells; the edited value is a Boolean.
 */
public class TCheckBoxEditor extends DefaultCellEditor {

	/** Table */
	protected TTable tbl;

	/**
	 * @param checkBox check box
	 * @param tbl table
	 */
	public TCheckBoxEditor(TCheckBox checkBox, TTable tbl) {
		super(checkBox);
		this.tbl = tbl;
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
	}
}
