package jp.co.zaltefen.trans.common.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;

import javax.swing.JComponent;

/**
 * A label and a number field.
 */
public class TLabelNumericField extends TLabelFieldBase {

	/** the field */
	protected TNumericField field;

	/** largest value accepted (null: none) */
	protected BigDecimal maxValue;

	/** smallest value accepted (null: none) */
	protected BigDecimal minValue;

	/**
	 * Label and empty number field.
	 */
	public TLabelNumericField() {
		super();
		field = new TNumericField();
		field.addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				BigDecimal v = field.getBigDecimal();
				if (minValue != null && v != null && v.compareTo(minValue) < 0) {
					field.setNumber(minValue);
				} else if (maxValue != null && v != null && v.compareTo(maxValue) > 0) {
					field.setNumber(maxValue);
				}
			}
		});
		add(field);
		relayout();
	}

	@Override
	protected JComponent fieldComponent() {
		return field;
	}

	/**
	 * Sizes the panel to label and field again.
	 */
	public void reWidth() {
		relayout();
	}

	/**
	 * @return the field
	 */
	public TNumericField getField() {
		return field;
	}

	/**
	 * @return the text without grouping
	 */
	public String getValue() {
		return field.getValue();
	}

	/**
	 * @param value number as text (null: empty)
	 */
	public void setValue(String value) {
		field.setValue(value);
	}

	/**
	 * @return the text as typed
	 */
	public String getInputText() {
		return field.getText();
	}

	/**
	 * @return the number (zero when empty: most callers add or compare it directly)
	 */
	public BigDecimal getBigDecimal() {
		return getBigDecimalValue();
	}

	/**
	 * @return the number (zero when empty)
	 */
	public BigDecimal getBigDecimalValue() {
		BigDecimal v = field.getBigDecimal();
		return v == null ? BigDecimal.ZERO : v;
	}

	/**
	 * @return the number as int (0 when empty)
	 */
	public int getIntValue() {
		return field.getInt();
	}

	/**
	 * @return the number as double (0 when empty)
	 */
	public double getDoubleValue() {
		return getBigDecimalValue().doubleValue();
	}

	/**
	 * @return true when the number is zero or empty
	 */
	public boolean isZero() {
		return getBigDecimalValue().signum() == 0;
	}

	/**
	 * @param value number (null: empty)
	 */
	public void setNumber(BigDecimal value) {
		field.setNumber(value);
	}

	/**
	 * @param value number (null: empty)
	 */
	public void setNumber(Number value) {
		field.setNumber(value);
	}

	/**
	 * @param value number
	 */
	public void setNumber(int value) {
		field.setNumber(value);
	}

	/**
	 * @param value number
	 */
	public void setNumber(double value) {
		field.setNumber(value);
	}

	/**
	 * @param value number (null: empty)
	 */
	public void setNumberValue(BigDecimal value) {
		field.setNumber(value);
	}

	/**
	 * @param value number
	 */
	public void setNumberValue(int value) {
		field.setNumber(value);
	}

	/**
	 * @param maxLength maximum digits
	 */
	public void setMaxLength(int maxLength) {
		field.setMaxLength(maxLength);
	}

	/**
	 * @param maxLength maximum digits (integer and decimal)
	 * @param decimalPoint decimal digits
	 */
	public void setMaxLength(int maxLength, int decimalPoint) {
		field.setMaxLength(maxLength, decimalPoint);
	}

	/**
	 * @param decimalPoint decimal digits
	 */
	public void setDecimalPoint(int decimalPoint) {
		field.setDecimalPoint(decimalPoint);
	}

	/**
	 * @param format display pattern
	 */
	public void setNumericFormat(String format) {
		field.setNumericFormat(format);
	}

	/**
	 * @param positiveOnly true: no minus sign
	 */
	public void setPositiveOnly(boolean positiveOnly) {
		field.setPositiveOnly(positiveOnly);
	}

	/**
	 * No minus sign.
	 */
	public void setPositiveOnly() {
		field.setPositiveOnly(true);
	}

	/**
	 * @param minValue smallest value accepted
	 */
	public void setMinValue(BigDecimal minValue) {
		this.minValue = minValue;
	}

	/**
	 * @param maxValue largest value accepted
	 */
	public void setMaxValue(BigDecimal maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * @param changeRedOfMinus true: negative numbers in red
	 */
	public void setChangeRedOfMinus(boolean changeRedOfMinus) {
		field.setChangeRedOfMinus(changeRedOfMinus);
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
	 * @return true when the number changed since the field got the focus
	 */
	public boolean isValueChanged2() {
		return field.isValueChanged2();
	}
}
