/*
 * Adds no fields to MasterCondition; clone is narrowed to return this type, so callers need no
 * cast.
 */
package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the management 3 master.
 */
public class Management3SearchCondition extends MasterCondition {

	@Override
	public Management3SearchCondition clone() {
		return (Management3SearchCondition) super.clone();
	}
}
