/*
 * Carries the filters PaymentMethodManagerImpl reads besides the common master ones: two payment
 * flags, plus include and exclude lists of payment kinds. Both lists start empty, so the manager
 * skips them until kinds are added.
 */
package jp.co.zaltefen.trans2.model.payment;

import java.util.List;
import jp.co.zaltefen.trans2.model.company.MasterCondition;
import jp.co.zaltefen.trans2.define.PaymentKind;

/**
 * Search condition of payment methods.
 */
public class PaymentMethodSearchCondition extends MasterCondition {

	/** useEmployeePayment */
	protected boolean useEmployeePayment;

	/** useExPayment */
	protected boolean useExPayment;

	/** paymentKindList */
	protected List<PaymentKind> paymentKindList = new java.util.ArrayList<PaymentKind>();

	/** @return useEmployeePayment */
	public boolean isUseEmployeePayment() {
		return useEmployeePayment;
	}

	/** @param useEmployeePayment useEmployeePayment */
	public void setUseEmployeePayment(boolean useEmployeePayment) {
		this.useEmployeePayment = useEmployeePayment;
	}

	/** @return useExPayment */
	public boolean isUseExPayment() {
		return useExPayment;
	}

	/** @param useExPayment useExPayment */
	public void setUseExPayment(boolean useExPayment) {
		this.useExPayment = useExPayment;
	}

	/** @return paymentKindList */
	public List<PaymentKind> getPaymentKindList() {
		// Returns the list itself, so changes made through it alter this condition.
		return paymentKindList;
	}

	/**
	 * @param kinds 支払内部コード
	 */
	public void addPaymentKind(PaymentKind... kinds) {
		// Appends in argument order and keeps duplicates; a call with no arguments adds nothing.
		paymentKindList.addAll(java.util.Arrays.asList(kinds));
	}

	/** 除く支払内部コード */
	protected List<PaymentKind> notPaymentKindList = new java.util.ArrayList<PaymentKind>();

	/** @return 除く支払内部コード */
	public List<PaymentKind> getNotPaymentKindList() {
		return notPaymentKindList;
	}

	/**
	 * @param kinds 除く支払内部コード
	 */
	public void addNotPaymentKind(PaymentKind... kinds) {
		// Kinds added here become a NOT IN filter, applied on top of any include list.
		notPaymentKindList.addAll(java.util.Arrays.asList(kinds));
	}

	@Override
	public PaymentMethodSearchCondition clone() {
		// The cast narrows super.clone() so callers get this type without casting.
		return (PaymentMethodSearchCondition) super.clone();
	}
}
