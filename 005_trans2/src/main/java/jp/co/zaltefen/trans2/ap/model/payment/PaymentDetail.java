package jp.co.zaltefen.trans2.ap.model.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払データクラス
 */
public class PaymentDetail extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 受付番号 */
	protected String acceptNo;

	/** 請求書番号 */
	protected String invoiceNo;

	/** 支払方法コード */
	protected String paymentMethodCode;

	/** 通貨コード */
	protected String currencyCode;

	/** 支払先コード */
	protected String paymentCustomerCode;

	/** 支払条件コード */
	protected String paymentTermsCode;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// Every field starts as null, unlike the report row classes, whose strings default to
		// empty. Callers must not rely on empty-string defaults here.
		return companyCode;
	}

	/**
	 * @param companyCode 設定する companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo 設定する acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return invoiceNo
	 */
	public String getInvoiceNo() {
		return invoiceNo;
	}

	/**
	 * @param invoiceNo 設定する invoiceNo
	 */
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	/**
	 * @return paymentMethodCode
	 */
	public String getPaymentMethodCode() {
		return paymentMethodCode;
	}

	/**
	 * @param paymentMethodCode 設定する paymentMethodCode
	 */
	public void setPaymentMethodCode(String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode 設定する currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return paymentCustomerCode
	 */
	public String getPaymentCustomerCode() {
		return paymentCustomerCode;
	}

	/**
	 * @param paymentCustomerCode 設定する paymentCustomerCode
	 */
	public void setPaymentCustomerCode(String paymentCustomerCode) {
		this.paymentCustomerCode = paymentCustomerCode;
	}

	/**
	 * @return paymentTermsCode
	 */
	public String getPaymentTermsCode() {
		return paymentTermsCode;
	}

	/**
	 * @param paymentTermsCode 設定する paymentTermsCode
	 */
	public void setPaymentTermsCode(String paymentTermsCode) {
		this.paymentTermsCode = paymentTermsCode;
	}
}
