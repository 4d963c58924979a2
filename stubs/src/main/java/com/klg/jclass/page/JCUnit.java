// Stand-in for the commercial page-layout library (JClass PageLayout): units and measures.
package com.klg.jclass.page;

/**
 * A length unit with its size in PDF points; Point, Measure and Dimension carry a value in a unit.
 */
public class JCUnit {

	/** Centimetres. */
	public static final JCUnit CM = new JCUnit(72d / 2.54d);

	/** Points. */
	public static final JCUnit POINTS = new JCUnit(1d);

	/** Points per unit. */
	protected final double points;

	protected JCUnit(double points) {
		this.points = points;
	}

	/** Value in points of an amount of this unit. */
	public double toPoints(double value) {
		return value * points;
	}

	/** A position (x to the right, y downwards). */
	public static class Point {
		public JCUnit units;
		public double x;
		public double y;

		public Point(JCUnit units, double x, double y) {
			this.units = units;
			this.x = x;
			this.y = y;
		}
	}

	/** A length; without a unit it is in centimetres. */
	public static class Measure {
		public JCUnit units;
		public double value;

		public Measure(double value) {
			this(CM, value);
		}

		public Measure(JCUnit units, double value) {
			this.units = units;
			this.value = value;
		}
	}

	/** A size. */
	public static class Dimension {
		public JCUnit units;
		public double width;
		public double height;

		public Dimension(JCUnit units, double width, double height) {
			this.units = units;
			this.width = width;
			this.height = height;
		}
	}
}
