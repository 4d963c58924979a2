package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * Labelled combo box of the account books (own, IFRS). With a linked currency combo box, the own
 * book fixes it to the key currency.
 */
public class TBookComboBox extends TLabelComboBox {

	/** linked currency combo box (may be null) */
	protected TBookCurrencyComboBox currencySelector;

	public TBookComboBox() {
		this(null);
	}

	/**
	 * @param currencySelector linked currency combo box
	 */
	public TBookComboBox(TBookCurrencyComboBox currencySelector) {
		super();
		this.currencySelector = currencySelector;
		setLangMessageID("C00753"); // book
		for (AccountBook b : new AccountBook[] { AccountBook.OWN, AccountBook.IFRS }) {
			addTextValueItem(b, MessageUtil.getWord(AccountBook.getAccountBookName(b)));
		}
		getComboBox().addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				linkCurrency();
			}
		});
		linkCurrency();
	}

	/** Fixes the linked currency combo box to the key currency for the own book. */
	protected void linkCurrency() {
		if (currencySelector == null) {
			return;
		}
		boolean own = getAccountBook() == AccountBook.OWN;
		if (own) {
			currencySelector.setCurrencyType(CurrencyType.KEY);
		}
		currencySelector.setComboEnabled(!own);
	}

	/**
	 * @return the chosen book
	 */
	public AccountBook getAccountBook() {
		AccountBook b = (AccountBook) getSelectedItemValue();
		return b == null ? AccountBook.OWN : b;
	}
}
