package jp.co.zaltefen.trans2.model.tax;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the consumption tax master.
 */
public class ConsumptionTaxSearchCondition extends MasterCondition {

	/** hasSales */
	protected boolean hasSales;

	/** hasPurcharse */
	protected boolean hasPurcharse;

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

	@Override
	public ConsumptionTaxSearchCondition clone() {
		return (ConsumptionTaxSearchCondition) super.clone();
	}
}
