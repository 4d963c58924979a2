package jp.co.zaltefen.trans2.pc.model.rate;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.RateType;

/**
 * Search condition of the consolidation exchange rates.
 */
public class PcRateSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** currencyCode */
	protected String currencyCode;

	/** termFrom */
	protected Date termFrom;

	/** dateFrom */
	protected Date dateFrom;

	/** dateTo */
	protected Date dateTo;

	/** currencyCodeFrom */
	protected String currencyCodeFrom;

	/** currencyCodeTo */
	protected String currencyCodeTo;

	/** rateType */
	protected RateType rateType;

	/** companyRate */
	protected boolean companyRate;

	/** settlementRate */
	protected boolean settlementRate;

	/** funcCompanyRate */
	protected boolean funcCompanyRate;

	/** funcSettlementRate */
	protected boolean funcSettlementRate;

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

	/** @return termFrom */
	public Date getTermFrom() {
		return termFrom;
	}

	/** @param termFrom termFrom */
	public void setTermFrom(Date termFrom) {
		this.termFrom = termFrom;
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

	/** @return currencyCodeFrom */
	public String getCurrencyCodeFrom() {
		return currencyCodeFrom;
	}

	/** @param currencyCodeFrom currencyCodeFrom */
	public void setCurrencyCodeFrom(String currencyCodeFrom) {
		this.currencyCodeFrom = currencyCodeFrom;
	}

	/** @return currencyCodeTo */
	public String getCurrencyCodeTo() {
		return currencyCodeTo;
	}

	/** @param currencyCodeTo currencyCodeTo */
	public void setCurrencyCodeTo(String currencyCodeTo) {
		this.currencyCodeTo = currencyCodeTo;
	}

	/** @return rateType */
	public RateType getRateType() {
		return rateType;
	}

	/** @param rateType rateType */
	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}

	/** @return companyRate */
	public boolean isCompanyRate() {
		return companyRate;
	}

	/** @param companyRate companyRate */
	public void setCompanyRate(boolean companyRate) {
		this.companyRate = companyRate;
	}

	/** @return settlementRate */
	public boolean isSettlementRate() {
		return settlementRate;
	}

	/** @param settlementRate settlementRate */
	public void setSettlementRate(boolean settlementRate) {
		this.settlementRate = settlementRate;
	}

	/** @return funcCompanyRate */
	public boolean isFuncCompanyRate() {
		return funcCompanyRate;
	}

	/** @param funcCompanyRate funcCompanyRate */
	public void setFuncCompanyRate(boolean funcCompanyRate) {
		this.funcCompanyRate = funcCompanyRate;
	}

	/** @return funcSettlementRate */
	public boolean isFuncSettlementRate() {
		return funcSettlementRate;
	}

	/** @param funcSettlementRate funcSettlementRate */
	public void setFuncSettlementRate(boolean funcSettlementRate) {
		this.funcSettlementRate = funcSettlementRate;
	}

}
