package jp.co.zaltefen.trans2.common.model.ui;

import java.math.BigDecimal;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * Foreign amount, rate and key currency amount: a typed foreign amount is converted at the rate
 * into the key amount (the login company's conversion and rounding).
 */
public class TExchangeUnit extends TPanel {

	/** foreign amount */
	public TNumericField ctrlForeignAmount;

	/** rate */
	public TNumericField ctrlRate;

	/** key currency amount */
	public TNumericField ctrlKeyAmount;

	/** currency of the foreign amount */
	protected Currency currency;

	public TExchangeUnit() {
		ctrlForeignAmount = new TNumericField();
		ctrlRate = new TNumericField();
		ctrlKeyAmount = new TNumericField();
		ctrlForeignAmount.setMaxLength(17, 4);
		ctrlRate.setMaxLength(13, 6);
		ctrlRate.setPositiveOnly(true);
		AccountConfig ac = accountConfig();
		ctrlKeyAmount.setMaxLength(17, ac == null || ac.getKeyCurrency() == null ? 0 : ac.getKeyCurrency().getDecimalPoint());
		setLayout(null);
		setOpaque(false);
		TNumericField[] fields = { ctrlForeignAmount, ctrlRate, ctrlKeyAmount };
		for (int i = 0; i < fields.length; i++) {
			TGuiUtil.setComponentSize(fields[i], 110, 20);
			fields[i].setLocation(i * 115, 0);
			add(fields[i]);
		}
		TGuiUtil.setComponentSize(this, 340, 20);
		ctrlForeignAmount.getDocument().addDocumentListener(new DocumentListener() {

			public void insertUpdate(DocumentEvent e) {
				exchange();
			}

			public void removeUpdate(DocumentEvent e) {
				exchange();
			}

			public void changedUpdate(DocumentEvent e) {
				exchange();
			}
		});
	}

	private static AccountConfig accountConfig() {
		return TLoginInfo.getCompany() == null ? null : TLoginInfo.getCompany().getAccountConfig();
	}

	/**
	 * @param currency currency of the foreign amount (its decimals and rate power)
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
		ctrlForeignAmount.setDecimalPoint(currency.getDecimalPoint());
	}

	/** Converts the foreign amount into the key amount at the rate. */
	protected void exchange() {
		BigDecimal foreign = ctrlForeignAmount.getBigDecimal();
		AccountConfig ac = accountConfig();
		if (foreign == null || ac == null) {
			ctrlKeyAmount.setNumber(foreign);
			return;
		}
		if (currency != null && ac.getKeyCurrency() != null && ac.getKeyCurrency().getCode().equals(currency.getCode())) {
			ctrlKeyAmount.setNumber(foreign);
			return;
		}
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setRate(ctrlRate.getBigDecimal());
		param.setForeignAmount(foreign);
		param.setAccountConfig(ac);
		param.setCurrency(ac.getKeyCurrency());
		if (currency != null) {
			param.setRatePow(currency.getRatePow());
		}
		ctrlKeyAmount.setNumber(TCalculatorFactory.getCalculator().exchangeKeyAmount(param));
	}
}
