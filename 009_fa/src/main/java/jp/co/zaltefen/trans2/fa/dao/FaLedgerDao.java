/*
 * Declares two argument-free reads of FaLedger rows: one per row and one grouped by asset kind.
 */
package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.util.FaLedger;

public interface FaLedgerDao {

	public Class BEAN = FaLedger.class;

	public List<FaLedger> getData();

	public List<FaLedger> getDataGroupByAssetKind();
}
