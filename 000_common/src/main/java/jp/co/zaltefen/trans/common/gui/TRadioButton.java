package jp.co.zaltefen.trans.common.gui;

import javax.swing.JRadioButton;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Radio button showing a word, with an index (its value in a group).
 */
public class TRadioButton extends JRadioButton {

	/** word id */
	protected String langMessageID;

	/** index */
	protected int index;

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
	 * @param index index
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * @return index
	 */
	public int getIndex() {
		return index;
	}
}
