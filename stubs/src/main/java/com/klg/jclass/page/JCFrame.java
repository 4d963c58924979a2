// Stand-in for the commercial page-layout library (JClass PageLayout): a frame on a page. It keeps
// what is drawn (text, lines, boxes, circles, images) and renders it as PDF through PDFBox.
package com.klg.jclass.page;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;

/**
 * A rectangle of a page (location and size); positions given to the drawing methods are in
 * centimetres from its top left corner.
 */
public class JCFrame {

	/** Bezier factor for quarter circles. */
	private static final double KAPPA = 0.5523;

	protected JCDocument document;

	protected JCUnit.Point location = new JCUnit.Point(JCUnit.CM, 1, 1);

	protected JCUnit.Dimension size = new JCUnit.Dimension(JCUnit.CM, 27.7, 19);

	/** Drawing operations, in page points (y downwards from the top of the page). */
	protected List<Op> ops = new ArrayList<Op>();

	protected JCFrame(JCDocument document) {
		this.document = document;
	}

	public void setLocation(JCUnit.Point location) {
		this.location = location;
	}

	public JCUnit.Point getLocation() {
		return location;
	}

	public void setSize(JCUnit.Dimension size) {
		this.size = size;
	}

	public JCUnit.Dimension getSize() {
		return size;
	}

	/** Width of the frame in centimetres. */
	public double getWidthCm() {
		return getWidthPt() / JCUnit.CM.toPoints(1);
	}

	double getWidthPt() {
		return size.units.toPoints(size.width);
	}

	double getHeightPt() {
		return size.units.toPoints(size.height);
	}

	private double px(double xCm) {
		return location.units.toPoints(location.x) + JCUnit.CM.toPoints(xCm);
	}

	private double py(double yCm) {
		return location.units.toPoints(location.y) + JCUnit.CM.toPoints(yCm);
	}

	/** Pastes an image at a point, scaled to a size. */
	public void pasteImage(Image image, JCUnit.Dimension dim, JCUnit.Point point) {
		if (image == null) {
			return;
		}
		final BufferedImage img = toBuffered(image);
		final double x = px(point.units.toPoints(point.x) / JCUnit.CM.toPoints(1));
		final double y = py(point.units.toPoints(point.y) / JCUnit.CM.toPoints(1));
		final double w = dim.units.toPoints(dim.width);
		final double h = dim.units.toPoints(dim.height);
		ops.add(new Op() {
			public void draw(PDDocument pdf, PDPageContentStream cs, double ph) throws IOException {
				cs.drawImage(LosslessFactory.createFromImage(pdf, img), (float) x, (float) (ph - y - h), (float) w, (float) h);
			}
		});
	}

	/** Pastes an icon's image at a point, scaled to a size. */
	public void pasteIcon(ImageIcon icon, JCUnit.Dimension dim, JCUnit.Point point) {
		if (icon != null) {
			pasteImage(icon.getImage(), dim, point);
		}
	}

	private static BufferedImage toBuffered(Image image) {
		if (image instanceof BufferedImage) {
			return (BufferedImage) image;
		}
		int w = Math.max(1, image.getWidth(null));
		int h = Math.max(1, image.getHeight(null));
		BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = b.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return b;
	}

	/**
	 * Draws one line of text (several for line breaks) in the box [x, x + width] with its top at y,
	 * aligned as the style says; a width of 0 or less places it from x.
	 */
	public void drawText(final JCTextStyle style, String text, double xCm, double yCm, double widthCm) {
		if (text == null || text.length() == 0) {
			return;
		}
		final Font awt = style.getFont();
		final PDFont font = pdfFont(awt);
		final float size = awt.getSize2D();
		final String[] lines = text.split("\r?\n", -1);
		final double left = px(xCm);
		final double top = py(yCm);
		final double width = widthCm > 0 ? JCUnit.CM.toPoints(widthCm) : 0;
		ops.add(new Op() {
			public void draw(PDDocument pdf, PDPageContentStream cs, double ph) throws IOException {
				float ascent = font.getFontDescriptor().getAscent() / 1000f * size;
				for (int i = 0; i < lines.length; i++) {
					String s = printable(font, lines[i]);
					if (s.length() == 0) {
						continue;
					}
					double w = font.getStringWidth(s) / 1000d * size;
					double x = left;
					if (width > 0 && style.getAlignment() == JCTextStyle.ALIGNMENT_RIGHT) {
						x = left + width - w;
					} else if (width > 0 && style.getAlignment() == JCTextStyle.ALIGNMENT_CENTER) {
						x = left + (width - w) / 2;
					}
					double base = ph - top - ascent - i * size * 1.2;
					cs.setNonStrokingColor(Color.BLACK);
					cs.beginText();
					cs.setFont(font, size);
					cs.newLineAtOffset((float) x, (float) base);
					cs.showText(s);
					cs.endText();
					for (int u = 0; u < style.getUnderlining(); u++) {
						double uy = base - size * 0.15 - u * size * 0.12;
						cs.setStrokingColor(Color.BLACK);
						cs.setLineWidth(size * 0.05f);
						cs.setLineDashPattern(new float[0], 0);
						cs.moveTo((float) x, (float) uy);
						cs.lineTo((float) (x + w), (float) uy);
						cs.stroke();
					}
				}
			}
		});
	}

