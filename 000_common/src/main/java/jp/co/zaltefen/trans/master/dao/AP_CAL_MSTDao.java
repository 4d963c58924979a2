package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import jp.co.zaltefen.trans.master.entity.AP_CAL_MST;

/**
 * AP_CAL_MST Dao
 */
public interface AP_CAL_MSTDao {

	/** Beanクラス */
	Class BEAN = AP_CAL_MST.class;

	/** getAPEmpPayDayCount の引数 */
	String getAPEmpPayDayCount_ARGS = "kaiCode, calDate";
	/** getAPEmpPayDayCount のSQL */
	String getAPEmpPayDayCount_SQL = "SELECT COUNT(*) FROM AP_CAL_MST WHERE KAI_CODE = ? AND CAL_DATE = ? AND CAL_SHA = '1'";

	/**
	 * getAPEmpPayDayCount
	 * 
	 * @param kaiCode
	 * @param calDate
	 * @return the value
	 */
	int getAPEmpPayDayCount(String kaiCode, Date calDate);
}
