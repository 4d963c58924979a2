package jp.co.zaltefen.trans.master.dao;

import java.util.List;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;

/**
 * AP_MKT_MST Dao
 */
public interface AP_MKT_MSTDao {

	/** Beanクラス */
	Class BEAN = AP_MKT_MST.class;

	/** getAP_MKT_MST の引数 */
	String getAP_MKT_MST_ARGS = "mktCode";
	/** getAP_MKT_MST の条件 */
	String getAP_MKT_MST_QUERY = "MKT_CODE = ?";

	/**
	 * getAP_MKT_MST
	 * 
	 * @param mktCode
	 * @return the row, null when none
	 */
	AP_MKT_MST getAP_MKT_MST(String mktCode);

	/** getAllAP_MKT_MST の条件 */
	String getAllAP_MKT_MST_QUERY = "ORDER BY MKT_CODE";

	/**
	 * getAllAP_MKT_MST
	 * 
	 * @return rows
	 */
	List<AP_MKT_MST> getAllAP_MKT_MST();
}
