package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * Labelled combo box of the currency types a book is shown in (key, functional).
 */
public class TBookCurrencyComboBox extends TLabelComboBox {

	public TBookCurrencyComboBox() {
		super();
		setLangMessageID("C00371"); // currency
		for (CurrencyType t : CurrencyType.values()) {
			addTextValueItem(t, MessageUtil.getWord(CurrencyType.getCurrencyTypeName(t)));
		}
	}

	/**
	 * @return the chosen currency type
	 */
	public CurrencyType getCurrencyType() {
		CurrencyType t = (CurrencyType) getSelectedItemValue();
		return t == null ? CurrencyType.KEY : t;
	}

	/**
	 * @param type currency type to choose
	 */
	public void setCurrencyType(CurrencyType type) {
		setSelectedItemValue(type);
	}
}
