package jp.co.zaltefen.trans2.common.gui.table;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Renderer of amount cells: the value shown through a numeric field (its format and decimals).
 */
public class TAmountRenderer implements TableCellRenderer {

	/** Field that draws the value */
	protected TNumericField renderer;

	/** Table */
	protected TTable tbl;

	/**
	 * @param renderer field that draws the value
	 * @param tbl table
	 */
	public TAmountRenderer(TNumericField renderer, TTable tbl) {
		this.renderer = renderer;
		this.tbl = tbl;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column) {
		setValue(renderer, value);
		renderer.setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));
		setBorder(renderer, isSelected, hasFocus);
		return renderer;
	}

	/**
	 * Gives the field the focus border of a table cell when the cell has the focus, else none.
	 * @param txt field
	 * @param isSelected the cell is selected
	 * @param hasFocus the cell has the focus
	 */
	protected void setBorder(TNumericField txt, boolean isSelected, boolean hasFocus) {
		txt.setBorder(hasFocus ? UIManager.getBorder("Table.focusCellHighlightBorder") : BorderFactory.createEmptyBorder());
	}

	/**
	 * Shows the value in the field.
	 * @param txt field
	 * @param input cell value (BigDecimal, number, numeric text or null)
	 */
	protected void setValue(TNumericField txt, Object input) {
		BigDecimal number = toNumber(input);
		if (number == null) {
			txt.setText(input == null ? "" : input.toString());
		} else {
			txt.setNumber(number);
		}
	}

	/**
	 * @param value cell value
	 * @return the value as a number, null when it is empty or not numeric
	 */
	protected static BigDecimal toNumber(Object value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof NumberCellValue) {
			return ((NumberCellValue) value).getNumber();
		}
		String s = value == null ? "" : value.toString().replace(",", "").trim();
		if (s.length() == 0) {
			return null;
		}
		try {
			return new BigDecimal(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
