/*
 * Adds no fields to MasterCondition; clone is narrowed to return this type, so callers need no
 * cast.
 */
package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the management 1 master.
 */
public class Management1SearchCondition extends MasterCondition {

	@Override
	public Management1SearchCondition clone() {
		return (Management1SearchCondition) super.clone();
	}
}
