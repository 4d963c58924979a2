package jp.co.zaltefen.trans.master.common;

import java.util.Map;

/**
 * Callbacks of a lookup (REFDialogCtrl) to its caller; the caller overrides what it needs.
 */
public class REFAdapter {

	/**
	 * @return values sent with every lookup request besides the code and names (e.g. the company
	 *         code and the kind of rows); null for none
	 */
	public Map primaryKeysAppending() {
		return null;
	}
}
