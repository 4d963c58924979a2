package jp.co.zaltefen.trans.common.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.InputVerifier;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.PlainDocument;

import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.common.gui.table.TBaseCellRenderer;

/**
 * Text field with a maximum length, a tab number and the "value changed since focus" check.
 */
public class TTextField extends JTextField implements TTableComponent {

	/** maximum length (0: none) */
	protected int maxLength;

	/** spaces may be typed */
	protected boolean allowedSpace = true;

	/** the text when the field got the focus (null: unknown) */
	protected String oldText;

	/** row when used as a table cell editor */
	protected int rowIndex = -1;

	/** pattern the whole text must match (null: any) */
	protected String regex;

	/** fields that get a copy of the value */
	protected List<TTextField> copyFields = new ArrayList<TTextField>();

	/**
	 * Empty field.
	 */
	public TTextField() {
		super();
		setDocument(createPlainDocument());
		addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				oldText = getText();
			}
		});
		getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void insertUpdate(DocumentEvent e) {
				copyValue();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				copyValue();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				copyValue();
			}
		});
	}

	private void copyValue() {
		for (TTextField f : copyFields) {
			f.setText(getText());
		}
	}

	/**
	 * @return the document of the field (length and space rule)
	 */
	protected PlainDocument createPlainDocument() {
		return new TStringPlainDocument(this);
	}

	/**
	 * @return false: spaces are dropped from the input
	 */
	public boolean isAllowedSpace() {
		return allowedSpace;
	}

	/**
	 * @param maxLength maximum number of characters
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * @return maximum number of characters (0: none)
	 */
	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * @param allowedSpace false: spaces are dropped from the input
	 */
	public void setAllowedSpace(boolean allowedSpace) {
		this.allowedSpace = allowedSpace;
	}

	/**
	 * @param on true: the input method (IME) is used
	 */
	public void setImeMode(boolean on) {
		enableInputMethods(on);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * @param enabled false: the field is skipped by the tab key
	 */
	public void setTabEnabled(boolean enabled) {
		putClientProperty(TGuiUtil.TAB_ENABLED, Boolean.valueOf(enabled));
	}

	/**
	 * @return the value: the text here; the number and date fields give their own types
	 */
	public Object getValue() {
		return getText();
	}

	/**
	 * @param value the value shown (null: empty)
	 */
	public void setValue(Object value) {
		setText(value == null ? "" : value.toString());
	}

	/**
	 * @return the text as typed
	 */
	public String getInputText() {
		return getText();
	}

	/**
	 * @return true when the field is empty
	 */
	public boolean isEmpty() {
		return getText().length() == 0;
	}

	/**
	 * Empties the field.
	 */
	public void clear() {
		setText("");
	}

	/**
	 * @return true when the text differs from the text it had when it got the focus
	 */
	public boolean isValueChanged() {
		return oldText == null || !oldText.equals(getText());
	}

	/**
	 * @return true when the text differs from the text it had when it got the focus; unlike
	 *         isValueChanged, a field that never had the focus counts as unchanged
	 */
	public boolean isValueChanged2() {
		return oldText != null && !oldText.equals(getText());
	}

	/**
	 * Takes the current text as the text of the focus time: the next check compares with it.
	 */
	public void pushOldText() {
		oldText = getText();
	}

	/**
	 * Forgets the text of the focus time: the next check reports a change.
	 */
	public void clearOldText() {
		oldText = null;
	}

	/**
	 * @param rowIndex the row edited (table cell editor)
	 */
	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	/**
	 * @return the row edited (table cell editor)
	 */
	public int getRowIndex() {
		return rowIndex;
	}

	/**
	 * @param field field that gets a copy of every change of this field's text
	 */
	public void addValueCopyTextField(TTextField field) {
		copyFields.add(field);
	}

	/**
	 * @param validator the input check (null: none)
	 */
	public void setValidator(InputVerifier validator) {
		setInputVerifier(validator);
	}

	/**
	 * @param regex pattern each character typed must match; input with another character is refused
	 */
	public void setRegex(String regex) {
		this.regex = regex;
	}

	/**
	 * @return pattern each character typed must match (null: any)
	 */
	public String getRegex() {
		return regex;
	}

	/**
	 * @param b editable and enabled at once
	 */
	public void setEditableEnabled(boolean b) {
		setEditable(b);
		setEnabled(b);
	}

	/**
	 * @param tbl table
	 * @return renderer of a text column: the text in this field's alignment
	 */
	public TableCellRenderer getCellRenderer(TTable tbl) {
		TBaseCellRenderer renderer = new TBaseCellRenderer(tbl);
		renderer.setHorizontalAlignment(getHorizontalAlignment());
		return renderer;
	}

	/**
	 * @param tbl table
	 * @return editor of a text column: this field
	 */
	public TableCellEditor getCellEditor(TTable tbl) {
		return new DefaultCellEditor(this);
	}

	/** @return alignment of the column: this field's */
	public int getDefaultCellRendererHorizontalAlignment() {
		return getHorizontalAlignment();
	}
}
