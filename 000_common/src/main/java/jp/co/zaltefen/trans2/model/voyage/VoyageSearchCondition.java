package jp.co.zaltefen.trans2.model.voyage;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the voyages (HW_VOY_MST).
 */
public class VoyageSearchCondition extends MasterCondition {

	@Override
	public VoyageSearchCondition clone() {
		return (VoyageSearchCondition) super.clone();
	}
}
