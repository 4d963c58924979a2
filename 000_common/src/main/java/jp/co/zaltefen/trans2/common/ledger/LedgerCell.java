package jp.co.zaltefen.trans2.common.ledger;

import com.klg.jclass.page.JCTextStyle;

/**
 * One cell of a LedgerCellTable: text style, width in cm (negative: the rest of the line) and text.
 */
public class LedgerCell {

	protected JCTextStyle style;

	protected double width;

	protected String value;

	public LedgerCell(JCTextStyle style, double width, String value) {
		this.style = style;
		this.width = width;
		this.value = value;
	}

	public JCTextStyle getStyle() {
		return style;
	}

	public double getWidth() {
		return width;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
