package jp.co.zaltefen.trans2.common.gui;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;

/**
 * Tabbed pane with a tab number and a selection that does not notify the listeners.
 */
public class TTabbedPane extends JTabbedPane {

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * Selects a tab without telling the change listeners.
	 *
	 * @param index tab
	 */
	public void setSelectedIndexNI(int index) {
		ChangeListener[] listeners = getChangeListeners();
		for (ChangeListener l : listeners) {
			removeChangeListener(l);
		}
		try {
			setSelectedIndex(index);
		} finally {
			for (ChangeListener l : listeners) {
				addChangeListener(l);
			}
			revalidate();
			repaint();
		}
	}
}
