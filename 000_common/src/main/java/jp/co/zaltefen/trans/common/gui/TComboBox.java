package jp.co.zaltefen.trans.common.gui;

import java.util.List;

import javax.swing.JComboBox;

/**
 * Combo box of items with a shown text and a value (TTextValue).
 */
public class TComboBox extends JComboBox {

	/** row when used as a table cell editor */
	protected int rowIndex = -1;

	/** the combo works as a table cell editor */
	protected boolean tableCellEditor;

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
	 * @return the value of the selected item (the item itself when it has no value; null when
	 *         nothing is selected)
	 */
	public Object getSelectedItemValue() {
		Object o = getSelectedItem();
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
}
