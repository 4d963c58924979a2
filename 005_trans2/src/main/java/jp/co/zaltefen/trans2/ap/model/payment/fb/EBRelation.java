/*
 * Holds one EB relation as plain string properties: the company code, the payment method code, the
 * bank's type code and ten column values. Each has its own getter and setter, which store and
 * return the value as given, with no check or conversion, so any of them may be null.
 */
package jp.co.zaltefen.trans2.ap.model.payment.fb;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * EB relation of a company and payment method (AP_EB_REL): the bank's type code and up to ten
 * column values for the payment files.
 */
public class EBRelation extends TransferBase {

	/** CompanyCode */
	protected String companyCode;

	/** PaymentMethodCode */
	protected String paymentMethodCode;

	/** TypeCode */
	protected String typeCode;

	/** Column1 */
	protected String column1;

	/** Column2 */
	protected String column2;

	/** Column3 */
	protected String column3;

	/** Column4 */
	protected String column4;

	/** Column5 */
	protected String column5;

	/** Column6 */
	protected String column6;

	/** Column7 */
	protected String column7;

	/** Column8 */
	protected String column8;

	/** Column9 */
	protected String column9;

	/** Column10 */
	protected String column10;

	/**
	 * The company code and the payment method code together name whose relation this is; nothing
	 * here checks that they are set.
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getPaymentMethodCode() {
		return paymentMethodCode;
	}

	public void setPaymentMethodCode(String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
	}

	/**
	 * The type code is kept apart from the column values, and nothing in this class links the two.
	 */
	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	/**
	 * The ten columns are separate fields, not an array, so no accessor takes an index and each
	 * column is reached only by its own method.
	 */
	public String getColumn1() {
		return column1;
	}

	public void setColumn1(String column1) {
		this.column1 = column1;
	}

	public String getColumn2() {
		return column2;
	}

	public void setColumn2(String column2) {
		this.column2 = column2;
	}

	public String getColumn3() {
		return column3;
	}

	public void setColumn3(String column3) {
		this.column3 = column3;
	}

	public String getColumn4() {
		return column4;
	}

	public void setColumn4(String column4) {
		this.column4 = column4;
	}

	public String getColumn5() {
		return column5;
	}

	public void setColumn5(String column5) {
		this.column5 = column5;
	}

	public String getColumn6() {
		return column6;
	}

	public void setColumn6(String column6) {
		this.column6 = column6;
	}

	public String getColumn7() {
		return column7;
	}

	public void setColumn7(String column7) {
		this.column7 = column7;
	}

	public String getColumn8() {
		return column8;
	}

	public void setColumn8(String column8) {
		this.column8 = column8;
	}

	public String getColumn9() {
		return column9;
	}

	public void setColumn9(String column9) {
		this.column9 = column9;
	}

	public String getColumn10() {
		return column10;
	}

	/**
	 * This is the last column; adding an eleventh would need a new field and a new pair of
	 * accessors.
	 */
	public void setColumn10(String column10) {
		this.column10 = column10;
	}
}
