package jp.co.zaltefen.trans2.model.bill;

import java.math.BigDecimal;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * Receive policy of the company (AR_NHS_MST / AR_CTL).
 */
public class ReceivePolicy extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** length */
	protected int length;

	/** lineType */
	protected String lineType;

	/** format */
	protected String format;

	/** checkBillMake */
	protected boolean checkBillMake;

	/** compulsoryInputBillNo */
	protected boolean compulsoryInputBillNo;

	/** feeFrom */
	protected BigDecimal feeFrom;

	/** feeTo */
	protected BigDecimal feeTo;

	/** departmentCode */
	protected String departmentCode;

	/** itemCode */
	protected String itemCode;

	/** subItemCode */
	protected String subItemCode;

	/** detailCode */
	protected String detailCode;

	/** taxCode */
	protected String taxCode;

	/** tax */
	protected ConsumptionTax tax;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return length */
	public int getLength() {
		return length;
	}

	/** @param length length */
	public void setLength(int length) {
		this.length = length;
	}

	/** @return lineType */
	public String getLineType() {
		return lineType;
	}

	/** @param lineType lineType */
	public void setLineType(String lineType) {
		this.lineType = lineType;
	}

	/** @return format */
	public String getFormat() {
		return format;
	}

	/** @param format format */
	public void setFormat(String format) {
		this.format = format;
	}

	/** @return checkBillMake */
	public boolean isCheckBillMake() {
		return checkBillMake;
	}

	/** @param checkBillMake checkBillMake */
	public void setCheckBillMake(boolean checkBillMake) {
		this.checkBillMake = checkBillMake;
	}

	/** @return compulsoryInputBillNo */
	public boolean isCompulsoryInputBillNo() {
		return compulsoryInputBillNo;
	}

	/** @param compulsoryInputBillNo compulsoryInputBillNo */
	public void setCompulsoryInputBillNo(boolean compulsoryInputBillNo) {
		this.compulsoryInputBillNo = compulsoryInputBillNo;
	}

	/** @return feeFrom */
	public BigDecimal getFeeFrom() {
		return feeFrom;
	}

	/** @param feeFrom feeFrom */
	public void setFeeFrom(BigDecimal feeFrom) {
		this.feeFrom = feeFrom;
	}

	/** @return feeTo */
	public BigDecimal getFeeTo() {
		return feeTo;
	}

	/** @param feeTo feeTo */
	public void setFeeTo(BigDecimal feeTo) {
		this.feeTo = feeTo;
	}

	/** @return departmentCode */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/** @param departmentCode departmentCode */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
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

	/** @return detailCode */
	public String getDetailCode() {
		return detailCode;
	}

	/** @param detailCode detailCode */
	public void setDetailCode(String detailCode) {
		this.detailCode = detailCode;
	}

	/** @return taxCode */
	public String getTaxCode() {
		return taxCode;
	}

	/** @param taxCode taxCode */
	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	/** @return tax */
	public ConsumptionTax getTax() {
		return tax;
	}

	/** @param tax tax */
	public void setTax(ConsumptionTax tax) {
		this.tax = tax;
	}

}
