package jp.co.zaltefen.trans2.model.currency;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.RateType;

/**
 * Search condition of rates.
 */
public class RateSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** currencyCode */
	protected String currencyCode;

	/** rateType */
	protected RateType rateType;

	/** termFrom */
	protected Date termFrom;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return currencyCode */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/** @param currencyCode currencyCode */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return rateType */
	public RateType getRateType() {
		return rateType;
	}

	/** @param rateType rateType */
	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}

	/** @return termFrom */
	public Date getTermFrom() {
		return termFrom;
	}

	/** @param termFrom termFrom */
	public void setTermFrom(Date termFrom) {
		this.termFrom = termFrom;
	}

}
