package jp.co.zaltefen.trans.common.gui;

import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.common.gui.table.TComboBoxEditor;
import jp.co.zaltefen.trans2.common.gui.table.TComboBoxRenderer;

/**
 * Combo box of items with a shown text and a value (TTextValue).
 */
public class TComboBox extends JComboBox implements TTableComponent {

	/** row when used as a table cell editor */
	protected int rowIndex = -1;

	/** the combo works as a table cell editor */
	protected boolean tableCellEditor;

	/** alignment of the cells of a table column of this combo box */
	protected int horizontalAlignment = SwingConstants.LEFT;

	/** An item: the text shown and the value behind it. */
	public static class TTextValue {

		/** text shown */
		protected String text;

		/** value */
		protected Object value;

		/**
		 * @param text text shown
		 * @param value value
		 */
		public TTextValue(String text, Object value) {
			this.text = text;
			this.value = value;
		}

		/**
		 * @return text shown
		 */
		public String getText() {
			return text;
		}

		/**
		 * @return value
		 */
		public Object getValue() {
			return value;
		}

		@Override
		public String toString() {
			return text;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof TTextValue && String.valueOf(value).equals(String.valueOf(((TTextValue) o).value))
				&& String.valueOf(text).equals(String.valueOf(((TTextValue) o).text));
		}

		@Override
		public int hashCode() {
			return String.valueOf(value).hashCode();
		}
	}

	/**
	 * @param value value
	 * @param text text shown
	 */
	@SuppressWarnings("unchecked")
	public void addTextValueItem(Object value, String text) {
		addItem(new TTextValue(text, value));
	}

	/**
	 * @param items items to add
	 */
	@SuppressWarnings("unchecked")
	public void addItemList(List<?> items) {
		for (Object o : items) {
			addItem(o);
		}
	}

	/**
	 * @return the text of the selected item (the item itself when it is no TTextValue; null when
	 *         nothing is selected)
	 */
	@Override
	public Object getSelectedItem() {
		Object o = dataModel.getSelectedItem();
		return o instanceof TTextValue ? ((TTextValue) o).getText() : o;
	}

	/**
	 * @return the value of the selected item (the item itself when it has no value; null when
	 *         nothing is selected)
	 */
	public Object getSelectedItemValue() {
		Object o = dataModel.getSelectedItem();
		return o instanceof TTextValue ? ((TTextValue) o).getValue() : o;
	}

	/**
	 * Selects the item with the value (nothing when none has it).
	 *
	 * @param value value
	 */
	public void setSelectedItemValue(Object value) {
		for (int i = 0; i < getItemCount(); i++) {
			Object o = getItemAt(i);
			Object v = o instanceof TTextValue ? ((TTextValue) o).getValue() : o;
			if (v == value || (v != null && value != null && (v.equals(value) || v.toString().equals(value.toString())))) {
				setSelectedIndex(i);
				return;
			}
		}
		setSelectedIndex(-1);
	}

	/**
	 * Selects the item shown with the text (nothing when none shows it).
	 *
	 * @param text text shown
	 */
	public void setSelectedText(String text) {
		for (int i = 0; i < getItemCount(); i++) {
			Object o = getItemAt(i);
			if (o != null && o.toString().equals(text)) {
				setSelectedIndex(i);
				return;
			}
		}
		setSelectedIndex(-1);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * @param rowIndex the row edited (table cell editor)
	 */
	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	/**
	 * @return the row edited (table cell editor)
	 */
	public int getRowIndex() {
		return rowIndex;
	}

	/**
	 * Replaces the items: one per map entry, showing the entry's value, with its key as value.
	 *
	 * @param items key to text, in the order of the map
	 */
	@SuppressWarnings("unchecked")
	public void setModel(Map<?, ?> items) {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		for (Map.Entry<?, ?> e : items.entrySet()) {
			model.addElement(new TTextValue(e.getValue() == null ? "" : e.getValue().toString(), e.getKey()));
		}
		setModel(model);
	}

	/**
	 * Replaces the items.
	 *
	 * @param items items
	 */
	@SuppressWarnings("unchecked")
	public void setModel(Object[] items) {
		setModel(new DefaultComboBoxModel(items));
	}

	/**
	 * @param tbl table
	 * @return renderer of a combo box column: the chosen item's text
	 */
	public TableCellRenderer getCellRenderer(TTable tbl) {
		return new TComboBoxRenderer(this, tbl);
	}

	/**
	 * @param tbl table
	 * @return editor of a combo box column: this combo box
	 */
	public TableCellEditor getCellEditor(TTable tbl) {
		tableCellEditor = true;
		return new TComboBoxEditor(this, tbl);
	}

	/** @return alignment of the column */
	public int getDefaultCellRendererHorizontalAlignment() {
		return horizontalAlignment;
	}
}
