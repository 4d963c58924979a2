// Stand-in for the commercial page-layout library (JClass PageLayout): line and fill style.
package com.klg.jclass.page;

import java.awt.Color;

/**
 * Line width, line type (solid, dashed, double), colours of lines and fills.
 */
public class JCDrawStyle implements Cloneable {

	public static final int LINE_SOLID = 0;

	public static final int LINE_DASHED = 1;

	public static final int LINE_DOUBLE = 2;

	protected JCUnit.Measure lineWidth = new JCUnit.Measure(JCUnit.CM, 0.01);

	protected JCUnit.Measure dashLength = new JCUnit.Measure(JCUnit.CM, 0.1);

	protected int lineType = LINE_SOLID;

	protected Color foregroundColor = Color.BLACK;

	protected Color fillForegroundColor;

	public JCUnit.Measure getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(JCUnit.Measure lineWidth) {
		this.lineWidth = lineWidth;
	}

	public JCUnit.Measure getDashLength() {
		return dashLength;
	}

	public void setDashLength(JCUnit.Measure dashLength) {
		this.dashLength = dashLength;
	}

	public int getLineType() {
		return lineType;
	}

	public void setLineType(int lineType) {
		this.lineType = lineType;
	}

	public Color getForegroundColor() {
		return foregroundColor;
	}

	public void setForegroundColor(Color foregroundColor) {
		this.foregroundColor = foregroundColor;
	}

	public Color getFillForegroundColor() {
		return fillForegroundColor;
	}

	public void setFillForegroundColor(Color fillForegroundColor) {
		this.fillForegroundColor = fillForegroundColor;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
