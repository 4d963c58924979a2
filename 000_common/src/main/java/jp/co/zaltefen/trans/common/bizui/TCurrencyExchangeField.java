package jp.co.zaltefen.trans.common.bizui;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/**
 * Currency and amount input: the currency code (with a button to pick one), its rate on the rate
 * base date, the input (foreign) amount and the key currency amount. A currency entered takes its
 * rate and decimals; the key currency amount follows input amount × rate by the company's exchange
 * settings. Listeners added by addCurCallControl are told after the currency changed.
 */
public class TCurrencyExchangeField extends TPanel {

	/** Date of the rate */
	protected TPopupCalendar rateBaseDate;

	/** Kind of rate: 1 company rate, else settlement rate */
	protected int type;

	/** Currency code */
	protected TButtonField currencyField = new TButtonField();

	/** Rate */
	protected TLabelNumericField numRate = new TLabelNumericField();

	/** Input (foreign) amount */
	protected TLabelNumericField numInputAmount = new TLabelNumericField();

	/** Key currency amount */
	protected TLabelNumericField numBaseCurrencyAmount = new TLabelNumericField();

	/** Currency of the code shown (null: none found) */
	protected Currency currency;

	/** Code that currency was read for */
	protected String currencyCode;

	/** Told after the currency changed */
	protected List<CallBackListener> curCallControls = new ArrayList<CallBackListener>();

	/** Calls the currency and rate logic */
	protected TController controller = new TController();

	/**
	 * @param rateBaseDate field of the rate date (empty: today)
	 * @param type kind of rate: 1 company rate, else settlement rate
	 */
	public TCurrencyExchangeField(TPopupCalendar rateBaseDate, int type) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.rateBaseDate = rateBaseDate;
		this.type = type;
		currencyField.setLangMessageID("C00665");
		currencyField.setMaxLength(3);
		numRate.setLangMessageID("C00556");
		numRate.setNumericFormat("########.######");
		numRate.setPositiveOnly(true);
		numInputAmount.setMaxLength(17, 0);
		numBaseCurrencyAmount.setMaxLength(17, keyDigits());
		add(currencyField);
		add(numRate);
		add(numInputAmount);
		add(numBaseCurrencyAmount);
		currencyField.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				changedCurrency();
			}
		});
		currencyField.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				pickCurrency();
			}
		});
		FocusAdapter recalc = new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				calculate();
			}
		};
		numRate.getField().addFocusListener(recalc);
		numInputAmount.getField().addFocusListener(recalc);
	}

	/** @return currency code field */
	public TButtonField getCurrencyField() {
		return currencyField;
	}

	/** @return rate field */
	public TLabelNumericField getNumRate() {
		return numRate;
	}

	/** @return input amount field */
	public TLabelNumericField getNumInputAmount() {
		return numInputAmount;
	}

	/** @return key currency amount field */
	public TLabelNumericField getNumBaseCurrencyAmount() {
		return numBaseCurrencyAmount;
	}

	/** @param listener told after the currency changed */
	public void addCurCallControl(CallBackListener listener) {
		curCallControls.add(listener);
	}

	/** @return decimals of the currency shown (the key currency's when none is found) */
	public int getDigit() {
		Currency c = getCurrency();
		return c != null ? c.getDecimalPoint() : keyDigits();
	}

	/** @return the currency of the code shown (null: none found) */
	public Currency getCurrency() {
		String code = currencyField.getValue() == null ? "" : currencyField.getValue().trim();
		if (!code.equals(currencyCode)) {
			currencyCode = code;
			currency = null;
			if (code.length() > 0) {
				List<Currency> list = findCurrencies(code);
				currency = list.isEmpty() ? null : list.get(0);
			}
		}
		return currency;
	}

	/**
	 * After the code changed: takes the currency's decimals and rate, recalculates and tells the
	 * listeners.
	 */
	protected void changedCurrency() {
		String before = currencyCode;
		Currency c = getCurrency();
		if (before != null && before.equals(currencyCode)) {
			return;
		}
		numInputAmount.setDecimalPoint(getDigit());
		if (c != null) {
			numRate.setNumberValue(rate(c));
		}
		calculate();
		for (CallBackListener l : curCallControls) {
			l.after();
		}
	}

	/** Key currency amount = input amount × rate (company rounding). */
	public void calculate() {
		Currency c = getCurrency();
		BigDecimal input = numInputAmount.getBigDecimalValue();
		BigDecimal rate = numRate.getBigDecimalValue();
		if (c == null || input == null || rate == null) {
			return;
		}
		AccountConfig conf = TLoginInfo.getCompany().getAccountConfig();
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(conf.getExchangeFraction());
		param.setConvertType(conf.getConvertType());
		param.setDigit(keyDigits());
		param.setForeignAmount(input);
		param.setRate(rate);
		param.setRatePow(c.getRatePow());
		numBaseCurrencyAmount.setNumberValue(TCalculatorFactory.getCalculator().exchangeKeyAmount(param));
	}

	/** Lets the user pick one of the company's currencies. */
	protected void pickCurrency() {
		List<Currency> list = findCurrencies(null);
		if (list.isEmpty()) {
			return;
		}
		String[] codes = new String[list.size()];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = list.get(i).getCode();
		}
		Object chosen = JOptionPane.showInputDialog(this, null, MessageUtil.getWord("C00665"),
			JOptionPane.PLAIN_MESSAGE, null, codes, currencyField.getValue());
		if (chosen != null) {
			currencyField.setValue(chosen.toString());
			changedCurrency();
		}
	}

	/**
	 * @param code currency code (null: all)
	 * @return the login company's currencies
	 */
	@SuppressWarnings("unchecked")
	protected List<Currency> findCurrencies(String code) {
		CurrencySearchCondition condition = new CurrencySearchCondition();
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
		condition.setCode(code);
		try {
			return (List<Currency>) controller.request(CurrencyManager.class, "get", condition);
		} catch (TException e) {
			return new ArrayList<Currency>();
		}
	}

	/**
	 * @param c currency
	 * @return its rate on the rate base date (null when there is none)
	 */
	protected BigDecimal rate(Currency c) {
		Date date = rateBaseDate == null || rateBaseDate.getValue() == null ? new Date() : rateBaseDate.getValue();
		try {
			return (BigDecimal) controller.request(RateManager.class, type == 1 ? "getRate" : "getSettlementRate",
				c, date);
		} catch (TException e) {
			return null;
		}
	}

	/** @return decimals of the key currency */
	protected int keyDigits() {
		return TLoginInfo.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
	}
}
