package jp.co.zaltefen.trans.common.gui;

import javax.swing.JToggleButton;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Toggle button showing a word.
 */
public class TToggleButton extends JToggleButton {

	/**
	 * @param langMessageID word id of the text
	 */
	public void setLangMessageID(String langMessageID) {
		setText(MessageUtil.getWord(langMessageID));
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
