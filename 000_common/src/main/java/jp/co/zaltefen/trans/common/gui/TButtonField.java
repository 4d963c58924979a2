package jp.co.zaltefen.trans.common.gui;

import java.awt.event.ActionListener;

/**
 * A button (its word), a text field and a notice field (a name shown, not editable) in a row.
 */
public class TButtonField extends TPanel {

	/** button */
	protected TButton button = new TButton();

	/** field */
	protected TTextField field = new TTextField();

	/** notice */
	protected TTextField notice = new TTextField();

	/** widths */
	protected int buttonSize = 100;

	/** field width */
	protected int fieldSize = 100;

	/** notice width */
	protected int noticeSize = 0;

	/**
	 * Empty button field.
	 */
	public TButtonField() {
		super();
		setLayout(null);
		setOpaque(false);
		notice.setEditable(false);
		notice.setFocusable(false);
		add(button);
		add(field);
		add(notice);
		relayout();
	}

	private void relayout() {
		button.setBounds(0, 0, buttonSize, 20);
		field.setBounds(buttonSize + 5, 0, fieldSize, 20);
		notice.setBounds(buttonSize + fieldSize + 10, 0, noticeSize, 20);
		notice.setVisible(noticeSize > 0);
		TGuiUtil.setComponentSize(this, buttonSize + fieldSize + (noticeSize > 0 ? noticeSize + 10 : 5), 20);
	}

	/**
	 * @return the button
	 */
	public TButton getButton() {
		return button;
	}

	/**
	 * @return the field
	 */
	public TTextField getField() {
		return field;
	}

	/**
	 * @return the notice field (the name shown beside the code)
	 */
	public TTextField getNotice() {
		return notice;
	}

	/**
	 * @param langMessageID word id of the button
	 */
	@Override
	public void setLangMessageID(String langMessageID) {
		this.langMessageID = langMessageID;
		button.setLangMessageID(langMessageID);
	}

	/**
	 * @param l listener of the button
	 */
	public void addButtonActionListener(ActionListener l) {
		button.addActionListener(l);
	}

	/**
	 * @param size button width
	 */
	public void setButtonSize(int size) {
		buttonSize = size;
		relayout();
	}

	/**
	 * @param size field width
	 */
	public void setFieldSize(int size) {
		fieldSize = size;
		relayout();
	}

	/**
	 * @param size notice width
	 */
	public void setNoticeSize(int size) {
		noticeSize = size;
		relayout();
	}

	/**
	 * @param enabled enabled state of the button
	 */
	public void setButtonEnabled(boolean enabled) {
		button.setEnabled(enabled);
	}

	/**
	 * @param editable editable field; the button follows
	 */
	public void setEditable(boolean editable) {
		field.setEditable(editable);
		button.setEnabled(editable);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		field.setEnabled(enabled);
		button.setEnabled(enabled);
	}

	/**
	 * @return text of the field
	 */
	public String getValue() {
		return field.getText();
	}

	/**
	 * @param value text of the field
	 */
	public void setValue(String value) {
		field.setValue(value);
	}

	/**
	 * @param value text of the notice
	 */
	public void setNoticeValue(String value) {
		notice.setValue(value);
	}

	/**
	 * @param maxLength maximum characters of the field
	 */
	public void setMaxLength(int maxLength) {
		field.setMaxLength(maxLength);
	}

	/**
	 * @param on true: the input method (IME) is used
	 */
	public void setImeMode(boolean on) {
		field.setImeMode(on);
	}

	/**
	 * @return true when the field changed since it got the focus
	 */
	public boolean isValueChanged() {
		return field.isValueChanged();
	}

	/**
	 * Empties field and notice.
	 */
	public void clear() {
		field.clear();
		notice.clear();
	}

	/**
	 * Puts the focus into the field.
	 */
	public void requestTextFocus() {
		field.requestFocusInWindow();
	}

	@Override
	public void setInputVerifier(javax.swing.InputVerifier verifier) {
		field.setInputVerifier(verifier);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
