/*
 * Adds no fields to MasterCondition; clone is narrowed to return this type, so callers need no
 * cast.
 */
package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the management 4 master.
 */
public class Management4SearchCondition extends MasterCondition {

	@Override
	public Management4SearchCondition clone() {
		return (Management4SearchCondition) super.clone();
	}
}
