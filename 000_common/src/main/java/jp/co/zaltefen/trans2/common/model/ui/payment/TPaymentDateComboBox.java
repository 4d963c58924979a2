package jp.co.zaltefen.trans2.common.model.ui.payment;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.define.PaymentDateType;

/**
 * Labelled combo box of the payment date types (regular, temporary and optionally both).
 */
public class TPaymentDateComboBox extends TLabelComboBox {

	/** Regular and temporary. */
	public TPaymentDateComboBox() {
		this(false);
	}

	/**
	 * @param both true: "both" is offered first
	 */
	public TPaymentDateComboBox(boolean both) {
		super();
		setLangMessageID("C01100"); // payment type
		if (both) {
			add(PaymentDateType.BOTH);
		}
		add(PaymentDateType.REGULAR);
		add(PaymentDateType.TEMPORARY);
	}

	private void add(PaymentDateType type) {
		addTextValueItem(type, MessageUtil.getWord(PaymentDateType.getPaymentDateTypeName(type)));
	}

	/**
	 * @return the chosen type
	 */
	public PaymentDateType getPaymentDateType() {
		return (PaymentDateType) getSelectedItemValue();
	}

	/**
	 * @param type type to choose
	 */
	public void setPaymentDateType(PaymentDateType type) {
		setSelectedItemValue(type);
	}
}
