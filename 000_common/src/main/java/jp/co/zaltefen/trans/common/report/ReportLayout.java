/*
 * Holds a JCDocument that subclasses draw their report into, and turns it into bytes with
 * getBinary. The language given to the constructor is used for the word lookups through
 * MessageUtil. The style helpers build a new text or line style on each call from the Dialog font,
 * an alignment and a line width in centimetres.
 */
package jp.co.zaltefen.trans.common.report;

import java.awt.Font;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Base of the older report layouts: a document the subclass draws itself (flow, frames, drawer),
 * style helpers and the PDF bytes.
 */
public class ReportLayout {

	/** Language */
	protected String lang;

	/** Direct output (printing without preview) */
	protected boolean isDirect;

	/** Document */
	protected JCDocument document = new JCDocument();

	/**
	 * @param lang language code
	 * @param isDirect direct output
	 * @throws TException
	 */
	public ReportLayout(String lang, boolean isDirect) throws TException {
		this.lang = lang;
		this.isDirect = isDirect;
	}

	/** The document as PDF bytes. */
	public byte[] getBinary() throws TException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Prints the whole document into the in-memory stream. An IOException is wrapped in
			// TException, so callers handle one exception type.
			document.print(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new TException(e);
		}
	}

	protected String getLanguageCode() {
		return lang;
	}

	protected String getWord(String id) {
		return MessageUtil.getWord(lang, id);
	}

	protected String getShortWord(String id) {
		return MessageUtil.getShortWord(lang, id);
	}

	protected JCTextStyle createCurrentStyle() {
		// Starts from a plain 14-point left style, then changes its font to bold and its alignment
		// to centre.
		JCTextStyle s = createLeftStyle(14);
		s.setFont(new Font("Dialog", Font.BOLD, 14));
		s.setAlignment(JCTextStyle.ALIGNMENT_CENTER);
		return s;
	}

	protected JCTextStyle createLeftStyle(int size) {
		return createStyle(size, JCTextStyle.ALIGNMENT_LEFT);
	}

	protected JCTextStyle createRightStyle(int size) {
		return createStyle(size, JCTextStyle.ALIGNMENT_RIGHT);
	}

	protected JCTextStyle createCenterStyle(int size) {
		return createStyle(size, JCTextStyle.ALIGNMENT_CENTER);
	}

	private static JCTextStyle createStyle(int size, int alignment) {
		// A new style on each call, so a caller that changes one style leaves the others as they
		// are.
		JCTextStyle s = new JCTextStyle();
		s.setFont(new Font("Dialog", Font.PLAIN, size));
		s.setAlignment(alignment);
		return s;
	}

	protected JCDrawStyle createNomalLineStyle() {
		JCDrawStyle s = new JCDrawStyle();
		s.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.01));
		return s;
	}

	protected JCDrawStyle createBoldLineStyle() {
		JCDrawStyle s = new JCDrawStyle();
		s.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.05));
		return s;
	}

	protected JCDrawStyle createBrokenLineStyle() {
		// Built on the normal line style, so dashed lines keep its 0.01 cm width.
		JCDrawStyle s = createNomalLineStyle();
		s.setLineType(JCDrawStyle.LINE_DASHED);
		return s;
	}
}
