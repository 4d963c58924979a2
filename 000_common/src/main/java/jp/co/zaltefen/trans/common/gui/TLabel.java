package jp.co.zaltefen.trans.common.gui;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Label showing a word.
 */
public class TLabel extends JLabel {

	/** word id */
	protected String langMessageID;

	/**
	 * @param langMessageID word id of the text
	 */
	public void setLangMessageID(String langMessageID) {
		this.langMessageID = langMessageID;
		setText(MessageUtil.getWord(langMessageID));
	}

	/**
	 * @return word id of the text
	 */
	public String getLangMessageID() {
		return langMessageID;
	}
}
