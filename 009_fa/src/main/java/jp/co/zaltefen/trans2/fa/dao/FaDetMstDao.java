/*
 * Declares search, delete, insert and update for FaDetailMst records, with the search filtered by
 * a FaDetailMasterSearchCondition.
 */
package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;

public interface FaDetMstDao {

	/**
	 * Each _ARGS constant pairs a method with a parameter name, given as a string.
	 */
	public Class BEAN = FaDetailMst.class;
	public String getData_ARGS = "condition";
	public String deleteData_ARGS = "bean";
	public String insertData_ARGS = "bean";
	public String updateData_ARGS = "bean";

	public List<FaDetailMst> getData(FaDetailMasterSearchCondition condition);

	public void deleteData(FaDetailMst saiBean);

	public void insertData(FaDetailMst bean);

	public void updateData(FaDetailMst bean);
}
