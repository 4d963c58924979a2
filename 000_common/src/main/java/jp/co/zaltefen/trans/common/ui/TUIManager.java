package jp.co.zaltefen.trans.common.ui;

import javax.swing.JSplitPane;

/**
 * Screen helpers of the client.
 */
public class TUIManager {

	/**
	 * Gives a split pane one-touch buttons to enlarge either side to the whole pane.
	 *
	 * @param split split pane
	 */
	public static void switchMaximumMode(JSplitPane split) {
		split.setOneTouchExpandable(true);
	}
}
