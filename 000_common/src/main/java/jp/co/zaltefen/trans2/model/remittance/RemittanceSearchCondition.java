/*
 * Search condition for remittance purposes; it adds nothing to MasterCondition except a clone
 * typed as this class.
 */
package jp.co.zaltefen.trans2.model.remittance;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of remittance purposes.
 */
public class RemittanceSearchCondition extends MasterCondition {

	@Override
	public RemittanceSearchCondition clone() {
		return (RemittanceSearchCondition) super.clone();
	}
}
