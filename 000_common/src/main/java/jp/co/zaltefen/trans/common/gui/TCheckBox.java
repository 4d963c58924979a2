package jp.co.zaltefen.trans.common.gui;

import javax.swing.JCheckBox;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Check box showing a word; as a table cell it knows its row.
 */
public class TCheckBox extends JCheckBox {

	/** word id */
	protected String langMessageID;

	/** index (row) */
	protected int index = -1;

	/** row of the table model */
	protected int modelIndex = -1;

	/** row of the table view */
	protected int rowIndex = -1;

	/**
	 * Empty check box.
	 */
	public TCheckBox() {
		super();
	}

	/**
	 * @param index index (row)
	 */
	public TCheckBox(int index) {
		this();
		setIndex(index);
	}

	/**
	 * @param selected checked
	 * @param index index (row)
	 */
	public TCheckBox(Boolean selected, int index) {
		this(index);
		setSelected(Boolean.TRUE.equals(selected));
	}

	/**
	 * @param langMessageID word id of the text
	 */
	public void setLangMessageID(String langMessageID) {
		this.langMessageID = langMessageID;
		setText(MessageUtil.getWord(langMessageID));
	}

	/**
	 * @return word id
	 */
	public String getLangMessageID() {
		return langMessageID;
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * @param index index (row)
	 */
	public void setIndex(int index) {
		this.index = index;
		this.modelIndex = index;
		this.rowIndex = index;
	}

	/**
	 * @return index (row)
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param modelIndex row of the table model
	 */
	public void setModelIndex(int modelIndex) {
		this.modelIndex = modelIndex;
	}

	/**
	 * @return row of the table model
	 */
	public int getModelIndex() {
		return modelIndex;
	}

	/**
	 * @param rowIndex row of the table view
	 */
	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	/**
	 * @return row of the table view
	 */
	public int getRowIndex() {
		return rowIndex;
	}
}
