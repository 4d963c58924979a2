package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * Choice of the account book (own book or IFRS book). The own book is kept in the key currency, so
 * choosing it fixes the linked currency selector to the key currency.
 */
public class TBookSelector extends TRadioPanel {

	/** linked currency selector (may be null) */
	protected TBookCurrencySelector currencySelector;

	/** Without a linked currency selector. */
	public TBookSelector() {
		this(null);
	}

	/**
	 * @param currencySelector linked currency selector
	 */
	public TBookSelector(TBookCurrencySelector currencySelector) {
		this(currencySelector, true);
	}

	/**
	 * @param currencySelector linked currency selector
	 * @param title true: the title is shown
	 */
	public TBookSelector(TBookCurrencySelector currencySelector, boolean title) {
		super();
		this.currencySelector = currencySelector;
		if (title) {
			setLangMessageID("C00753"); // book
		} else {
			titlePanel.setVisible(false);
		}
		addRadioButton(AccountBook.getAccountBookName(AccountBook.OWN), 100);
		addRadioButton(AccountBook.getAccountBookName(AccountBook.IFRS), 100);
		setSize(getPreferredSize());
		addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					linkCurrency();
				}
			}
		});
		linkCurrency();
	}

	/** Fixes the currency selector to the key currency for the own book. */
	protected void linkCurrency() {
		if (currencySelector == null) {
			return;
		}
		boolean own = getAccountBook() == AccountBook.OWN;
		if (own) {
			currencySelector.setCurrencyType(CurrencyType.KEY);
		}
		currencySelector.setEnabled(!own && isEnabled());
	}

	/**
	 * @return the chosen book
	 */
	public AccountBook getAccountBook() {
		return getSelectedIndex() == 1 ? AccountBook.IFRS : AccountBook.OWN;
	}

	/**
	 * @param book book to choose
	 */
	public void setAccountBook(AccountBook book) {
		setSelectON(book == AccountBook.IFRS ? 1 : 0);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (int i = 0; radios != null && i < radios.size(); i++) {
			radios.get(i).setEnabled(enabled);
		}
	}
}
