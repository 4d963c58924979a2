/*
 * Declares the statement reader: its entity class, a per-row query and a query grouped by asset
 * kind.
 */
package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaDepreciationStatement;

public interface FaDepreciationStatementDao {

	public Class BEAN = FaDepreciationStatement.class;

	public List<FaDepreciationStatement> getData();

	public List<FaDepreciationStatement> getDataGroupByAssetKind();
}
