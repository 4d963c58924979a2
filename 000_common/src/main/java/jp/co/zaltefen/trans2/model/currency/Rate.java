package jp.co.zaltefen.trans2.model.currency;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.RateType;

/**
 * A rate of a currency from a date on.
 */
public class Rate extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** currency */
	protected Currency currency;

	/** rateType */
	protected RateType rateType;

	/** termFrom */
	protected Date termFrom;

	/** rate */
	protected BigDecimal rate;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return currency */
	public Currency getCurrency() {
		return currency;
	}

	/** @param currency currency */
	public void setCurrency(Currency currency) {
		this.currency = currency;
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

	/** @return rate */
	public BigDecimal getRate() {
		return rate;
	}

	/** @param rate rate */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

}
