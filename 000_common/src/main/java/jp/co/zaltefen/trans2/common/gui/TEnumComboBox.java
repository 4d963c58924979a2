package jp.co.zaltefen.trans2.common.gui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * A label and a combo box of enum constants (their name words).
 *
 * @param <T> the enum
 */
public class TEnumComboBox<T extends TEnumRadio> extends TLabelComboBox {

	/**
	 * @param value constant to add
	 */
	public void addItem(T value) {
		addTextValueItem(value, MessageUtil.getWord(value.getName()));
	}

	/**
	 * @return the selected constant
	 */
	@Override
	@SuppressWarnings("unchecked")
	public T getSelectedItemValue() {
		return (T) super.getSelectedItemValue();
	}
}
