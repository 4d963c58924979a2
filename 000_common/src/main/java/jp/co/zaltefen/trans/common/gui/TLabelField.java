package jp.co.zaltefen.trans.common.gui;

import javax.swing.JComponent;

/**
 * A label and a text field.
 */
public class TLabelField extends TLabelFieldBase {

	/** the field */
	protected TTextField field;

	/**
	 * Label and empty field.
	 */
	public TLabelField() {
		super();
		field = createField();
		add(field);
		relayout();
	}

	/**
	 * @return the field of this panel
	 */
	protected TTextField createField() {
		return new TTextField();
	}

	@Override
	protected JComponent fieldComponent() {
		return field;
	}

	/**
	 * @return the field
	 */
	public TTextField getField() {
		return field;
	}

	/**
	 * @return the text
	 */
	public String getValue() {
		return field.getText();
	}

	/**
	 * @param value text (null: empty)
	 */
	public void setValue(String value) {
		field.setValue(value);
	}

	/**
	 * @param maxLength maximum number of characters
	 */
	public void setMaxLength(int maxLength) {
		field.setMaxLength(maxLength);
	}

	/**
	 * @return maximum number of characters
	 */
	public int getMaxLength() {
		return field.getMaxLength();
	}

	/**
	 * @param editable editable
	 */
	public void setEditable(boolean editable) {
		field.setEditable(editable);
	}

	/**
	 * @return editable
	 */
	public boolean isEditable() {
		return field.isEditable();
	}

	/**
	 * @param on true: the input method (IME) is used
	 */
	public void setImeMode(boolean on) {
		field.setImeMode(on);
	}

	/**
	 * @param allowedSpace false: spaces are dropped
	 */
	public void setAllowedSpace(boolean allowedSpace) {
		field.setAllowedSpace(allowedSpace);
	}

	/**
	 * Empties the field.
	 */
	public void clear() {
		field.clear();
	}

	/**
	 * @return true when empty
	 */
	public boolean isEmpty() {
		return field.isEmpty();
	}

	/**
	 * @return true when the text changed since the field got the focus
	 */
	public boolean isValueChanged() {
		return field.isValueChanged();
	}

	/**
	 * Forgets the text of the focus time.
	 */
	public void clearOldText() {
		field.clearOldText();
	}
}
