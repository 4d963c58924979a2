package jp.co.zaltefen.trans2.model.payment;

import java.util.List;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.PaymentKind;

/**
 * Search condition of payment methods.
 */
public class PaymentMethodSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** useEmployeePayment */
	protected boolean useEmployeePayment;

	/** useExPayment */
	protected boolean useExPayment;

	/** paymentKindList */
	protected List<PaymentKind> paymentKindList = new java.util.ArrayList<PaymentKind>();

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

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
		return paymentKindList;
	}

	/**
	 * @param kinds 支払内部コード
	 */
	public void addPaymentKind(PaymentKind... kinds) {
		paymentKindList.addAll(java.util.Arrays.asList(kinds));
	}

}
