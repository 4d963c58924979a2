// Stand-in for the commercial page-layout library (JClass PageLayout): the document, written as PDF
// through PDFBox.
package com.klg.jclass.page;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

/**
 * A document of pages; each page is one frame that holds what was drawn on it. The paper is the
 * page size set (else A4, turned to landscape when the frame is wider than high), enlarged where
 * the frame reaches beyond it.
 */
public class JCDocument {

	/** Pages (one frame each). */
	protected List<JCFrame> pages = new ArrayList<JCFrame>();

	protected JCFlow flow;

	protected int flushPolicy;

	protected int outputPolicy;

	/** Paper size (null: A4 by the frame's orientation). */
	protected JCUnit.Dimension pageSize;

	/** Sets the paper size of the pages. */
	public void setPageSize(JCUnit.Dimension pageSize) {
		this.pageSize = pageSize;
	}

	public void setFlushPolicy(int flushPolicy) {
		this.flushPolicy = flushPolicy;
	}

	public void setOutputPolicy(int outputPolicy) {
		this.outputPolicy = outputPolicy;
	}

	/** Number of pages so far. */
	public int getPageCount() {
		return pages.size();
	}

	/** The flow of this document (the last one created, or a new one). */
	public JCFlow getFlow() {
		if (flow == null) {
			flow = new JCFlow(this);
		}
		return flow;
	}

	/** Adds a page: a frame the size of the given one (default frame when none). */
	protected JCFrame addPage(JCFrame like) {
		JCFrame frame = new JCFrame(this);
		if (like != null) {
			frame.location = like.location;
			frame.size = like.size;
		}
		pages.add(frame);
		return frame;
	}

	/** The paper of a page: the page size (or A4 by orientation), at least as large as the frame with its margins. */
	private PDRectangle paper(JCFrame frame) {
		double w, h;
		if (pageSize != null) {
			w = pageSize.units.toPoints(pageSize.width);
			h = pageSize.units.toPoints(pageSize.height);
		} else {
			PDRectangle a4 = PDRectangle.A4;
			boolean landscape = frame.getWidthPt() > frame.getHeightPt();
			w = landscape ? a4.getHeight() : a4.getWidth();
			h = landscape ? a4.getWidth() : a4.getHeight();
		}
		double x = frame.location.units.toPoints(frame.location.x);
		double y = frame.location.units.toPoints(frame.location.y);
		w = Math.max(w, frame.getWidthPt() + 2 * x);
		h = Math.max(h, frame.getHeightPt() + 2 * y);
		return new PDRectangle((float) w, (float) h);
	}

	/** Writes the pages as PDF. */
	public void print(OutputStream out) throws IOException {
		PDDocument pdf = new PDDocument();
		try {
			for (JCFrame frame : pages) {
				PDRectangle box = paper(frame);
				PDPage page = new PDPage(box);
				pdf.addPage(page);
				PDPageContentStream cs = new PDPageContentStream(pdf, page);
				try {
					frame.render(pdf, cs, box.getHeight());
				} finally {
					cs.close();
				}
			}
			if (pages.isEmpty()) {
				pdf.addPage(new PDPage(PDRectangle.A4));
			}
			pdf.save(out);
		} finally {
			pdf.close();
		}
	}
}
