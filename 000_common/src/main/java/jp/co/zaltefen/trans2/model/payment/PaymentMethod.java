package jp.co.zaltefen.trans2.model.payment;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Payment method master row (AP_HOH_MST).
 */
public class PaymentMethod extends TransferBase implements TReferable {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** names */
	protected String names;

	/** namek */
	protected String namek;

	/** dateFrom */
	protected Date dateFrom;

	/** dateTo */
	protected Date dateTo;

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

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return names */
	public String getNames() {
		return names;
	}

	/** @param names names */
	public void setNames(String names) {
		this.names = names;
	}

	/** @return namek */
	public String getNamek() {
		return namek;
	}

	/** @param namek namek */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/** @return dateFrom */
	public Date getDateFrom() {
		return dateFrom;
	}

	/** @param dateFrom dateFrom */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/** @return dateTo */
	public Date getDateTo() {
		return dateTo;
	}

	/** @param dateTo dateTo */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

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
