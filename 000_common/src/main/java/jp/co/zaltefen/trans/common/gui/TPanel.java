package jp.co.zaltefen.trans.common.gui;

import java.awt.Frame;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Panel of the framework: setLangMessageID() puts a titled border with the word on it.
 */
public class TPanel extends JPanel {

	/** word id of the title */
	protected String langMessageID;

	/**
	 * Panel with the default (flow) layout.
	 */
	public TPanel() {
		super();
	}

	/**
	 * @param layout layout
	 */
	public TPanel(LayoutManager layout) {
		super(layout);
	}

	/**
	 * Sets the title (a titled border with the word).
	 *
	 * @param langMessageID word id
	 */
	public void setLangMessageID(String langMessageID) {
		this.langMessageID = langMessageID;
		setBorder(BorderFactory.createTitledBorder(getWord(langMessageID)));
	}

	/**
	 * @return word id of the title
	 */
	public String getLangMessageID() {
		return langMessageID;
	}

	/**
	 * @param id word id
	 * @return the word
	 */
	public String getWord(String id) {
		return MessageUtil.getWord(id);
	}

	/**
	 * @param id word id
	 * @return the short word
	 */
	public String getShortWord(String id) {
		return MessageUtil.getShortWord(jp.co.zaltefen.trans2.model.TRequestContext.get().getLanguage(), id);
	}

	/**
	 * @return the frame that holds this panel (the shared root frame while not shown)
	 */
	public Frame getParentFrame() {
		return TGuiUtil.getParentFrame(this);
	}
}
