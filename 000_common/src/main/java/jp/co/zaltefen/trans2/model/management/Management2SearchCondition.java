/*
 * Adds no fields to MasterCondition; clone is narrowed to return this type, so callers need no
 * cast.
 */
package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the management 2 master.
 */
public class Management2SearchCondition extends MasterCondition {

	@Override
	public Management2SearchCondition clone() {
		return (Management2SearchCondition) super.clone();
	}
}
