package jp.co.zaltefen.trans2.model.payment;

import java.math.BigDecimal;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Payment policy of the company (AP_SHH_MST).
 */
public class PaymentPolicy extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** fbOutputPath */
	protected String fbOutputPath;

	/** remmitanceOutputPath */
	protected String remmitanceOutputPath;

	/** employeeFbOutputPath */
	protected String employeeFbOutputPath;

	/** SHH_FURI_MIN */
	protected BigDecimal SHH_FURI_MIN;

	/** SHH_SIHA_MIN */
	protected BigDecimal SHH_SIHA_MIN;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return fbOutputPath */
	public String getFbOutputPath() {
		return fbOutputPath;
	}

	/** @param fbOutputPath fbOutputPath */
	public void setFbOutputPath(String fbOutputPath) {
		this.fbOutputPath = fbOutputPath;
	}

	/** @return remmitanceOutputPath */
	public String getRemmitanceOutputPath() {
		return remmitanceOutputPath;
	}

	/** @param remmitanceOutputPath remmitanceOutputPath */
	public void setRemmitanceOutputPath(String remmitanceOutputPath) {
		this.remmitanceOutputPath = remmitanceOutputPath;
	}

	/** @return employeeFbOutputPath */
	public String getEmployeeFbOutputPath() {
		return employeeFbOutputPath;
	}

	/** @param employeeFbOutputPath employeeFbOutputPath */
	public void setEmployeeFbOutputPath(String employeeFbOutputPath) {
		this.employeeFbOutputPath = employeeFbOutputPath;
	}

	/** @return SHH_FURI_MIN */
	public BigDecimal getSHH_FURI_MIN() {
		return SHH_FURI_MIN;
	}

	/** @param SHH_FURI_MIN SHH_FURI_MIN */
	public void setSHH_FURI_MIN(BigDecimal SHH_FURI_MIN) {
		this.SHH_FURI_MIN = SHH_FURI_MIN;
	}

	/** @return SHH_SIHA_MIN */
	public BigDecimal getSHH_SIHA_MIN() {
		return SHH_SIHA_MIN;
	}

	/** @param SHH_SIHA_MIN SHH_SIHA_MIN */
	public void setSHH_SIHA_MIN(BigDecimal SHH_SIHA_MIN) {
		this.SHH_SIHA_MIN = SHH_SIHA_MIN;
	}

}
