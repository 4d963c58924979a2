package jp.co.zaltefen.trans2.model.tax;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of the consumption tax master.
 */
public class ConsumptionTaxSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** hasSales */
	protected boolean hasSales;

	/** hasPurcharse */
	protected boolean hasPurcharse;

	/** validTerm */
	protected Date validTerm;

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

	/** @return hasSales */
	public boolean isHasSales() {
		return hasSales;
	}

	/** @param hasSales hasSales */
	public void setHasSales(boolean hasSales) {
		this.hasSales = hasSales;
	}

	/** @return hasPurcharse */
	public boolean isHasPurcharse() {
		return hasPurcharse;
	}

	/** @param hasPurcharse hasPurcharse */
	public void setHasPurcharse(boolean hasPurcharse) {
		this.hasPurcharse = hasPurcharse;
	}

	/** @return validTerm */
	public Date getValidTerm() {
		return validTerm;
	}

	/** @param validTerm validTerm */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

}
