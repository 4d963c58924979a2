/*
 * Declares search, delete, insert and update for FaKnr2Mst master records, with the search
 * filtered by FaKnr2MasterSearchCondition.
 */
package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.management.FaKnr2MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst;

public interface FaKnr2MstDao {

	public Class BEAN = FaKnr2Mst.class;
	/**
	 * Each constant gives the parameter name of the method named before _ARGS.
	 */
	public String getData_ARGS = "condition";
	public String deleteData_ARGS = "bean";
	public String insertData_ARGS = "bean";
	public String updateData_ARGS = "bean";

	public List<FaKnr2Mst> getData(FaKnr2MasterSearchCondition condition);

	public void deleteData(FaKnr2Mst saiBean);

	public void insertData(FaKnr2Mst bean);

	public void updateData(FaKnr2Mst bean);
}
