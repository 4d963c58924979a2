package jp.co.zaltefen.trans2.common.model.ui.payment;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;

/**
 * Reference to the payment settings of a customer: code, bank and branch name, and (optionally)
 * the account number.
 */
public class TPaymentSettingReference extends TReference {

	/** controller */
	protected TPaymentSettingReferenceController controller;

	/** account number */
	public TTextField accountNo;

	public TPaymentSettingReference() {
		this(false);
	}

	/**
	 * @param showAccountNo true: the account number is shown after the name
	 */
	public TPaymentSettingReference(boolean showAccountNo) {
		super();
		accountNo.setVisible(showAccountNo);
		resize();
		controller = new TPaymentSettingReferenceController(this);
	}

	@Override
	protected void allocateComponents() {
		super.allocateComponents();
		accountNo = new TTextField();
		accountNo.setEditable(false);
		accountNo.setFocusable(false);
		add(accountNo, new GridBagConstraints());
		setAccountNoSize(100);
	}

	@Override
	public void resize() {
		super.resize();
		if (accountNo != null && accountNo.isVisible()) {
			int w = getPreferredSize().width + accountNo.getPreferredSize().width;
			setSize(w, 20);
			setPreferredSize(new Dimension(w, 20));
		}
	}

	/**
	 * @param width width of the account number
	 */
	public void setAccountNoSize(int width) {
		Dimension d = new Dimension(width, 20);
		accountNo.setMinimumSize(d);
		accountNo.setPreferredSize(d);
		accountNo.setSize(d);
		resize();
	}

	@Override
	public TPaymentSettingReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition (callers set the customer)
	 */
	public PaymentSettingSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	public PaymentSetting getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean setting to show; null clears the field
	 */
	public void setEntity(PaymentSetting bean) {
		controller.setEntity(bean);
	}

	/** Looks the code up again and shows the found row (or clears the field). */
	public void refleshAndShowEntity() {
		controller.refleshEntity();
	}
}
