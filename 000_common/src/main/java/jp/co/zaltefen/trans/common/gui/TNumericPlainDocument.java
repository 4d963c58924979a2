package jp.co.zaltefen.trans.common.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Document of a number field: takes digits, one '.', a leading '-' (unless positive only) and
 * ','; keeps the number of digits (maximum length) and of decimals.
 */
public class TNumericPlainDocument extends PlainDocument {

	/** the field */
	protected JTextComponent field;

	/** maximum digits (integer and decimal; 0: none) */
	protected int maxLength;

	/** decimal digits */
	protected int decimalPoint;

	/** no minus sign */
	protected boolean isPositive;

	/**
	 * @param field the field (a TNumericField gives the lengths)
	 */
	public TNumericPlainDocument(JTextComponent field) {
		this.field = field;
	}

	/**
	 * @param field the field
	 * @param maxLength maximum digits
	 */
	public TNumericPlainDocument(JTextComponent field, int maxLength) {
		this(field, maxLength, 0);
	}

	/**
	 * @param field the field
	 * @param maxLength maximum digits (integer and decimal)
	 * @param decimalPoint decimal digits
	 */
	public TNumericPlainDocument(JTextComponent field, int maxLength, int decimalPoint) {
		this.field = field;
		this.maxLength = maxLength;
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @param positiveOnly true: no minus sign
	 */
	public void setPositiveOnly(boolean positiveOnly) {
		this.isPositive = positiveOnly;
	}

	/**
	 * @param decimalPoint decimal digits
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * Keeps the characters a number may have.
	 *
	 * @param input typed or pasted text
	 * @return the kept characters
	 */
	protected String checkNumStr(String input) {
		StringBuilder sb = new StringBuilder();
		for (char c : input.toCharArray()) {
			if ((c >= '0' && c <= '9') || c == '.' || c == ',' || (c == '-' && !positive())) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private boolean positive() {
		return field instanceof TNumericField ? ((TNumericField) field).isPositiveOnly() || isPositive : isPositive;
	}

	private int maxDigits() {
		return field instanceof TNumericField && maxLength == 0 ? ((TNumericField) field).getMaxLength() : maxLength;
	}

	private int decimals() {
		return field instanceof TNumericField && maxLength == 0 ? ((TNumericField) field).getDecimalPoint() : decimalPoint;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null) {
			return;
		}
		str = checkNumStr(str);
		if (str.length() == 0) {
			return;
		}
		String now = getText(0, getLength());
		String next = now.substring(0, offs) + str + now.substring(offs);
		if (!acceptable(next)) {
			return;
		}
		super.insertString(offs, str, a);
	}

	private boolean acceptable(String text) {
		String s = text.replace(",", "");
		if (s.lastIndexOf('-') > 0) {
			return false;
		}
		s = s.replace("-", "");
		int dot = s.indexOf('.');
		if (dot >= 0 && (s.indexOf('.', dot + 1) >= 0 || decimals() == 0)) {
			return false;
		}
		String intPart = dot >= 0 ? s.substring(0, dot) : s;
		String decPart = dot >= 0 ? s.substring(dot + 1) : "";
		int max = maxDigits();
		if (decPart.length() > decimals() && dot >= 0) {
			return false;
		}
		return max <= 0 || intPart.length() <= Math.max(1, max - decimals());
	}
}
