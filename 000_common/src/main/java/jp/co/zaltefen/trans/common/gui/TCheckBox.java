package jp.co.zaltefen.trans.common.gui;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.common.gui.table.TCheckBoxEditor;

/**
 * Check box showing a word; as a table cell it knows its row.
 */
public class TCheckBox extends JCheckBox implements TTableComponent {

	/** word id */
	protected String langMessageID;

	/** index (row) */
	protected int index = -1;

	/** row of the table model */
	protected int modelIndex = -1;

	/** row of the table view */
	protected int rowIndex = -1;

	/**
	 * Empty check box.
	 */
	public TCheckBox() {
		super();
	}

	/**
	 * @param index index (row)
	 */
	public TCheckBox(int index) {
		this();
		setIndex(index);
	}

	/**
	 * @param selected checked
	 * @param index index (row)
	 */
	public TCheckBox(Boolean selected, int index) {
		this(index);
		setSelected(Boolean.TRUE.equals(selected));
	}

	/**
	 * @param langMessageID word id of the text
	 */
	public void setLangMessageID(String langMessageID) {
		this.langMessageID = langMessageID;
		setText(MessageUtil.getWord(langMessageID));
	}

	/**
	 * @return word id
	 */
	public String getLangMessageID() {
		return langMessageID;
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * @param index index (row)
	 */
	public void setIndex(int index) {
		this.index = index;
		this.modelIndex = index;
		this.rowIndex = index;
	}

	/**
	 * @return index (row)
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param modelIndex row of the table model
	 */
	public void setModelIndex(int modelIndex) {
		this.modelIndex = modelIndex;
	}

	/**
	 * @return row of the table model
	 */
	public int getModelIndex() {
		return modelIndex;
	}

	/**
	 * @param rowIndex row of the table view
	 */
	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	/**
	 * @return row of the table view
	 */
	public int getRowIndex() {
		return rowIndex;
	}

	/**
	 * @param tbl table
	 * @return renderer of a check box column: a check box ticked for Boolean.TRUE
	 */
	public TableCellRenderer getCellRenderer(final TTable tbl) {
		final TCheckBox box = new TCheckBox();
		box.setHorizontalAlignment(SwingConstants.CENTER);
		return new TableCellRenderer() {

			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
				box.setSelected(Boolean.TRUE.equals(value));
				box.setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));
				box.setEnabled(table.isEnabled());
				return box;
			}
		};
	}

	/**
	 * @param tbl table
	 * @return editor of a check box column: this check box
	 */
	public TableCellEditor getCellEditor(TTable tbl) {
		return new TCheckBoxEditor(this, tbl);
	}

	/** @return alignment of the column: centre */
	public int getDefaultCellRendererHorizontalAlignment() {
		return SwingConstants.CENTER;
	}
}
