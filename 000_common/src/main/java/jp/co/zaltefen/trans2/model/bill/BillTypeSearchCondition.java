/*
 * Search condition for bill types; it adds nothing to MasterCondition except a clone typed as this
 * class.
 */
package jp.co.zaltefen.trans2.model.bill;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of bill types.
 */
public class BillTypeSearchCondition extends MasterCondition {

	@Override
	public BillTypeSearchCondition clone() {
		return (BillTypeSearchCondition) super.clone();
	}
}