	/** Draws a line between two points. */
	public void drawLine(final JCDrawStyle style, double x1, double y1, double x2, double y2) {
		final double ax = px(x1), ay = py(y1), bx = px(x2), by = py(y2);
		ops.add(new Op() {
			public void draw(PDDocument pdf, PDPageContentStream cs, double ph) throws IOException {
				double lw = lineWidth(style);
				stroke(cs, style);
				if (style.getLineType() == JCDrawStyle.LINE_DOUBLE) {
					double len = Math.hypot(bx - ax, by - ay);
					double nx = len == 0 ? 0 : -(by - ay) / len * lw * 1.5;
					double ny = len == 0 ? 0 : (bx - ax) / len * lw * 1.5;
					segment(cs, ph, ax + nx, ay + ny, bx + nx, by + ny);
					segment(cs, ph, ax - nx, ay - ny, bx - nx, by - ny);
				} else {
					segment(cs, ph, ax, ay, bx, by);
				}
			}
		});
	}

	/** Draws a box between two corners: filled with the fill colour when the style has one. */
	public void drawRectangle(final JCDrawStyle style, double x1, double y1, double x2, double y2) {
		final double ax = px(Math.min(x1, x2)), ay = py(Math.min(y1, y2));
		final double w = JCUnit.CM.toPoints(Math.abs(x2 - x1)), h = JCUnit.CM.toPoints(Math.abs(y2 - y1));
		ops.add(new Op() {
			public void draw(PDDocument pdf, PDPageContentStream cs, double ph) throws IOException {
				cs.addRect((float) ax, (float) (ph - ay - h), (float) w, (float) h);
				if (style.getFillForegroundColor() != null) {
					cs.setNonStrokingColor(style.getFillForegroundColor());
					cs.fill();
				} else {
					stroke(cs, style);
					cs.stroke();
				}
			}
		});
	}

	/** Draws a circle around a centre: filled with the fill colour when the style has one. */
	public void drawCircle(final JCDrawStyle style, double cxCm, double cyCm, JCUnit.Measure radius) {
		final double cx = px(cxCm), cy = py(cyCm), r = radius.units.toPoints(radius.value);
		ops.add(new Op() {
			public void draw(PDDocument pdf, PDPageContentStream cs, double ph) throws IOException {
				float x = (float) cx, y = (float) (ph - cy), k = (float) (r * KAPPA), rr = (float) r;
				cs.moveTo(x + rr, y);
				cs.curveTo(x + rr, y + k, x + k, y + rr, x, y + rr);
				cs.curveTo(x - k, y + rr, x - rr, y + k, x - rr, y);
				cs.curveTo(x - rr, y - k, x - k, y - rr, x, y - rr);
				cs.curveTo(x + k, y - rr, x + rr, y - k, x + rr, y);
				if (style.getFillForegroundColor() != null) {
					cs.setNonStrokingColor(style.getFillForegroundColor());
					cs.fill();
				} else {
					stroke(cs, style);
					cs.stroke();
				}
			}
		});
	}

	private static double lineWidth(JCDrawStyle style) {
		JCUnit.Measure m = style.getLineWidth();
		return m == null ? 0.3 : m.units.toPoints(m.value);
	}

	private static void stroke(PDPageContentStream cs, JCDrawStyle style) throws IOException {
		cs.setStrokingColor(style.getForegroundColor() == null ? Color.BLACK : style.getForegroundColor());
		cs.setLineWidth((float) lineWidth(style));
		if (style.getLineType() == JCDrawStyle.LINE_DASHED) {
			JCUnit.Measure d = style.getDashLength();
			float dash = (float) (d == null ? 2 : d.units.toPoints(d.value));
			cs.setLineDashPattern(new float[] { dash, dash }, 0);
		} else {
			cs.setLineDashPattern(new float[0], 0);
		}
	}

	private static void segment(PDPageContentStream cs, double ph, double ax, double ay, double bx, double by)
		throws IOException {
		cs.moveTo((float) ax, (float) (ph - ay));
		cs.lineTo((float) bx, (float) (ph - by));
		cs.stroke();
	}

	/** The standard PDF font nearest to an AWT font. */
	static PDFont pdfFont(Font f) {
		String name = f.getFamily() == null ? "" : f.getFamily().toLowerCase();
		boolean bold = f.isBold();
		if (name.contains("mono") || name.contains("courier")) {
			return bold ? PDType1Font.COURIER_BOLD : PDType1Font.COURIER;
		}
		if (name.contains("serif") && !name.contains("sans")) {
			return bold ? PDType1Font.TIMES_BOLD : PDType1Font.TIMES_ROMAN;
		}
		return bold ? PDType1Font.HELVETICA_BOLD : PDType1Font.HELVETICA;
	}

	/** The text with every character the font cannot encode replaced by '?'. */
	static String printable(PDFont font, String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (int i = 0; i < s.length();) {
			int cp = s.codePointAt(i);
			i += Character.charCount(cp);
			String c = new String(Character.toChars(cp));
			boolean ok = !Character.isISOControl(cp);
			if (ok) {
				try {
					font.encode(c);
				} catch (IllegalArgumentException e) {
					ok = false;
				} catch (IOException e) {
					ok = false;
				}
			}
			b.append(ok ? c : "?");
		}
		return b.toString();
	}

	/** Renders the operations of this frame. */
	void render(PDDocument pdf, PDPageContentStream cs, double pageHeight) throws IOException {
		for (Op op : ops) {
			op.draw(pdf, cs, pageHeight);
		}
	}

	/** One drawing operation. */
	interface Op {
		void draw(PDDocument pdf, PDPageContentStream cs, double pageHeight) throws IOException;
	}
}
