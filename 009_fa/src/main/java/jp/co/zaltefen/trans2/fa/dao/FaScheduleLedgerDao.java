/*
 * Declares one search returning FaScheduleLedger rows for a FaScheduleLedgerSearchCondition, whose
 * parameter getData_ARGS names condition.
 */
package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerSearchCondition;

public interface FaScheduleLedgerDao {

	public Class BEAN = FaScheduleLedger.class;
	public String getData_ARGS = "condition";

	public List<FaScheduleLedger> getData(FaScheduleLedgerSearchCondition condition);

}
