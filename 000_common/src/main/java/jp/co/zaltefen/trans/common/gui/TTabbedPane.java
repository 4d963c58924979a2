package jp.co.zaltefen.trans.common.gui;

import javax.swing.JTabbedPane;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Tabbed pane made from word ids: one empty TPanel per tab, titled with the word.
 */
public class TTabbedPane extends JTabbedPane {

	/**
	 * @param titleIds word ids of the tab titles, in tab order
	 */
	public TTabbedPane(String[] titleIds) {
		super();
		for (String id : titleIds) {
			addTab(MessageUtil.getWord(id), new TPanel());
		}
	}

	/**
	 * Selects the first tab.
	 */
	public void selectFirstTab() {
		if (getTabCount() > 0) {
			setSelectedIndex(0);
		}
	}
}
