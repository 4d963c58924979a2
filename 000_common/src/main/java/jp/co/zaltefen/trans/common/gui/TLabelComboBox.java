package jp.co.zaltefen.trans.common.gui;

import javax.swing.JComponent;

/**
 * A label and a combo box (TComboBox).
 */
public class TLabelComboBox extends TLabelFieldBase {

	/** the combo box */
	protected TComboBox combo;

	/**
	 * Label and empty combo box.
	 */
	public TLabelComboBox() {
		super();
		combo = new TComboBox();
		add(combo);
		relayout();
	}

	@Override
	protected JComponent fieldComponent() {
		return combo;
	}

	/**
	 * @return the combo box
	 */
	public TComboBox getComboBox() {
		return combo;
	}

	/**
	 * @param size width of the combo box
	 */
	public void setComboSize(int size) {
		setFieldSize(size);
	}

	/**
	 * @return width of the combo box
	 */
	public int getComboSize() {
		return getFieldSize();
	}

	/**
	 * @param value value
	 * @param text text shown
	 */
	public void addTextValueItem(Object value, String text) {
		combo.addTextValueItem(value, text);
	}

	/**
	 * @return value of the selected item
	 */
	public Object getSelectedItemValue() {
		return combo.getSelectedItemValue();
	}

	/**
	 * @param value value of the item to select
	 */
	public void setSelectedItemValue(Object value) {
		combo.setSelectedItemValue(value);
	}

	/**
	 * @return index of the selected item
	 */
	public int getSelectedIndex() {
		return combo.getSelectedIndex();
	}

	/**
	 * @param index index of the item to select
	 */
	public void setSelectedIndex(int index) {
		combo.setSelectedIndex(index);
	}

	/**
	 * @param enabled enabled state of the combo box
	 */
	public void setComboEnabled(boolean enabled) {
		combo.setEnabled(enabled);
	}

	/**
	 * A combo that is not editable cannot be changed.
	 *
	 * @param editable editable
	 */
	public void setEditable(boolean editable) {
		combo.setEnabled(editable);
	}
}
