package jp.co.zaltefen.trans2.ar.model.invoice;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 請求書様式の絞り込み条件
 */
public class InvoiceLayoutCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 請求書書式コード */
	protected String invoiceCode;

	/** 出力区分 */
	protected int outputDiv;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return invoiceCode
	 */
	public String getInvoiceCode() {
		return invoiceCode;
	}

	/**
	 * @param invoiceCode invoiceCode
	 */
	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	/**
	 * @return outputDiv
	 */
	public int getOutputDiv() {
		return outputDiv;
	}

	/**
	 * @param outputDiv outputDiv
	 */
	public void setOutputDiv(int outputDiv) {
		this.outputDiv = outputDiv;
	}
}
