package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * Choice of the currency a book is shown in: the key currency or the functional currency.
 */
public class TBookCurrencySelector extends TRadioPanel {

	/** With title. */
	public TBookCurrencySelector() {
		this(true);
	}

	/**
	 * @param title true: the title is shown
	 */
	public TBookCurrencySelector(boolean title) {
		super();
		if (title) {
			setLangMessageID("C00371"); // currency
		} else {
			titlePanel.setVisible(false);
		}
		addRadioButton(CurrencyType.getCurrencyTypeName(CurrencyType.KEY), 100);
		addRadioButton(CurrencyType.getCurrencyTypeName(CurrencyType.FUNCTIONAL), 100);
		setSize(getPreferredSize());
	}

	/**
	 * @return the chosen currency type
	 */
	public CurrencyType getCurrencyType() {
		return getSelectedIndex() == 1 ? CurrencyType.FUNCTIONAL : CurrencyType.KEY;
	}

	/**
	 * @param type currency type to choose
	 */
	public void setCurrencyType(CurrencyType type) {
		setSelectON(type == CurrencyType.FUNCTIONAL ? 1 : 0);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (int i = 0; radios != null && i < radios.size(); i++) {
			radios.get(i).setEnabled(enabled);
		}
	}
}
