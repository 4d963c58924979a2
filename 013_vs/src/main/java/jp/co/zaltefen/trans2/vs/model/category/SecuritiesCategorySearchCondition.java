/*
 * Securities-category search condition; clone is overridden only to return this type, sparing
 * callers a cast.
 */
package jp.co.zaltefen.trans2.vs.model.category;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * 証券種類の検索条件
 */
public class SecuritiesCategorySearchCondition extends MasterCondition {

	@Override
	public SecuritiesCategorySearchCondition clone() {
		return (SecuritiesCategorySearchCondition) super.clone();
	}
}
