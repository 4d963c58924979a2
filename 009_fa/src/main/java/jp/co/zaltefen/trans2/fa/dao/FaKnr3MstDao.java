/*
 * Declares search, delete, insert and update for FaKnr3Mst master records, with the search
 * filtered by FaKnr3MasterSearchCondition.
 */
package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.management.FaKnr3MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst;

public interface FaKnr3MstDao {

	public Class BEAN = FaKnr3Mst.class;
	/**
	 * Each constant gives the parameter name of the method named before _ARGS.
	 */
	public String getData_ARGS = "condition";
	public String deleteData_ARGS = "bean";
	public String insertData_ARGS = "bean";
	public String updateData_ARGS = "bean";

	public List<FaKnr3Mst> getData(FaKnr3MasterSearchCondition condition);

	public void deleteData(FaKnr3Mst saiBean);

	public void insertData(FaKnr3Mst bean);

	public void updateData(FaKnr3Mst bean);
}
