package jp.co.zaltefen.trans2.common.ledger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.klg.jclass.page.JCTextStyle;

/**
 * A line of cells drawn side by side. A cell with a negative width (e.g. -256) takes the rest of
 * the line; several such cells share it.
 */
public class LedgerCellTable {

	/** The cells start at the given x */
	public static final int ALIGN_LEFT = 0;

	/** The cells end at the right edge of the frame */
	public static final int ALIGN_RIGHT = 2;

	protected List<LedgerCell> cellList = new ArrayList<LedgerCell>();

	protected int align = ALIGN_LEFT;

	public void addCell(LedgerCell cell) {
		cellList.add(cell);
	}

	public void addCell(JCTextStyle style, double width, String value) {
		cellList.add(new LedgerCell(style, width, value));
	}

	/** A text cut to at most maxBytes bytes (a wide character counts 2). */
	public void addCell(JCTextStyle style, double width, String value, int maxBytes) {
		cellList.add(new LedgerCell(style, width, cut(value, maxBytes)));
	}

	/** An empty cell (a gap). */
	public void addCell(JCTextStyle style, double width) {
		cellList.add(new LedgerCell(style, width, ""));
	}

	/** An amount with grouping and the given decimal places (blank when null). */
	public void addCell(JCTextStyle style, double width, BigDecimal value, int decimalPoint) {
		cellList.add(new LedgerCell(style, width, format(value, decimalPoint)));
	}

	public List<LedgerCell> getCellList() {
		return cellList;
	}

	public int getAlign() {
		return align;
	}

	public void setAlign(int align) {
		this.align = align;
	}

	static String cut(String value, int maxBytes) {
		if (value == null) {
			return "";
		}
		int used = 0;
		for (int i = 0; i < value.length(); i++) {
			used += value.charAt(i) < 0x100 ? 1 : 2;
			if (used > maxBytes) {
				return value.substring(0, i);
			}
		}
		return value;
	}

	static String format(BigDecimal value, int decimalPoint) {
		if (value == null) {
			return "";
		}
		StringBuilder p = new StringBuilder("#,##0");
		for (int i = 0; i < decimalPoint; i++) {
			p.append(i == 0 ? ".0" : "0");
		}
		return new DecimalFormat(p.toString()).format(value.setScale(Math.max(decimalPoint, 0), BigDecimal.ROUND_HALF_UP));
	}
}
