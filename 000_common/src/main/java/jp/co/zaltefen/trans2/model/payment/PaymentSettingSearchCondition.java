/*
 * Search condition for payment settings: MasterCondition's fields plus a customer code, which
 * PaymentSettingManagerImpl matches against TRI_CODE.
 */
package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of payment settings.
 */
public class PaymentSettingSearchCondition extends MasterCondition {

	/** customerCode */
	protected String customerCode;

	/** @return customerCode */
	public String getCustomerCode() {
		return customerCode;
	}

	/** @param customerCode customerCode */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	@Override
	public PaymentSettingSearchCondition clone() {
		// The cast relies on MasterCondition.clone keeping the runtime class.
		return (PaymentSettingSearchCondition) super.clone();
	}
}
