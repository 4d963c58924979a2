package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Payment method master row (AP_HOH_MST).
 */
public class PaymentMethod extends TMasterBase {

	/** paymentKind */
	protected PaymentKind paymentKind;

	/** itemCode */
	protected String itemCode;

	/** subItemCode */
	protected String subItemCode;

	/** detailItemCode */
	protected String detailItemCode;

	/** departmentCode */
	protected String departmentCode;

	/** paymentDivision */
	protected String paymentDivision;

	/** @return paymentKind */
	public PaymentKind getPaymentKind() {
		return paymentKind;
	}

	/** @param paymentKind paymentKind */
	public void setPaymentKind(PaymentKind paymentKind) {
		this.paymentKind = paymentKind;
	}

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** @return departmentCode */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/** @param departmentCode departmentCode */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/** @return paymentDivision */
	public String getPaymentDivision() {
		return paymentDivision;
	}

	/** @param paymentDivision paymentDivision */
	public void setPaymentDivision(String paymentDivision) {
		this.paymentDivision = paymentDivision;
	}

}
