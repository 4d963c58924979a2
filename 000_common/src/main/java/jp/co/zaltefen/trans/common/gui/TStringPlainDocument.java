package jp.co.zaltefen.trans.common.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Document of a text field: keeps the maximum length and drops spaces where the TTextField
 * does not allow them.
 */
public class TStringPlainDocument extends PlainDocument {

	/** the field */
	protected JTextComponent field;

	/**
	 * @param field the field
	 */
	public TStringPlainDocument(JTextComponent field) {
		this.field = field;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null) {
			return;
		}
		if (field instanceof TTextField) {
			TTextField t = (TTextField) field;
			if (!t.isAllowedSpace()) {
				str = str.replace(" ", "").replace("\u3000", "");
			}
			int max = t.getMaxLength();
			if (max > 0 && getLength() + str.length() > max) {
				str = str.substring(0, Math.max(0, max - getLength()));
			}
		}
		if (field instanceof TTextField && ((TTextField) field).getRegex() != null) {
			for (int i = 0; i < str.length(); i++) {
				if (!str.substring(i, i + 1).matches(((TTextField) field).getRegex())) {
					return;
				}
			}
		}
		if (str.length() > 0) {
			super.insertString(offs, str, a);
		}
	}
}
