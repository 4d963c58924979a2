package jp.co.zaltefen.trans.common.gui;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.PlainDocument;

import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.TAmountEditor;
import jp.co.zaltefen.trans2.common.gui.table.TAmountRenderer;

/**
 * Number field: right aligned, shows the number formatted (grouping and decimals) while it has
 * no focus and plain while it is edited.
 */
public class TNumericField extends TTextField {

	/** decimal digits */
	protected int decimalPoint;

	/** display pattern (null: grouping with decimalPoint decimals) */
	protected String numericFormat;

	/** no minus sign */
	protected boolean positiveOnly;

	/** negative numbers in red */
	protected boolean changeRedOfMinus;

	/** the field works as a table cell editor */
	protected boolean tableCellEditor;

	/** index given at construction (row of a table) */
	protected int index = -1;

	/** the number when the field got the focus */
	protected BigDecimal oldNumber;

	/**
	 * Empty field.
	 */
	public TNumericField() {
		super();
		setHorizontalAlignment(SwingConstants.RIGHT);
		enableInputMethods(false);
		addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				oldNumber = getBigDecimal();
				if (isEditable()) {
					setTextPlain(getText().replace(",", ""));
					selectAll();
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
				if (!e.isTemporary()) {
					setNumber(getBigDecimal());
				}
			}
		});
	}

	/**
	 * @param index index (row of a table)
	 */
	public TNumericField(int index) {
		this();
		this.index = index;
	}

	/**
	 * @param numericFormat display pattern
	 */
	public TNumericField(String numericFormat) {
		this();
		setNumericFormat(numericFormat);
	}

	private void setTextPlain(String text) {
		String old = oldText;
		setText(text);
		oldText = old;
	}

	@Override
	protected PlainDocument createPlainDocument() {
		return new TNumericPlainDocument(this);
	}

	/**
	 * @param maxLength maximum digits (integer and decimal)
	 * @param decimalPoint decimal digits
	 */
	public void setMaxLength(int maxLength, int decimalPoint) {
		setMaxLength(maxLength);
		setDecimalPoint(decimalPoint);
	}

	/**
	 * @param decimalPoint decimal digits
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
		this.numericFormat = null;
	}

	/**
	 * @return decimal digits
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param numericFormat display pattern of DecimalFormat (its decimals become the decimal digits)
	 */
	public void setNumericFormat(String numericFormat) {
		this.numericFormat = numericFormat;
		int dot = numericFormat.indexOf('.');
		this.decimalPoint = dot < 0 ? 0 : numericFormat.length() - dot - 1;
		setNumber(getBigDecimal());
	}

	/**
	 * @param positiveOnly true: no minus sign
	 */
	public void setPositiveOnly(boolean positiveOnly) {
		this.positiveOnly = positiveOnly;
	}

	/**
	 * @return true: no minus sign
	 */
	public boolean isPositiveOnly() {
		return positiveOnly;
	}

	/**
	 * @param changeRedOfMinus true: negative numbers in red
	 */
	public void setChangeRedOfMinus(boolean changeRedOfMinus) {
		this.changeRedOfMinus = changeRedOfMinus;
		paintSign();
	}

	private void paintSign() {
		BigDecimal v = getBigDecimal();
		setForeground(changeRedOfMinus && v != null && v.signum() < 0 ? Color.RED : UIManager.getColor("TextField.foreground"));
	}

	/**
	 * @param useTableFont true: the font of tables
	 */
	public void setUseTableFont(boolean useTableFont) {
		if (useTableFont) {
			setFont(new JTable().getFont());
		}
	}

	/**
	 * @param tableCellEditor true: the field works as a table cell editor
	 */
	public void setTableCellEditor(boolean tableCellEditor) {
		this.tableCellEditor = tableCellEditor;
	}

	/**
	 * @return index given at construction
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @return the number (null when empty or not a number)
	 */
	public BigDecimal getBigDecimal() {
		String s = getText().replace(",", "").trim();
		if (s.length() == 0 || "-".equals(s) || ".".equals(s)) {
			return null;
		}
		try {
			return new BigDecimal(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @return the number as int (0 when empty)
	 */
	public int getInt() {
		BigDecimal v = getBigDecimal();
		return v == null ? 0 : v.intValue();
	}

	/**
	 * @return the number as its callers read it: the text shown, without grouping
	 */
	@Override
	public String getText() {
		return super.getText().replace(",", "");
	}

	/**
	 * @return the text without grouping
	 */
	@Override
	public String getValue() {
		return getText().replace(",", "");
	}

	/**
	 * @param value number or text (null: empty)
	 */
	@Override
	public void setValue(Object value) {
		if (value == null) {
			setNumber((BigDecimal) null);
		} else if (value instanceof Number) {
			setNumber((Number) value);
		} else {
			String s = value.toString().replace(",", "").trim();
			setNumber(s.length() == 0 ? null : new BigDecimal(s));
		}
	}

	/**
	 * @param value number (null: empty)
	 */
	public void setNumber(BigDecimal value) {
		setText(value == null ? "" : format(value));
		paintSign();
	}

	/**
	 * @param value number (null: empty)
	 */
	public void setNumber(Number value) {
		setNumber(value == null ? null : new BigDecimal(value.toString()));
	}

	/**
	 * @param value number
	 */
	public void setNumber(int value) {
		setNumber(BigDecimal.valueOf(value));
	}

	/**
	 * @param value number
	 */
	public void setNumber(double value) {
		setNumber(BigDecimal.valueOf(value));
	}

	/**
	 * @param value number
	 * @return the number formatted for display
	 */
	protected String format(BigDecimal value) {
		String pattern = numericFormat;
		if (pattern == null) {
			StringBuilder p = new StringBuilder("#,##0");
			for (int i = 0; i < decimalPoint; i++) {
				p.append(i == 0 ? ".0" : "0");
			}
			pattern = p.toString();
		}
		DecimalFormat f = new DecimalFormat(pattern);
		f.setRoundingMode(java.math.RoundingMode.HALF_UP);
		return f.format(value);
	}

	/**
	 * @return true when the number differs from the number it had when it got the focus
	 */
	public boolean isValueChanged2() {
		BigDecimal now = getBigDecimal();
		if (now == null || oldNumber == null) {
			return now != oldNumber;
		}
		return now.compareTo(oldNumber) != 0;
	}

	@Override
	public void clear() {
		setNumber((BigDecimal) null);
	}

	/**
	 * @param tbl table
	 * @return renderer of an amount column: drawn in this field's digits and format
	 */
	@Override
	public TableCellRenderer getCellRenderer(TTable tbl) {
		return new TAmountRenderer(new TNumericField(), tbl) {

			@Override
			protected void setValue(TNumericField txt, Object input) {
				txt.setMaxLength(getMaxLength(), getDecimalPoint());
				if (numericFormat != null) {
					txt.setNumericFormat(numericFormat);
				}
				txt.setHorizontalAlignment(TNumericField.this.getHorizontalAlignment());
				txt.setChangeRedOfMinus(changeRedOfMinus);
				super.setValue(txt, input);
			}
		};
	}

	/**
	 * @param tbl table
	 * @return editor of an amount column: this field
	 */
	@Override
	public TableCellEditor getCellEditor(TTable tbl) {
		tableCellEditor = true;
		return new TAmountEditor(this, tbl);
	}
}
