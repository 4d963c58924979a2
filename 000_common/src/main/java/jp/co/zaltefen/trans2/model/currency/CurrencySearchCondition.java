package jp.co.zaltefen.trans2.model.currency;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the currency master.
 */
public class CurrencySearchCondition extends MasterCondition {

	@Override
	public CurrencySearchCondition clone() {
		return (CurrencySearchCondition) super.clone();
	}
}
