/*
 * Declares search, delete, insert and update for FaKnr1Mst master records, with the search
 * filtered by FaKnr1MasterSearchCondition.
 */
package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.management.FaKnr1MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;

public interface FaKnr1MstDao {

	public Class BEAN = FaKnr1Mst.class;
	/**
	 * Each constant gives the parameter name of the method named before _ARGS.
	 */
	public String getData_ARGS = "condition";
	public String deleteData_ARGS = "bean";
	public String insertData_ARGS = "bean";
	public String updateData_ARGS = "bean";

	public List<FaKnr1Mst> getData(FaKnr1MasterSearchCondition condition);

	public void deleteData(FaKnr1Mst saiBean);

	public void insertData(FaKnr1Mst bean);

	public void updateData(FaKnr1Mst bean);
}
