/*
 * Adds no fields to MasterCondition; clone is narrowed to return this type, so callers need no
 * cast.
 */
package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the management 5 master.
 */
public class Management5SearchCondition extends MasterCondition {

	@Override
	public Management5SearchCondition clone() {
		return (Management5SearchCondition) super.clone();
	}
}
