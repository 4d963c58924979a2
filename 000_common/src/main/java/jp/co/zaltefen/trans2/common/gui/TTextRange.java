package jp.co.zaltefen.trans2.common.gui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Two text fields, from and to, in a row.
 */
public class TTextRange extends TPanel {

	/** from */
	public TLabelField fieldFrom;

	/** to */
	public TLabelField fieldTo;

	/**
	 * Empty range.
	 */
	public TTextRange() {
		super();
		setLayout(null);
		setOpaque(false);
		fieldFrom = new TLabelField();
		fieldTo = new TLabelField();
		fieldTo.setLabelSize(15);
		fieldTo.setLabelText("~");
		add(fieldFrom);
		add(fieldTo);
		setLabelFrom(null, 0);
	}

	/**
	 * @param langMessageID word id of the label before the from field (null: keep)
	 * @param labelWidth its width
	 */
	public void setLabelFrom(String langMessageID, int labelWidth) {
		if (langMessageID != null) {
			fieldFrom.setLangMessageID(langMessageID);
		}
		fieldFrom.setLabelSize(labelWidth);
		resize();
	}

	/**
	 * Places the to field after the from field and sizes the range to fit both.
	 */
	public void resize() {
		fieldFrom.setLocation(0, 0);
		fieldTo.setLocation(fieldFrom.getWidth() + 5, 0);
		TGuiUtil.setComponentSize(this, fieldTo.getX() + fieldTo.getWidth(), 20);
	}

	/**
	 * @return the from field
	 */
	public TLabelField getFieldFrom() {
		return fieldFrom;
	}

	/**
	 * @return the to field
	 */
	public TLabelField getFieldTo() {
		return fieldTo;
	}

	/**
	 * @return from text
	 */
	public String getValueFrom() {
		return fieldFrom.getValue();
	}

	/**
	 * @return to text
	 */
	public String getValueTo() {
		return fieldTo.getValue();
	}

	/**
	 * @return true unless both are set and from sorts after to
	 */
	public boolean isSmallerFrom() {
		String f = getValueFrom();
		String t = getValueTo();
		return f.length() == 0 || t.length() == 0 || f.compareTo(t) <= 0;
	}

	/**
	 * @param maxLength maximum number of characters of each field
	 */
	public void setMaxLength(int maxLength) {
		fieldFrom.setMaxLength(maxLength);
		fieldTo.setMaxLength(maxLength);
	}

	/**
	 * @param on true: the input method (IME) is used
	 */
	public void setImeMode(boolean on) {
		fieldFrom.setImeMode(on);
		fieldTo.setImeMode(on);
	}

	/**
	 * @param editable editable
	 */
	public void setEditable(boolean editable) {
		fieldFrom.setEditable(editable);
		fieldTo.setEditable(editable);
	}

	/**
	 * Empties both fields.
	 */
	public void clear() {
		fieldFrom.clear();
		fieldTo.clear();
	}

	/**
	 * @param no tab number of the from field (the to field follows)
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
