package jp.co.zaltefen.trans2.common.gui;

/**
 * An enum shown as a radio button or combo item: getName() gives its word id.
 */
public interface TEnumRadio {

	/**
	 * @return the word id of the name
	 */
	String getName();
}
