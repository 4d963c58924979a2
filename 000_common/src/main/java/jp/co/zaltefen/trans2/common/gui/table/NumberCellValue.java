package jp.co.zaltefen.trans2.common.gui.table;

import java.math.BigDecimal;

/**
 * Number cell value that carries its own input length and decimal places.
 */
public class NumberCellValue {

	/** Number */
	protected BigDecimal number;

	/** Maximum length of the input */
	protected int maxLength;

	/** Decimal places */
	protected int decimalPoint;

	/** @return number */
	public BigDecimal getNumber() {
		return number;
	}

	/** @param number number */
	public void setNumber(BigDecimal number) {
		this.number = number;
	}

	/** @return maximum length of the input */
	public int getMaxLength() {
		return maxLength;
	}

	/** @param maxLength maximum length of the input */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/** @return decimal places */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/** @param decimalPoint decimal places */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return the number as plain text (empty when unset)
	 */
	@Override
	public String toString() {
		return number == null ? "" : number.toPlainString();
	}
}
