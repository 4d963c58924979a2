package jp.co.zaltefen.trans2.model.tax;

import java.math.BigDecimal;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Consumption tax master row (SZEI_MST).
 */
public class ConsumptionTax extends TMasterBase {

	/** rate */
	protected BigDecimal rate;

	/** taxType */
	protected TaxType taxType;

	/** @return rate */
	public BigDecimal getRate() {
		return rate;
	}

	/** @param rate rate */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/** @return taxType */
	public TaxType getTaxType() {
		return taxType;
	}

	/** @param taxType taxType */
	public void setTaxType(TaxType taxType) {
		this.taxType = taxType;
	}

}
