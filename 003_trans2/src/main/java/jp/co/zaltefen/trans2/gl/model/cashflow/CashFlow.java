package jp.co.zaltefen.trans2.gl.model.cashflow;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Cash flow master row.
 */
public class CashFlow extends TransferBase {

	/** add */
	protected boolean add;

	/** code */
	protected String code;

	/** companyCode */
	protected String companyCode;

	/** itemCode */
	protected String itemCode;

	/** name */
	protected String name;

	/** namek */
	protected String namek;

	/** names */
	protected String names;

	/** reason */
	protected String reason;

	/** reasonCode */
	protected String reasonCode;

	/** remarkCode */
	protected String remarkCode;

	/** @return add */
	public boolean isAdd() {
		return add;
	}

	/** @param add add */
	public void setAdd(boolean add) {
		this.add = add;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return namek */
	public String getNamek() {
		return namek;
	}

	/** @param namek namek */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/** @return names */
	public String getNames() {
		return names;
	}

	/** @param names names */
	public void setNames(String names) {
		this.names = names;
	}

	/** @return reason */
	public String getReason() {
		return reason;
	}

	/** @param reason reason */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/** @return reasonCode */
	public String getReasonCode() {
		return reasonCode;
	}

	/** @param reasonCode reasonCode */
	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	/** @return remarkCode */
	public String getRemarkCode() {
		return remarkCode;
	}

	/** @param remarkCode remarkCode */
	public void setRemarkCode(String remarkCode) {
		this.remarkCode = remarkCode;
	}
}
