package jp.co.zaltefen.trans2.common.ledger;

import java.util.ArrayList;
import java.util.List;

import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

/**
 * Draws text, cell tables, lines and boxes on the current frame of a document; positions in cm
 * from the frame's top left corner.
 */
public class LedgerDrawer {

	protected JCDocument document;

	public LedgerDrawer(JCDocument document) {
		this.document = document;
	}

	protected JCFrame frame() {
		return document.getFlow().getCurrentFrame();
	}

	/** Width of the current frame in cm. */
	public double getLedgerDoubleWidth() {
		return frame().getWidthCm();
	}

	/** Draws the cells side by side from (x, y). */
	public void drawText(LedgerCellTable table, double x, double y) {
		List<LedgerCell> cells = table.getCellList();
		double fixed = 0;
		int rest = 0;
		for (LedgerCell c : cells) {
			if (c.getWidth() < 0) {
				rest++;
			} else {
				fixed += c.getWidth();
			}
		}
		double free = Math.max(0, getLedgerDoubleWidth() - x - fixed);
		double restWidth = rest == 0 ? 0 : free / rest;
		double cx = x;
		if (rest == 0 && table.getAlign() == LedgerCellTable.ALIGN_RIGHT) {
			cx = x + free;
		}
		for (LedgerCell c : cells) {
			double w = c.getWidth() < 0 ? restWidth : c.getWidth();
			frame().drawText(c.getStyle(), c.getValue(), cx, y, w);
			cx += w;
		}
	}

	public void drawText(LedgerCellTable table, JCUnit.Point point) {
		drawText(table, cm(point.units, point.x), cm(point.units, point.y));
	}

	/** Draws a text over the whole line from x, aligned as its style says. */
	public void drawText(JCTextStyle style, String text, double x, double y) {
		frame().drawText(style, text, x, y, getLedgerDoubleWidth() - x);
	}

	/** Draws a text starting at (x, y). */
	public void drawTextAt(JCTextStyle style, String text, double x, double y) {
		frame().drawText(style, text, x, y, 0);
	}

	public void drawLine(JCDrawStyle style, double x1, double y1, double x2, double y2) {
		frame().drawLine(style, x1, y1, x2, y2);
	}

	public void drawLine(JCDrawStyle style, JCUnit.Point from, JCUnit.Point to) {
		drawLine(style, cm(from.units, from.x), cm(from.units, from.y), cm(to.units, to.x), cm(to.units, to.y));
	}

	public void drawHorizontalLine(JCDrawStyle style, double y, double x1, double x2) {
		drawLine(style, x1, y, x2, y);
	}

	public void drawVerticalLine(JCDrawStyle style, double x, double y1, double y2) {
		drawLine(style, x, y1, x, y2);
	}

	/** Draws the four sides of a box. */
	public void drawFrameBorder(JCDrawStyle style, double x1, double y1, double x2, double y2) {
		drawLine(style, x1, y1, x2, y1);
		drawLine(style, x2, y1, x2, y2);
		drawLine(style, x2, y2, x1, y2);
		drawLine(style, x1, y2, x1, y1);
	}

	/** Draws a box, filled when the style has a fill colour. */
	public void drawRectangles(JCDrawStyle style, double x1, double y1, double x2, double y2) {
		frame().drawRectangle(style, x1, y1, x2, y2);
	}

	public void drawRectangles(JCDrawStyle style, JCUnit.Point from, JCUnit.Point to) {
		drawRectangles(style, cm(from.units, from.x), cm(from.units, from.y), cm(to.units, to.x), cm(to.units, to.y));
	}

	public void drawCircle(JCDrawStyle style, JCUnit.Point center, JCUnit.Measure radius) {
		frame().drawCircle(style, cm(center.units, center.x), cm(center.units, center.y), radius);
	}

	private static double cm(JCUnit unit, double value) {
		return unit.toPoints(value) / JCUnit.CM.toPoints(1);
	}

	/**
	 * Splits a text into the given number of lines of at most width bytes (a wide character counts
	 * 2); missing lines are empty, text beyond the last line is dropped.
	 */
	public static List<String> getParagraphString(String text, int width, int lines) {
		List<String> list = new ArrayList<String>();
		String s = text == null ? "" : text;
		int i = 0;
		while (list.size() < lines) {
			int used = 0;
			int start = i;
			while (i < s.length()) {
				int w = s.charAt(i) < 0x100 ? 1 : 2;
				if (used + w > width) {
					break;
				}
				used += w;
				i++;
			}
			list.add(s.substring(start, i));
		}
		return list;
	}
}
