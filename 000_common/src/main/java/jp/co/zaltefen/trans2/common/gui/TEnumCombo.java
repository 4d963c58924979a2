package jp.co.zaltefen.trans2.common.gui;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Combo box of enum constants (their name words).
 *
 * @param <T> the enum
 */
public class TEnumCombo<T extends TEnumRadio> extends TComboBox {

	/**
	 * @param value constant to add
	 */
	public void addItem(T value) {
		addTextValueItem(value, MessageUtil.getWord(value.getName()));
	}
}
