// Stand-in for the commercial JClass table library (com.klg.jclass.table.JCScrollListener): own code.
package com.klg.jclass.table;

import java.util.EventListener;

/**
 * Listener for the scrolling of a spreadsheet.
 */
public interface JCScrollListener extends EventListener {

	/** @param e scrolling in progress */
	void scroll(JCScrollEvent e);

	/** @param e scrolling done */
	void afterScroll(JCScrollEvent e);
}
