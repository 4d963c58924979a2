/*
 * Declares search, insert and update for FaJokyoDtl records, and a slip-information update driven
 * by a FaTradeDtl.
 */
package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.asset.FaJokyoDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;

public interface FaJokyoDtlDao {

	public Class BEAN = FaJokyoDtl.class;

	/**
	 * These constants name each method's parameter; getData has none, and updateSlipInfo's
	 * parameter is named trade.
	 */
	public String insertData_ARGS = "bean";
	public String updateData_ARGS = "bean";
	public String updateSlipInfo_ARGS = "trade";

	public List<FaJokyoDtl> getData(FaSearchConditon condition);

	public void insertData(FaJokyoDtl bean);

	public int updateData(FaJokyoDtl bean);

	public void updateSlipInfo(FaTradeDtl trade);

}
