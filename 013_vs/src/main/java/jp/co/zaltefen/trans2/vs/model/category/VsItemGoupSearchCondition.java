/*
 * Search condition for the item group; clone returns this type so callers need no cast.
 */
package jp.co.zaltefen.trans2.vs.model.category;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * 伝票自動起票用科目群 (証券種類別) の検索条件
 */
public class VsItemGoupSearchCondition extends MasterCondition {

	@Override
	public VsItemGoupSearchCondition clone() {
		return (VsItemGoupSearchCondition) super.clone();
	}
}
