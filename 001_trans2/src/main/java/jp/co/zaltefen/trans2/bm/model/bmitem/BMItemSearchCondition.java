package jp.co.zaltefen.trans2.bm.model.bmitem;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the bunker item master (BM_ITEM_MST): company, code, code range and the
 * code / name "like" filters of MasterCondition.
 */
public class BMItemSearchCondition extends MasterCondition {

	@Override
	public BMItemSearchCondition clone() {
		return (BMItemSearchCondition) super.clone();
	}
}
