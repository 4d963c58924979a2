package jp.co.zaltefen.trans2.bm.model.oiltype;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the fuel item master (BM_OIL_TYPE_MST): company, code, code range and the
 * code / name "like" filters of MasterCondition.
 */
public class OilTypeSearchCondition extends MasterCondition {

	@Override
	public OilTypeSearchCondition clone() {
		return (OilTypeSearchCondition) super.clone();
	}
}
