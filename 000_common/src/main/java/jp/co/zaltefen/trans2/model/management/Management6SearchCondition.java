/*
 * Adds no fields to MasterCondition; clone is narrowed to return this type, so callers need no
 * cast.
 */
package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the management 6 master.
 */
public class Management6SearchCondition extends MasterCondition {

	@Override
	public Management6SearchCondition clone() {
		return (Management6SearchCondition) super.clone();
	}
}
