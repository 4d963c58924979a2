package jp.co.zaltefen.trans.common.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Document of a date field (yyyy/MM/dd): takes digits and '/', at most 10 characters.
 */
public class TDatePlainDocument extends PlainDocument {

	/** Longest text (yyyy/MM/dd) */
	protected static final int MAX_LENGTH = 10;

	/** the field */
	protected JTextComponent field;

	/**
	 * @param field the field
	 */
	public TDatePlainDocument(JTextComponent field) {
		this.field = field;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : str.toCharArray()) {
			if ((c >= '0' && c <= '9') || c == '/') {
				sb.append(c);
			}
		}
		int room = MAX_LENGTH - getLength();
		if (sb.length() > room) {
			sb.setLength(Math.max(0, room));
		}
		if (sb.length() > 0) {
			super.insertString(offs, sb.toString(), a);
		}
	}
}
