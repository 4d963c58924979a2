package jp.co.zaltefen.trans.common.gui.message;

/**
 * The button of a confirm message that gets the focus first.
 */
public enum FocusButton {
	/** Yes */
	YES,
	/** No */
	NO
}
